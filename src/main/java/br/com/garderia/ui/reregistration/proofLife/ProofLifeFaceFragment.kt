/*
 * Intro screen for the face photo step, built like the face-with-document screen. initView sets
 * the shared layout's title and subtitle, and the photo card triggers the inherited
 * verifyPermissions. showCamera names the face camera destination to navigate to.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.camera.CameraPermissionBaseFragment

class ProofLifeFaceFragment :
        CameraPermissionBaseFragment(){

    override fun showCamera() {
            // The action id must be reachable from the current navigation destination, or navigate
            // throws.
            findNavController().navigate(R.id.action_to_proofLifeFaceCameraFragment)
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.reregistration_face_photo)
        requireView().findViewById<TextView>(R.id.tv_subtitle).text = getString(R.string.reregistration_document_try_face)
        requireView().findViewById<CardView>(R.id.cv_photo).setOnClickListener {
            verifyPermissions()
        }
    }

    override fun getLayouteResID() = R.layout.fragment_proof_life_photo

}
