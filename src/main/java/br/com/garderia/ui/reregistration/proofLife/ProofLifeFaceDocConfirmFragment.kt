/*
 * Last confirm screen of the proof-of-life flow, for the face-with-document photo read from
 * ReregistrationManager.photoDocumentUri. Continue hands it to
 * ProofLifeFaceDocViewModel.ratePhoto, and Take again returns to the face-with-document camera.
 * continueProofLife navigates on via action_to_proofLifeEndFragment, where all three stored photos
 * are shown.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.viewmodel.reregistration.ProofLifeFaceDocViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ProofLifeFaceDocConfirmFragment : ReregistrationBaseFragment(), ProofLifeFaceDocView {
    @Inject
    lateinit var viewModel: ProofLifeFaceDocViewModel

    override fun initView() {
        viewModel.attachView(this)
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.reregistration_face_document)
        requireView().findViewById<TextView>(R.id.tv_subtitle).text = getString(R.string.reregistration_face_document_try)
        // The photo caption reuses the document photo string, while the title and subtitle use the
        // face-with-document texts.
        requireView().findViewById<TextView>(R.id.tv_photo_title).text = getString(R.string.reregistration_document_photo)

        // Retaking here overwrites only photoDocumentUri; the face and document photos kept from
        // earlier steps stay as they are.
        Picasso.get().load(ReregistrationManager.photoDocumentUri).fit().centerInside().into(requireView().findViewById<ImageView>(R.id.iv_photo))
        requireView().findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener {
            viewModel.ratePhoto()
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_take_again).setOnClickListener {
            findNavController().navigate(R.id.action_to_proofLifeFaceDocCameraFragment)
        }
    }

    override fun continueProofLife() {
        findNavController().navigate(R.id.action_to_proofLifeEndFragment)
    }

    override fun getLayouteResID(): Int = R.layout.fragment_camera_confirm
}
