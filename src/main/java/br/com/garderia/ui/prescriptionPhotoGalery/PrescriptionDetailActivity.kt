/*
 * Shows one prescription photo with a back arrow, an info button that opens a bottom sheet, and a
 * delete button guarded by a confirmation dialog. onCreate sets up the toolbar, the back listener
 * and the view model first. It then loads the image from the intent's Receipt and adds the click
 * listeners last. A confirmed delete sends the user back to the categories screen and closes this
 * one.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import br.com.garderia.R
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.viewmodel.PrescriptionDetailViewModel
import br.com.garderia.vo.Receipt
import com.squareup.picasso.Picasso
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_prescription_detail.*
import javax.inject.Inject

class PrescriptionDetailActivity : DaggerAppCompatActivity(), PrescriptionDetailView {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var viewModel: PrescriptionDetailViewModel
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService
    /**
     * Set in renderImage from the intent. The delete listener reads it at click time, so it must
     * be set before any click can happen.
     */
    private lateinit var prescriptionDetail: Receipt

    companion object {
        const val PRESCRIPTION_INFO_DETAIL = "Prescription_Info_Detail"
        /**
         * Intent extra key, equal to this class's simple name. Launchers must put the Receipt
         * under this key.
         */
        val PRESCRIPTION_DETAIL = PrescriptionDetailActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prescription_detail)
        configureToolbar()
        onPreviousScreen()
        initView()
        renderImage()
        onClickPhotoInfo()
        onClickDeletePhoto()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.text = getString(R.string.medical_prescription_history_label)
        tvToolbarTitle.textSize = 20f
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        // The provider's instance replaces the injected one. attachView then gives the view model
        // this activity for its loading and message callbacks.
        viewModel = ViewModelProviders.of(this, factory).get(PrescriptionDetailViewModel::class.java)
        viewModel.attachView(this)
    }

    private fun renderImage() {
        // A missing extra, or one that is not a Receipt, makes this cast throw, so the screen can
        // only be opened with a Receipt.
        prescriptionDetail = intent.getSerializableExtra(PRESCRIPTION_DETAIL) as Receipt
        // Both branches use the avatar drawable as the placeholder and as the image shown when
        // loading fails.
        if (prescriptionDetail.imageUrl.isNotEmpty()) {
            Picasso
                .get()
                .load(prescriptionDetail.imageUrl)
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar)
                .into(igmvReceiptDetail)

        } else {
            Picasso
                .get()
                .load("user_profile_photo")
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar)
                .into(igmvReceiptDetail)
        }
    }

    private fun onClickPhotoInfo() {
        icPhotoInfo.setOnClickListener {
            // The sheet's data comes from the view model's prescriptionDetail and categoryTitle,
            // not from the Receipt in the intent.
            PrescriptionDetailBottomSheetDialogFragment
                .newInstance(viewModel.prescriptionDetail, viewModel.categoryTitle)
            .show(supportFragmentManager, Companion.PRESCRIPTION_INFO_DETAIL)
        }
    }

    private fun onClickDeletePhoto() {
        icDeletePhoto.setOnClickListener {
            // The receipt's id, not an adapter position, is what goes on as the position argument
            // to viewModel.delete.
            showAlertDialog(prescriptionDetail.id)
        }
    }

    private fun showAlertDialog(position: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.alert_dialog_message))
        builder.setCancelable(true)
        builder.setPositiveButton("Sim") { _, _ ->
            deletePrescription(position)
        }
        builder.setNegativeButton("Cancelar") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun deletePrescription(position: Int) {
        // Navigation follows right away without waiting on a result. CLEAR_TOP brings back an
        // existing categories activity in the task and closes the screens above it, and finish()
        // removes this one.
        viewModel.delete(position)
        val goToPrescriptionHistoryCategoriesCategoriesActivity =
            Intent(this, PrescriptionHistoryCategoriesCategoriesActivity::class.java)
        goToPrescriptionHistoryCategoriesCategoriesActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(goToPrescriptionHistoryCategoriesCategoriesActivity)
        finish()
    }

    override fun showSuccessMessage(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    override fun showLoading() {
        progressBarPrescriptionDetail.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBarPrescriptionDetail.visibility = View.GONE
    }

    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()

    }
}
