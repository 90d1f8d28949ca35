/*
 * Entry to the document photo step. Tapping the photo card runs verifyPermissions from
 * CameraPermissionBaseFragment, and showCamera, the base class hook, navigates to the back-camera
 * document capture.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.camera.CameraPermissionBaseFragment

class ProofLifeDocFragment : CameraPermissionBaseFragment() {
    override fun showCamera() {
        findNavController().navigate(R.id.action_to_proofLifeDocCameraFragment)
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.reregistration_document_photo)
        requireView().findViewById<TextView>(R.id.tv_subtitle).text = getString(R.string.reregistration_document_try_documento)
        requireView().findViewById<CardView>(R.id.cv_photo).setOnClickListener {
            // Camera access is checked on each tap rather than when the screen opens.
            verifyPermissions()
        }
    }

    override fun getLayouteResID(): Int = R.layout.fragment_proof_life_photo

}
