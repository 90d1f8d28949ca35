/*
 * Intro screen for the face-with-document photo step. initView fills the shared photo layout's
 * title and subtitle and makes the photo card call the inherited verifyPermissions. showCamera
 * supplies the camera destination this screen navigates to.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.camera.CameraPermissionBaseFragment

class ProofLifeFaceDocFragment :
        CameraPermissionBaseFragment(){

    override fun showCamera() {
            findNavController().navigate(R.id.action_to_proofLifeFaceDocCameraFragment)
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.reregistration_face_document)
        requireView().findViewById<TextView>(R.id.tv_subtitle).text = getString(R.string.reregistration_face_document_verify)
        requireView().findViewById<CardView>(R.id.cv_photo).setOnClickListener {
            verifyPermissions()
        }
    }

    /**
     * Shares this layout with ProofLifeFaceFragment; only the texts set in initView and the camera
     * destination tell the two screens apart.
     */
    override fun getLayouteResID() = R.layout.fragment_proof_life_photo

}
