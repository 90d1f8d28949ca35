/*
 * Lets the user check the document photo that ProofLifeDocCameraFragment stored in
 * ReregistrationManager.documentUri, so that capture must happen first. Continue hands the photo
 * to ProofLifeDocViewModel.ratePhoto, and Take again returns to the document camera.
 * continueProofLife, the ProofLifeDocView callback, moves on via
 * action_to_proofLifeFaceDocFragment.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.viewmodel.reregistration.ProofLifeDocViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ProofLifeDocConfirmFragment : ReregistrationBaseFragment(), ProofLifeDocView {
    @Inject
    lateinit var viewModel: ProofLifeDocViewModel

    override fun initView() {
        viewModel.attachView(this)
        // fragment_camera_confirm is shared by all three confirm screens, so the titles are set
        // here rather than in the layout.
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.reregistration_document_photo)
        requireView().findViewById<TextView>(R.id.tv_subtitle).text = getString(R.string.reregistration_photo_verify)
        requireView().findViewById<TextView>(R.id.tv_photo_title).text = getString(R.string.reregistration_document_photo)

        // centerInside after fit keeps the whole document visible inside the image view without
        // cropping it.
        Picasso.get().load(ReregistrationManager.documentUri).fit().centerInside().into(requireView().findViewById<ImageView>(R.id.iv_photo))
        requireView().findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener {
            viewModel.ratePhoto()
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_take_again).setOnClickListener {
            findNavController().navigate(R.id.action_to_proofLifeDocCameraFragment)
        }
    }

    override fun continueProofLife() {
        findNavController().navigate(R.id.action_to_proofLifeFaceDocFragment)
    }

    override fun getLayouteResID(): Int = R.layout.fragment_camera_confirm
}
