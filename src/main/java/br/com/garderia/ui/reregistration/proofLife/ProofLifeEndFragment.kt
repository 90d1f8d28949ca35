/*
 * Final proof-of-life screen: it shows the face, document and face-with-document photos together
 * and, on Finish, asks ProofLifeEndViewModel to finish. The three Uris come from
 * ReregistrationManager, where the camera steps stored them. finish, the ProofLifeEndView
 * callback, navigates back to the holder main screen.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.viewmodel.reregistration.ProofLifeEndViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ProofLifeEndFragment : ReregistrationBaseFragment(), ProofLifeEndView {
    @Inject
    lateinit var viewModel: ProofLifeEndViewModel

    override fun initView() {
        viewModel.attachView(this)
        // Using fit without centerInside scales each photo to fill its image view exactly, which
        // can distort its proportions.
        Picasso.get().load(ReregistrationManager.photoUri).fit().into(requireView().findViewById<ImageView>(R.id.iv_photo_face))
        Picasso.get().load(ReregistrationManager.documentUri).fit().into(requireView().findViewById<ImageView>(R.id.iv_photo_document))
        Picasso.get().load(ReregistrationManager.photoDocumentUri).fit().into(requireView().findViewById<ImageView>(R.id.iv_photo_face_doc))

        requireView().findViewById<AppCompatButton>(R.id.btn_finish).setOnClickListener {
            viewModel.finish()
        }
    }

    override fun finish() {
        findNavController().navigate(R.id.action_global_holderMainFragment8)
    }

    override fun getLayouteResID(): Int = R.layout.fragment_proof_life_end
}
