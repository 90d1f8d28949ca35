/*
 * Lets the user attach a refund receipt and up to two medical prescriptions, then moves on to
 * RefundFormActivity. onCreate reads the two required-document flags from the launching intent,
 * wires the click listeners and binds the view model before any click can happen. Each attach card
 * stores its slot number in whereIsComingFrom and opens the picker, and onActivityResult uses that
 * number to show a progress bar, preview the image and pass its path and Uri to the view model's
 * uploadDocument. The RefundAttachFilesView overrides, handed to the view model through
 * attachView, hide the spinners, swap in a placeholder or show toasts.
 */
package br.com.garderia.ui.refund

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import br.com.garderia.R
import br.com.garderia.util.CameraUtils
import br.com.garderia.util.ImageFilePath
import br.com.garderia.viewmodel.RefundAttachFilesViewModel
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_refund_attach_files.*
import java.io.Serializable
import javax.inject.Inject

class RefundAttachFilesActivity : DaggerAppCompatActivity(), RefundAttachFilesView, Serializable {

    /**
     * Used only in initView to obtain the view model from ViewModelProviders.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Overwritten in initView by the provider's instance, so every later click and upload goes
     * through that instance rather than the injected one.
     */
    @Inject lateinit var refundAttachFilesViewModel: RefundAttachFilesViewModel
    var isMedicalRequestRequired = false
    var isSecondMedicalRequestRequired = false
    /**
     * Slot of the most recent attach request: 0 receipt, 2 first prescription, 3 second
     * prescription. It must outlive the picker round trip, because onActivityResult and
     * replaceImageByPlaceHolder read it afterwards.
     */
    var whereIsComingFrom = 0

    companion object {
        /**
         * Intent extra keys read in onCreate. The caller must put both flags as Boolean values.
         */
        const val MEDICAL_REQUEST_REQUIRED = "isMedicalRequestRequired"
        const val SECOND_MEDICAL_REQUEST_REQUIRED = "isSecondMedicalRequestRequired"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_attach_files)
        configureToolbar()
        // Both flags are read before initView, which uses them to decide which cards to show.
        isMedicalRequestRequired = intent.getSerializableExtra(MEDICAL_REQUEST_REQUIRED) as Boolean
        isSecondMedicalRequestRequired = intent.getSerializableExtra(SECOND_MEDICAL_REQUEST_REQUIRED) as Boolean
        // The listeners set up here read refundAttachFilesViewModel only when clicked, so they
        // already see the instance that initView assigns a few lines later.
        onPreviousScreen()
        onSelectDocuments()
        initView()
        nextScreen()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.text = getString(R.string.nova_solicitacao_label)
        tvToolbarTitle.textSize = 20f
        tvContinue.visibility = View.VISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Continue is checked in order. If saveImages returns false, the receipt error is shown. If a
     * prescription is required but none is attached, the prescription error is shown. Only when
     * both checks pass does the form screen open. Only the first prescription is checked here.
     */
    private fun nextScreen() {
        tvContinue.setOnClickListener {
            if(refundAttachFilesViewModel.saveImages()) {
                if(isMedicalRequestRequired && !refundAttachFilesViewModel.isOrderAttached())
                    showError(getString(R.string.validacao_anexo_pedido_medico))
                else{
                    startActivity(Intent(this, RefundFormActivity::class.java))
                }
            } else {
                showError(getString(R.string.validacao_anexo_recibo))
            }

        }
    }

    private fun onSelectDocuments() {
        // On select receipt file
        ivAttachReceiptFromGallery.setOnClickListener {
            whereIsComingFrom = 0
            CameraUtils.pickImage(this)
        }
        // On select medical prescription file
        ivAttachMedicalPrescriptionFromGallery.setOnClickListener {
            whereIsComingFrom = 2
            CameraUtils.pickImage(this)
        }

        // On select second medical prescription file
        ivAttachSecondMedicalPrescriptionFromGallery.setOnClickListener {
            // The second prescription can only be picked after the view model reports the first
            // one attached. Otherwise the slot is left unchanged and an error toast is shown.
            if(refundAttachFilesViewModel.isOrderAttached()) {
                whereIsComingFrom = 3
                CameraUtils.pickImage(this)
            } else{
                showError(getString(R.string.validacao_anexo_primeiro_pedido_medico))
            }
        }

    }

