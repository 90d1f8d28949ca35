/*
 * Front-camera capture step for the face photo. It shows the face overlay and its hint text,
 * stores the captured Uri in ReregistrationManager.photoUri and navigates to the face confirm
 * screen.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.camera.CameraBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

class ProofLifeFaceCameraFragment : CameraBaseFragment() {
    override fun getCameraType(): CameraSelector {
        // The front camera is used because the user photographs their own face; the document step
        // uses the back camera instead.
        return CameraSelector.DEFAULT_FRONT_CAMERA
    }

    override fun configureView() {
        requireView().findViewById<ImageView>(R.id.iv_overlay_face).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_face).visibility = View.VISIBLE
    }

    override fun continueProofLife() {
        findNavController().navigate(R.id.action_to_proofLifeFaceConfirmFragment)
    }

    override fun savePhoto(file: Uri) {
        ReregistrationManager.photoUri = file
    }
}
