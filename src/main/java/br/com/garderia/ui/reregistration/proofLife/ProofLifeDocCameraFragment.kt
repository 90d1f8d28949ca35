/*
 * Back-camera capture step for the document photo. It shows the document overlay, stores the
 * captured Uri in ReregistrationManager.documentUri and navigates to the document confirm screen,
 * all through hooks CameraBaseFragment defines.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.camera.CameraBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

class ProofLifeDocCameraFragment : CameraBaseFragment() {
    override fun getCameraType(): CameraSelector {
        return CameraSelector.DEFAULT_BACK_CAMERA
    }

    override fun configureView() {
        requireView().findViewById<ImageView>(R.id.iv_overlay_document).visibility = View.VISIBLE
    }

    override fun continueProofLife() {
        findNavController().navigate(R.id.action_to_proofLifeDocConfirmFragment)
    }

    override fun savePhoto(file: Uri) {
        // Each capture overwrites the earlier one, so a retake replaces the photo the confirm
        // screen shows.
        ReregistrationManager.documentUri = file
    }
}
