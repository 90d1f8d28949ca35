/*
 * Front-camera capture for the face-with-document photo. The captured Uri is stored in
 * ReregistrationManager.photoDocumentUri before moving to the matching confirm screen.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.camera.CameraBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

class ProofLifeFaceDocCameraFragment : CameraBaseFragment() {
    override fun getCameraType(): CameraSelector {
        return CameraSelector.DEFAULT_FRONT_CAMERA
    }

    override fun continueProofLife() {
        findNavController().navigate(R.id.action_to_proofLifeFaceDocConfirmFragment)
    }

    override fun savePhoto(file: Uri) {
        ReregistrationManager.photoDocumentUri = file
    }

    /**
     * Left empty, so unlike the other two capture screens, no overlay or hint is made visible for
     * this shot.
     */
    override fun configureView() { }
}