    /**
     * Both flags must be set: the second prescription card and the optional-receipt message appear
     * only when both are true. When no prescription is required, INVISIBLE hides the first card
     * but keeps its layout space.
     */
    private fun initView() {
        val viewModel : RefundAttachFilesViewModel = ViewModelProviders.of(this, viewModelFactory).get(RefundAttachFilesViewModel::class.java)
        refundAttachFilesViewModel = viewModel
        refundAttachFilesViewModel.attachView(this@RefundAttachFilesActivity)
        if(isMedicalRequestRequired) {
            cvAttachMedicalPrescription.visibility = View.VISIBLE
            if(isSecondMedicalRequestRequired) {
                cvAttachSecondMedicalPrescription.visibility = View.VISIBLE
                tvOptionalReceiptMessage.visibility = View.VISIBLE
            }
        } else {
            cvAttachMedicalPrescription.visibility = View.INVISIBLE
        }
    }

    /**
     * getOrElse treats a missing result as denied. For example, an empty grantResults array from a
     * cancelled request passes PERMISSION_DENIED for both values.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        CameraUtils.onRequestPermissionResult(this, requestCode,
                grantResults.getOrElse(0) { PackageManager.PERMISSION_DENIED },
                grantResults.getOrElse(1) { PackageManager.PERMISSION_DENIED } )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /*
        * Get uri from camera, gallery or other kind of document
        * */
        if(resultCode == Activity.RESULT_OK && requestCode == CameraUtils.PICK_IMAGE_REQUEST) {
            /*
            * Uri from gallery
            * */
            val uri = data?.data
            if(uri != null){
                val realPath = ImageFilePath.getPath(this, uri)
                // whereIsComingFrom still holds the slot chosen before the picker opened, so the
                // result goes to the receipt (0), first prescription (2) or second prescription
                // (3) card. Any other value, or a path that cannot be resolved, leaves the result
                // unused.
                if (realPath != null) when(whereIsComingFrom) {
                    0 -> {
                        showPhotoReceiptLoading()
                        ivAttachReceiptFromGallery.let { CameraUtils.setPicUri(uri, realPath, it) }
                        refundAttachFilesViewModel.uploadDocument(this@RefundAttachFilesActivity, realPath, uri, whereIsComingFrom)
                    }
                    2 -> {
                        showPhotoMedicamentDescriptionLoading()
                        ivAttachMedicalPrescriptionFromGallery.let { CameraUtils.setPicUri(uri, realPath, it) }
                        refundAttachFilesViewModel.uploadDocument(this@RefundAttachFilesActivity, realPath, uri, whereIsComingFrom)
                    }
                    3 -> {
                        showPhotoSecondMedicamentDescriptionLoading()
                        ivAttachSecondMedicalPrescriptionFromGallery.let { CameraUtils.setPicUri(uri, realPath, it) }
                        refundAttachFilesViewModel.uploadDocument(this@RefundAttachFilesActivity, realPath, uri, whereIsComingFrom)
                    }

                }

            /*
            * Uri from camera
            * */
            } else {
                // A null data Uri is taken as a camera capture. The image comes from CameraUtils'
                // stored photo path, and the Uri given to the view model is parsed from that same
                // path string.
                val uriCamera = Uri.parse(CameraUtils.getCurrentPhotoPath())
                // Same slot dispatch as the gallery branch. Any slot other than 0, 2 or 3 does
                // nothing.
                when(whereIsComingFrom) {
                    0 -> {
                        showPhotoReceiptLoading()
                        CameraUtils.setPicFile(CameraUtils.getCurrentPhotoPath(), ivAttachReceiptFromGallery)
                        refundAttachFilesViewModel.uploadDocument(this@RefundAttachFilesActivity, CameraUtils.getCurrentPhotoPath()!!, uriCamera, whereIsComingFrom)
                    }
                    2 -> {
                        showPhotoMedicamentDescriptionLoading()
                        CameraUtils.setPicFile(CameraUtils.getCurrentPhotoPath(), ivAttachMedicalPrescriptionFromGallery)
                        refundAttachFilesViewModel.uploadDocument(this@RefundAttachFilesActivity, CameraUtils.getCurrentPhotoPath()!!, uriCamera, whereIsComingFrom)
                    }
                    3 -> {
                        showPhotoSecondMedicamentDescriptionLoading()
                        CameraUtils.setPicFile(CameraUtils.getCurrentPhotoPath(), ivAttachSecondMedicalPrescriptionFromGallery)
                        refundAttachFilesViewModel.uploadDocument(this@RefundAttachFilesActivity, CameraUtils.getCurrentPhotoPath()!!, uriCamera, whereIsComingFrom)
                    }
                }
            }
        // Reopens the image picker
        } else if(requestCode == 2) {
            CameraUtils.pickImage(this)
        }
        // Every result, handled or not, is also passed on to the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Identical in look to showError. The safe call skips the custom background when the toast has
     * no view.
     */
    override fun displaySuccessMessage(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    /**
     * The image is set to GONE while its spinner shows, and hidePhotoReceiptLoading reverses this.
     * The two prescription slots below follow the same pairing.
     */
    private fun showPhotoReceiptLoading() {
        progressBarReceipt.visibility = View.VISIBLE
        ivAttachReceiptFromGallery.visibility = View.GONE
    }

    override fun hidePhotoReceiptLoading() {
        progressBarReceipt.visibility = View.INVISIBLE
        ivAttachReceiptFromGallery.visibility = View.VISIBLE
    }

    private fun showPhotoMedicamentDescriptionLoading() {
        progressBarMedicalPrescription.visibility = View.VISIBLE
        ivAttachMedicalPrescriptionFromGallery.visibility = View.GONE
    }

    override fun hidePhotoMedicamentDescriptionLoading() {
        progressBarMedicalPrescription.visibility = View.INVISIBLE
        ivAttachMedicalPrescriptionFromGallery.visibility = View.VISIBLE
    }

    private fun showPhotoSecondMedicamentDescriptionLoading() {
        progressBarSecondMedicalPrescription.visibility = View.VISIBLE
        ivAttachSecondMedicalPrescriptionFromGallery.visibility = View.GONE
    }

    override fun hidePhotoSecondMedicamentDescriptionLoading() {
        progressBarSecondMedicalPrescription.visibility = View.INVISIBLE
        ivAttachSecondMedicalPrescriptionFromGallery.visibility = View.VISIBLE
    }

    /**
     * Resets whichever slot whereIsComingFrom names at call time. If the user starts another
     * attach before this runs, the newer slot is the one reset. The avatar drawable serves as the
     * placeholder, and the spinner is hidden.
     */
    override fun replaceImageByPlaceHolder() {
        when(whereIsComingFrom) {
            0 ->  {
                ivAttachReceiptFromGallery.setImageDrawable(getDrawable(R.drawable.ic_user_avatar))
                ivAttachReceiptFromGallery.visibility = View.VISIBLE
                progressBarReceipt.visibility = View.INVISIBLE
            }
            2 -> {
                ivAttachMedicalPrescriptionFromGallery.setImageDrawable(getDrawable(R.drawable.ic_user_avatar))
                ivAttachMedicalPrescriptionFromGallery.visibility = View.VISIBLE
                progressBarMedicalPrescription.visibility = View.INVISIBLE
            }
            3 -> {
                ivAttachSecondMedicalPrescriptionFromGallery.setImageDrawable(getDrawable(R.drawable.ic_user_avatar))
                ivAttachSecondMedicalPrescriptionFromGallery.visibility = View.VISIBLE
                progressBarSecondMedicalPrescription.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Used both for the local validation messages and as a RefundAttachFilesView callback.
     */
    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }
}
