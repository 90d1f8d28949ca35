/*
 * Shows the document photo that was just taken, the front or the back according to the
 * DOCUMENT_TYPE argument, and lets the user retake or confirm it. The photo is read from
 * ReregistrationManager, so the camera screen's savePhoto must have stored that side first.
 * Confirming passes a side label and the photo Uri to the view model's savePhoto.
 * continueCorroborativeDocument navigates to the corroborativeDocumentFragment destination.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.viewmodel.reregistration.CorroborativeDocumentConfirmViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

class CorroborativeDocumentConfirmFragment : ReregistrationBaseFragment(),
    CorroborativeDocumentConfirmView {
    @Inject
    lateinit var viewModel: CorroborativeDocumentConfirmViewModel

    override fun getLayouteResID(): Int {
        return R.layout.fragment_camera_confirm
    }

    override fun initView() {
        viewModel.attachView(this)
        requireView().findViewById<TextView>(R.id.tv_subtitle).text =
            getString(R.string.reregistration_face_document_try)
        requireView().findViewById<TextView>(R.id.tv_photo_title).text =
            getString(R.string.reregistration_document_photo)
        // With no DOCUMENT_TYPE argument, or any value other than front or back, the title, photo
        // and continue button are not set up.
        when (arguments?.getInt(CorroborativeDocumentCameraFragment.DOCUMENT_TYPE)) {
            CorroborativeDocumentCameraFragment.DOCUMENT_FRONT -> {
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.reregistration_document_photo_front)
                Picasso.get().load(ReregistrationManager.corroborativeDocumentPhotoFront).fit()
                    .centerInside()
                    .into(requireView().findViewById<ImageView>(R.id.iv_photo))
                // The !! throws if no front photo has been stored yet; "frente" is the label
                // passed along with the photo.
                configureContinueButton("frente", ReregistrationManager.corroborativeDocumentPhotoFront!!)
            }
            CorroborativeDocumentCameraFragment.DOCUMENT_BACK -> {
                requireView().findViewById<TextView>(R.id.tv_title).text =
                    getString(R.string.reregistration_document_photo_back)
                Picasso.get().load(ReregistrationManager.corroborativeDocumentPhotoBack).fit()
                    .centerInside()
                    .into(requireView().findViewById<ImageView>(R.id.iv_photo))
                // The !! throws if no back photo has been stored yet; "verso" is the label passed
                // along with the photo.
                configureContinueButton("verso", ReregistrationManager.corroborativeDocumentPhotoBack!!)
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_take_again).setOnClickListener {
            // The same arguments are passed back, so the retaken photo replaces the same side.
            findNavController().navigate(
                R.id.action_to_corroborativeDocumentCameraFragment,
                arguments
            )
        }
    }

    /**
     * The listener is set only here, so the continue button does nothing when neither case above
     * ran.
     */
    private fun configureContinueButton(documentType: String, documentPhoto: Uri){
        requireView().findViewById<AppCompatButton>(
            R.id.btn_continue
        ).setOnClickListener {
            viewModel.savePhoto(documentType, documentPhoto)
        }
    }

    override fun continueCorroborativeDocument() {
        findNavController().navigate(R.id.action_to_corroborativeDocumentFragment)
    }
}
