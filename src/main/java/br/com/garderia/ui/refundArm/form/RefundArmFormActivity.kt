/*
 * Collects the first refund step: a purchase date from a date picker, a currency-masked purchase
 * total, and a receipt image that CameraUtils picks or captures and RefundArmFilesViewModel
 * uploads. onCreate clears the shared RefundArmManager, then wires the toolbar, view model, date
 * picker and buttons, and attachView registers this activity as the RefundArmFormView whose
 * callbacks hide the photo spinner. Image results arrive in onActivityResult, which shows the
 * spinner and starts the upload. Continue checks the fields and the view model's orderID, saves
 * images, stores the date and digit-only total in RefundArmManager, then opens
 * RefundBeneficiaryActivity and finishes this screen.
 */
package br.com.garderia.ui.refundArm.form

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import br.com.garderia.R
import br.com.garderia.ui.refundArm.beneficiary.RefundBeneficiaryActivity
import br.com.garderia.ui.refundArm.manager.RefundArmManager
import br.com.garderia.util.CalendarUtils
import br.com.garderia.util.CameraUtils
import br.com.garderia.util.CurrencyMask
import br.com.garderia.util.ImageFilePath
import br.com.garderia.viewmodel.RefundArmFilesViewModel
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_refund_arm_form.*
import java.util.Calendar
import javax.inject.Inject

class RefundArmFormActivity : DaggerAppCompatActivity(), RefundArmFormView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var refundArmFilesViewModel: RefundArmFilesViewModel

    lateinit var datePickerDialog: DatePickerDialog

    /**
     * Shared by the date listener and the dialog setup, so it holds today's date until the user
     * picks one, then the picked date.
     */
    private val calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_arm_form)

        init()
        configureToolbar()
        onPreviousScreen()
        configureViewModel()
        configureDatePicker()
        configureClickButtons()
        onSelectDocuments()
    }

    /**
     * Clear the manager because it is a single instance
     */
    private fun init() {
        RefundArmManager.clear()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.reembolso_label)
        tvContinue.visibility = View.INVISIBLE
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    /**
     * Configuring the viewModel and binding the screen with the viewModel
     */
    private fun configureViewModel() {
        // Replaces the injected instance with one scoped to this activity through the factory, so
        // later calls such as uploadDocument and orderID use that scoped instance.
        refundArmFilesViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(RefundArmFilesViewModel::class.java)
        refundArmFilesViewModel.attachView(this)
    }

    private fun configureDatePicker() {
        // The mask formats what the user types; Continue later strips every non-digit from this
        // text.
        edtPurchaseTotal.addTextChangedListener(CurrencyMask(edtPurchaseTotal))

        val onDateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->

                calendar.set(Calendar.YEAR, year)
                // Calendar months are zero-based like the month the dialog passes in, so the value
                // is stored unchanged.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                edtPurchaseDay.setText(CalendarUtils.getDateString(calendar.time))
            }

        // The dialog's starting date is read from calendar once, when the screen is created.
        datePickerDialog = DatePickerDialog(
            this, onDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun configureClickButtons() {
        imvRefundCalendar.setOnClickListener { datePickerDialog.show() }
        btnContinue.setOnClickListener {
            if (isFormFilled()) {
                val intent = Intent(this, RefundBeneficiaryActivity::class.java)
                refundArmFilesViewModel.saveImages()
                // Only digits are kept, so a masked total such as 12,50 is stored as 1250.
                RefundArmManager.setupStepOne(
                    edtPurchaseDay.text.toString(),
                    edtPurchaseTotal.text.toString().replace("[^\\d]".toRegex(), ""),
                )
                startActivity(intent)
                // Finishing removes the form from the back stack after the step-one data is
                // stored.
                finish()
            } else {
                val errorMessage = getString(R.string.preencher_informacoes)
                showError(errorMessage)
            }
        }
    }

    private fun onSelectDocuments() {
        ivAttachReceipt.setOnClickListener {
            CameraUtils.pickImage(this@RefundArmFormActivity)
        }
    }

    /**
     * Validation function
     * @return true if both purchase fields are filled and the order id is not 0
     */
    private fun isFormFilled(): Boolean {
        // The !! throws if either text is null; an orderID of 0 fails validation even when both
        // fields are filled.
        return edtPurchaseDay.text?.length!! > 0 &&
            edtPurchaseTotal.text?.length!! > 0 &&
            refundArmFilesViewModel.orderID != 0
    }

    /**
     * Only the first two grant results are forwarded to CameraUtils.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Missing permission results are treated as denied.
        CameraUtils.onRequestPermissionResult(
            this@RefundArmFormActivity,
            requestCode,
            grantResults.getOrElse(0) { PackageManager.PERMISSION_DENIED },
            grantResults.getOrElse(1) { PackageManager.PERMISSION_DENIED }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the pick-image request uploads a file; every other result
        // goes to the else branch.
        if (resultCode == Activity.RESULT_OK && requestCode == CameraUtils.PICK_IMAGE_REQUEST) {
            showPhotoLoading()

            // A returned URI is used as a gallery pick; with no URI the code falls back to the
            // file at CameraUtils.currentPhotoPath.
            val imageUri = data?.data
            if (imageUri != null) {
                // Nothing is attached if the path cannot be resolved from the URI.
                val filePath = ImageFilePath.getPath(this, imageUri)
                if (filePath == null) {
                    hidePhotoLoading()
                    return
                }
                CameraUtils.setPicUri(imageUri, filePath, ivAttachReceipt)
                refundArmFilesViewModel.uploadDocument(this, filePath, imageUri)
            } else {
                // The URI is parsed from the stored path string, and the !! below throws if that
                // path is null.
                val imageFileUri = Uri.parse(CameraUtils.currentPhotoPath)
                val filePath = CameraUtils.currentPhotoPath
                CameraUtils.setPicFile(filePath, ivAttachReceipt)
                refundArmFilesViewModel.uploadDocument(
                    this@RefundArmFormActivity,
                    CameraUtils.currentPhotoPath!!,
                    imageFileUri
                )
            }
        } else {
            // Any non-OK result, or a result for another request, reopens the picker when its
            // request code is 2.
            if (requestCode == 2) {
                CameraUtils.pickImage(this)
            }
        }
    }

    /**
     * The spinner replaces the attach image until a view callback or an unresolved path hides it
     * again.
     */
    private fun showPhotoLoading() {
        progressBarPhoto.visibility = View.VISIBLE
        ivAttachReceipt.visibility = View.GONE
    }

    private fun hidePhotoLoading() {
        progressBarPhoto.visibility = View.INVISIBLE
        ivAttachReceipt.visibility = View.VISIBLE
    }

    /**
     * Both view callbacks restore the attach image, so the spinner ends with either outcome.
     */
    override fun displaySuccessMessage(message: String) {
        hidePhotoLoading()
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // The ?. call skips the custom background when the toast has no view.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    override fun showError(message: String) {
        hidePhotoLoading()
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }
}
