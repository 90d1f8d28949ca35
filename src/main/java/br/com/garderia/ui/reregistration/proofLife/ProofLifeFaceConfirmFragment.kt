/*
 * Lets the user check the face photo that ProofLifeFaceCameraFragment stored in
 * ReregistrationManager.photoUri. Continue hands it to ProofLifeFaceViewModel.ratePhoto, Take
 * again returns to the face camera, and continueProofLife moves on to the next step.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.viewmodel.reregistration.ProofLifeFaceViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ProofLifeFaceConfirmFragment : ReregistrationBaseFragment(), ProofLifeFaceView {
    @Inject
    lateinit var viewModel: ProofLifeFaceViewModel

    override fun initView() {
        // The view is attached before any button can fire ratePhoto, so the view model already has
        // this fragment as its view.
        viewModel.attachView(this)
        // This is the same shared fragment_camera_confirm layout the other confirm screens use;
        // only these texts and the loaded Uri differ.
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.reregistration_face_photo)
        requireView().findViewById<TextView>(R.id.tv_subtitle).text = getString(R.string.reregistration_photo_face_verify)
        requireView().findViewById<TextView>(R.id.tv_photo_title).text = getString(R.string.reregistration_face_photo)
        Picasso.get().load(ReregistrationManager.photoUri).fit().centerInside().into(requireView().findViewById<ImageView>(R.id.iv_photo))

        requireView().findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener {
            viewModel.ratePhoto()
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_take_again).setOnClickListener {
            findNavController().navigate(R.id.action_to_proofLifeFaceCameraFragment)
        }
    }

    override fun continueProofLife() {
        // With the face step done, this action leads on to the document photo step.
        findNavController().navigate(R.id.action_to_proofLifeDocFragment)
    }

    override fun getLayouteResID(): Int = R.layout.fragment_camera_confirm
}
