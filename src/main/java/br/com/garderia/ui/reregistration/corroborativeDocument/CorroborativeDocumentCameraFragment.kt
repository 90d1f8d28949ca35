/*
 * Camera screen for photographing a corroborative document with the back camera and a document
 * overlay. The photo is stored in ReregistrationManager as the front or the back, chosen by the
 * DOCUMENT_TYPE argument. The screen then moves to the confirm screen and hands it the same
 * arguments.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.camera.CameraBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

class CorroborativeDocumentCameraFragment : CameraBaseFragment() {
    override fun getCameraType(): CameraSelector {
        return CameraSelector.DEFAULT_BACK_CAMERA
    }

    override fun configureView() {
        requireView().findViewById<ImageView>(R.id.iv_overlay_document).visibility = View.VISIBLE
    }

    override fun continueProofLife() {
        // The arguments are passed on unchanged, so the confirm screen reads the same
        // DOCUMENT_TYPE.
        findNavController().navigate(
            R.id.action_to_corroborativeDocumentConfirmFragment,
            arguments
        )
    }

    override fun savePhoto(file: Uri) {
        // Bundle.getInt returns 0 for a missing key, and 0 matches neither case, so nothing is
        // stored.
        when (arguments?.getInt(DOCUMENT_TYPE)) {
            DOCUMENT_FRONT -> ReregistrationManager.corroborativeDocumentPhotoFront = file
            DOCUMENT_BACK -> ReregistrationManager.corroborativeDocumentPhotoBack = file
        }
    }

    /**
     * These keys and values are also read by CorroborativeDocumentConfirmFragment.
     */
    companion object {
        const val DOCUMENT_TYPE = "document_type"
        const val DOCUMENT_FRONT = 1
        const val DOCUMENT_BACK = 2
    }

}
