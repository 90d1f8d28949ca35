/*
 * Runs a medication refund flow in three steps on one screen: pick medications, enter quantity and
 * unit value for each, then attach receipt images. Each configure method shows one of three
 * RecyclerViews, moves the continue button below it, sets the title and progress bar, and stores
 * the step number that the continue handler branches on. Data passes between steps through
 * RefundArmManager's shared temporaries. A picked image comes back through onActivityResult and
 * goes to the view model's uploadDocument. The view callback updateUploadDocuments then puts the
 * view model's receiptImage into the tapped row.
 */
package br.com.garderia.ui.refundArm.medicament

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.ui.refundArm.manager.RefundArmManager
import br.com.garderia.util.CameraUtils
import br.com.garderia.util.ImageFilePath
import br.com.garderia.viewmodel.MedicamentSelectViewModel
import br.com.garderia.vo.Medicament
import br.com.garderia.vo.UploadDocument
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class MedicamentSelectActivity : DaggerAppCompatActivity(), MedicamentSelectView {

    /**
     * This list object is handed to MedicamentSelectAdapter, and the step-1 check reads the same
     * object. Reassigning the field after the adapter is built would separate the two.
     */
    var medicamentsSelected: ArrayList<Medicament> = arrayListOf()
    /**
     * Holds 0 until onCreate runs configureMedicamentSelect; after that it is 1, 2 or 3. The
     * continue handler does nothing for any other value.
     */
    var medicamentStep: Int = 0
    /**
     * This field and the two views below are set by the upload row callback just before the picker
     * opens. They record which row a pending image belongs to, so loading state and the later
     * update reach that row.
     */
    var position = 0
    var uploadDocumentAdapter: UploadDocumentAdapter? = null
    var progressPhoto: ProgressBar? = null
    var ivAttachReceiptImage: ImageView? = null
    /**
     * onActivityResult treats a result as a chosen or captured image only when it has this request
     * code and RESULT_OK.
     */
    val PICK_PHOTO_REQUEST = 1000

    /**
     * Field injection fills this, but configureViewModel replaces it with the instance from
     * ViewModelProvider, and that instance is the one used afterwards.
     */
    @Inject
    lateinit var medicamentSelectViewModel: MedicamentSelectViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medicament_setup)
        configureToolbar()
        onPreviousScreen()
        configureViewModel()
        configureBeneficiary()
        // The screen always opens on step 1; steps 2 and 3 are reached only through the continue
        // button.
        configureMedicamentSelect()
        configureClickButtons()
    }

    /**
     * The hardware back key and the toolbar arrow both ask for confirmation instead of going back
     * one step. Confirming finishes the whole activity, whatever the current step.
     */
    override fun onBackPressed() {
        showAlert()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20F
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.reembolso_label)
        findViewById<TextView>(R.id.tvContinue).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener {
            onBackPressed()
        }
    }

    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener { onBackPressed() }
    }

    private fun configureViewModel() {
        medicamentSelectViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MedicamentSelectViewModel::class.java)
        medicamentSelectViewModel.attachView(this)
    }

    private fun configureBeneficiary() {
        val beneficiaryTemp = RefundArmManager.beneficiaryTemp
        findViewById<TextView>(R.id.tvBeneficiaryName).text = beneficiaryTemp?.name
    }

    /**
     * If medicamentsTemp is null, the adapter is null and nothing can be selected, so continue
     * keeps showing the fill-in error.
     */
    private fun configureMedicamentSelect() {
        val medicaments = RefundArmManager.medicamentsTemp
        val adapter = medicaments?.let {
            MedicamentSelectAdapter(
                it,
                medicamentsSelected
            )
        }

        findViewById<RecyclerView>(R.id.recyclerViewMedicamentSelect).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewMedicamentSelect).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerViewMedicamentSelect).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerViewMedicamentForm).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewUploadReceipt).visibility = View.GONE

        // Changes the button's existing constraint params in place, so requestLayout is needed for
        // the new anchor to take effect.
        val layoutParams = findViewById<Button>(R.id.btnContinue).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = findViewById<RecyclerView>(R.id.recyclerViewMedicamentSelect).id
        findViewById<Button>(R.id.btnContinue).requestLayout()

        findViewById<TextView>(R.id.tvMedicamentTitle).text =
            getString(R.string.selecione_os_medicamentos)
        findViewById<ProgressBar>(R.id.progressBarMedicamentSelect).progress = 42

        this.medicamentStep = 1
    }

    /**
     * Called only after setupStepThree(medicamentsSelected). It edits
     * RefundArmManager.medicamentsSelectedTemp, the same list the step-2 check validates.
     */
    private fun configureMedicamentForm() {
        val medicaments = RefundArmManager.medicamentsSelectedTemp
        val adapter = medicaments?.let { MedicamentFormAdapter(it) }

        findViewById<RecyclerView>(R.id.recyclerViewMedicamentForm).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewMedicamentForm).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerViewMedicamentSelect).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewMedicamentForm).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerViewUploadReceipt).visibility = View.GONE

        val layoutParams = findViewById<Button>(R.id.btnContinue).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = findViewById<RecyclerView>(R.id.recyclerViewMedicamentForm).id
        findViewById<Button>(R.id.btnContinue).requestLayout()

        findViewById<TextView>(R.id.tvMedicamentTitle).text = getString(R.string.informe_quantidade_e_valor)
        findViewById<ProgressBar>(R.id.progressBarMedicamentSelect).progress = 56

        this.medicamentStep = 2
    }

    /**
     * Builds a new adapter over an empty list and adds one blank row. Tapping a row stores its
     * index and views, then launches the image picker. Calling this again would drop the rows
     * already filled.
     */
    private fun configureMedicamentsUploadReceipt() {
        val uploadDocuments = ArrayList<UploadDocument>()
        uploadDocumentAdapter = UploadDocumentAdapter(uploadDocuments) { index, progress, image ->
            position = index
            progressPhoto = progress
            ivAttachReceiptImage = image
            CameraUtils.pickImage(this)
        }
        uploadDocumentAdapter?.addUploadDocument()
        findViewById<RecyclerView>(R.id.recyclerViewUploadReceipt).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewUploadReceipt).adapter = uploadDocumentAdapter
        findViewById<RecyclerView>(R.id.recyclerViewMedicamentSelect).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewMedicamentForm).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewUploadReceipt).visibility = View.VISIBLE

        val layoutParams = findViewById<Button>(R.id.btnContinue).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = findViewById<RecyclerView>(R.id.recyclerViewUploadReceipt).id
        findViewById<Button>(R.id.btnContinue).requestLayout()

        findViewById<TextView>(R.id.tvMedicamentTitle).text =
            getString(R.string.nova_solicitacao_informacoes_title)
        findViewById<ProgressBar>(R.id.progressBarMedicamentSelect).progress = 70

        this.medicamentStep = 3
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result whose intent carries a Uri is resolved to a file path; if that path is null,
        // the row's loading state is undone. A result with no Uri is treated as a camera capture
        // at CameraUtils' current photo path, which must already be set.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO_REQUEST) {
            showPhotoLoading()

            data?.data?.let {
                val filePath = ImageFilePath.getPath(this, it)
                if (filePath == null) {
                    hidePhotoLoading()
                    return
                }
                medicamentSelectViewModel.uploadDocument(this, filePath, it)
                return
            }
            //Start Camera Configs.
            val uri = Uri.parse(CameraUtils.getCurrentPhotoPath())
            val filePath = CameraUtils.getCurrentPhotoPath()
            medicamentSelectViewModel.uploadDocument(this, filePath!!, uri)
        }else if(requestCode == 2) {
            CameraUtils.pickImage(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Reads two entries from grantResults, so this assumes the request asked for exactly two
        // permissions. A missing entry, such as from a cancelled request, counts as denied.
        CameraUtils.onRequestPermissionResult(this, requestCode,
            grantResults.getOrElse(0) { PackageManager.PERMISSION_DENIED },
            grantResults.getOrElse(1) { PackageManager.PERMISSION_DENIED })
    }

    /**
     * Hides the tapped row's image behind its spinner. It has no effect before any row has been
     * tapped, because both views are still null.
     */
    private fun showPhotoLoading() {
        progressPhoto?.visibility = View.VISIBLE
        ivAttachReceiptImage?.visibility = View.GONE
    }

    /**
     * Also called by showError and displaySuccessMessage, so any message shown ends the row's
     * loading state.
     */
    private fun hidePhotoLoading() {
        progressPhoto?.visibility = View.INVISIBLE
        ivAttachReceiptImage?.visibility = View.VISIBLE
    }

    /**
     * Requires a non-null receiptImage in the view model. The tapped row is updated first, while
     * position still points at it. Then a new blank row is added for another receipt, and every
     * row is redrawn.
     */
    override fun updateUploadDocuments() {
        uploadDocumentAdapter?.updateUploadDocuments(position, medicamentSelectViewModel.receiptImage!!)
        uploadDocumentAdapter?.addUploadDocument()
        uploadDocumentAdapter?.notifyDataSetChanged()
        medicamentSelectViewModel.saveImages()
    }

    private fun configureClickButtons() {
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            // Step 1 moves on only when at least one medication is selected.
            if (this.medicamentStep == 1) {
                if (medicamentsSelected.isEmpty()) {
                    showError(getString(R.string.preencher_informacoes))
                } else {
                    RefundArmManager.setupStepThree(medicamentsSelected)
                    configureMedicamentForm()
                }
            } else if (this.medicamentStep == 2) {
                var formValidated = true

                // Each selected medication needs a nonzero quantity and unit value. For example,
                // quantities [2, 0] set formValidated to false and show the error. A null list
                // passes this check.
                RefundArmManager.medicamentsSelectedTemp?.forEach { medicament ->
                    if (medicament.quantity == 0 || medicament.unitValue == 0L) {
                        formValidated = false
                    }
                }

                if (formValidated) {
                    // When this returns false, the activity finishes and the receipt step is
                    // skipped.
                    val hasImages = RefundArmManager.setupStepFour()

                    if (hasImages) {
                        configureMedicamentsUploadReceipt()
                    } else {
                        finish()
                    }
                } else {
                    showError(getString(R.string.preencher_informacoes))
                }
            } else if (this.medicamentStep == 3) {

                // Checks the manager's receiptUploadDocuments, not the adapter's own list of rows.
                if (!RefundArmManager.receiptUploadDocuments.isEmpty()) {
                    finish()
                } else {
                    showError(getString(R.string.preencher_informacoes))
                }
            }
        }
    }

    override fun showError(message: String?) {
        hidePhotoLoading()

        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // On recent Android versions Toast.view is null for text toasts, and the safe call then
        // skips the custom background.
        val toastView = toast.view
        toastView?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    override fun displaySuccessMessage(message: String) {
        hidePhotoLoading()

        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        val toastView = toast.view
        toastView?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    /**
     * Only the positive button ends the flow. The negative button closes the dialog and leaves the
     * current step as it was.
     */
    private fun showAlert() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.alerta))
            .setMessage(getString(R.string.voce_deseja_cancelar_medicamento))
            .setNegativeButton(R.string.dialog_negative) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.dialog_positive) { _, _ ->
                finish()
            }
            .show()
    }
}
