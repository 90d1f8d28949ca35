/*
 * Shows one supporting document with front and back image slots. On setup it attaches itself to
 * the view model, asks it for the document name and both thumbnails, and wires the cards. Tapping
 * a card stores a document type through setDocumentType and calls verifyPermissions from the base
 * class. When showCamera runs, it passes that stored type to the camera screen in a bundle.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.camera.CameraPermissionBaseFragment
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.viewmodel.reregistration.CorroborativeDocumentViewModel

import com.squareup.picasso.Picasso

import javax.inject.Inject

class CorroborativeDocumentFragment : CameraPermissionBaseFragment(),
    CorroborativeDocumentView {

    @Inject
    lateinit var viewModel: CorroborativeDocumentViewModel

    override fun initView() {
        // Attaching first gives the view model this fragment as its target before the fetch calls
        // run.
        viewModel.attachView(this)
        viewModel.fetchCorroborativeDocument()
        viewModel.fetchThumbnail()
        // Uses requireView(), so this only works once the fragment's view exists.
        configureButtons()
    }

    override fun setCorroborativeDocumentName(documentName: String) {
        val tv = requireView().findViewById<TextView>(R.id.tv_title)
        tv.text = documentName
    }

    private fun configureButtons() {
        requireView().findViewById<CardView>(R.id.cv_file_front).setOnClickListener {
            // Type 1 marks the front card and 2 marks the back card; showCamera later reads this
            // value back with getDocumentType.
            setDocumentType(1)
            verifyPermissions()
        }

        requireView().findViewById<CardView>(R.id.cv_file_back).setOnClickListener {
            setDocumentType(2)
            verifyPermissions()
        }

        // The flag is read once, at setup. If it turns true later, the finish button stays hidden
        // until initView runs again.
        if(ReregistrationManager.corroborativeDocumentSaved) {
            requireView().findViewById<AppCompatButton>(R.id.btn_finish).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btn_finish).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun showCamera() {
        // After a tap on the back card, the bundle holds document_type = 2.
        val bundle = Bundle().apply { putInt("document_type", getDocumentType()) }
        findNavController().navigate(R.id.action_to_corroborativeDocumentCameraFragment, bundle)
    }

    override fun showFrontThumbnail(uri: Uri) {
        // fit() waits until the ImageView is measured. centerInside() then scales the image so all
        // of it fits within those bounds.
        Picasso.get()
            .load(uri)
            .fit()
            .centerInside()
            .into(requireView().findViewById<ImageView>(R.id.iv_attach_thumb_front))
    }

    override fun showBackThumbnail(uri: Uri) {
        Picasso.get()
            .load(uri)
            .fit()
            .centerInside()
            .into(requireView().findViewById<ImageView>(R.id.iv_attach_thumb_back))
    }

    override fun getLayouteResID(): Int = R.layout.fragment_corroborative_document
}
