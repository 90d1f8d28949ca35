/*
 * Shows a review of the refund request held in RefundManager, and submits it through
 * RefundConfirmationViewModel once the user ticks the document declaration. onCreate gets the view
 * model and attaches this activity as its view. It then fills the summary fields and images and
 * wires the back arrow, the submit button and the two declaration icons. The checkDoc and
 * checkedDoc icons act as one checkbox, and the submit button's visibility follows the checked
 * one. The RefundConfirmationView callbacks swap the button for a progress bar, show errors, and
 * on success return to RefundActivity.
 */
package br.com.garderia.ui.refund

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.ui.refund.manager.RefundManager
import br.com.garderia.util.CameraUtils
import br.com.garderia.util.ImageFilePath
import br.com.garderia.viewmodel.RefundConfirmationViewModel

import dagger.android.support.DaggerAppCompatActivity

import java.io.Serializable

import javax.inject.Inject

class RefundConfirmationActivity : DaggerAppCompatActivity(), RefundConfirmationView, Serializable {

    /**
     * Factory used in onCreate to build the view model through ViewModelProviders.
     */
    @Inject lateinit var viewModelFactory : ViewModelProvider.Factory
    /**
     * The injected instance is replaced in onCreate by the one the ViewModelProvider keeps for
     * this activity, so all calls go to that provider-scoped object.
     */
    @Inject lateinit var refundConfirmationViewModel: RefundConfirmationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_confirmation)
        refundConfirmationViewModel = ViewModelProviders.of(this, viewModelFactory).get(RefundConfirmationViewModel::class.java)
        // Attaching before any listener is set ensures the view model already has this view when a
        // tap on the submit button calls postNewRefundRequest.
        refundConfirmationViewModel.attachView(this)
        populateFields()
        configureToolbar()
        previousScreen()
        confirmNewRefundRequest()
        onCheckItem()
        onCheckedItem()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20f
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.nova_solicitacao_label)
    }
    private fun previousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener { this.onBackPressed() }
    }

    private fun confirmNewRefundRequest() {
        findViewById<Button>(R.id.btnConcluir).setOnClickListener {
            // The checked icon's visibility is the only record of whether the declaration was
            // accepted; no separate flag exists.
            if (findViewById<ImageView>(R.id.checkedDoc).visibility == VISIBLE) {
                refundConfirmationViewModel.postNewRefundRequest()
            } else {
                // A hidden checked icon means the declaration is not accepted, so nothing is
                // posted.
                showError("Revise a Declaração de documentos!")
            }
        }
    }

    private fun populateFields() {
        findViewById<TextView>(R.id.tvUserFullName).text = RefundManager.beneficiary?.name
        findViewById<TextView>(R.id.cpfCnpj).text = RefundManager.cpfCnpj
        findViewById<TextView>(R.id.tvAttendanceDate).text = RefundManager.date
        findViewById<TextView>(R.id.sessionsAmount).text = RefundManager.amount.toString()
        // The numeric total is shown through the getCurrencyFormat extension.
        findViewById<TextView>(R.id.totalReceipts).text = RefundManager.value.getCurrencyFormat()

        // Images fill views by position: index 0 goes to imgOrder, 1 to imgReceipt, 2 to
        // imgSecondOrder. For example, a list of 2 fills the first two and leaves imgSecondOrder
        // as the layout defines it. Any other count, including 0 or more than 3, sets no image.
        when (RefundManager.images.size) {
            1 -> {
                val orderUri = RefundManager.images[0]
                val orderImageView = findViewById<ImageView>(R.id.imgOrder)
                addImage(orderUri, orderImageView)

            }
            2 -> {
                val orderUri = RefundManager.images[0]
                val orderImageView = findViewById<ImageView>(R.id.imgOrder)
                addImage(orderUri, orderImageView)

                val receiptUri = RefundManager.images[1]
                val receiptImageView = findViewById<ImageView>(R.id.imgReceipt)
                addImage(receiptUri, receiptImageView)
            }
            3 -> {
                val orderUri = RefundManager.images[0]
                val orderImageView = findViewById<ImageView>(R.id.imgOrder)
                addImage(orderUri, orderImageView)

                val receiptUri = RefundManager.images[1]
                val receiptImageView = findViewById<ImageView>(R.id.imgReceipt)
                addImage(receiptUri, receiptImageView)

                val secondOrderUri = RefundManager.images[2]
                val secondOrderImageView = findViewById<ImageView>(R.id.imgSecondOrder)
                addImage(secondOrderUri, secondOrderImageView)
            }
        }
    }

    private fun addImage(uri: Uri, imageView: ImageView) {
        // The target view is shown before loading, because unused image slots are not made visible
        // anywhere else.
        imageView.visibility = VISIBLE
        // Images with a content scheme are resolved to a file path first and passed together with
        // the URI; any other scheme uses the URI path directly. A content URI that resolves to no
        // file path is loaded into the view from the URI itself.
        if (uri.scheme.equals("content")) {
            val dat = ImageFilePath.getPath(this, uri)
            CameraUtils.setPicUri(uri, dat ?: "", imageView)
        } else {
            CameraUtils.setPicFile(uri.path!!, imageView)
        }
    }

    /**
     * A tap on the unchecked icon hides it and shows the checked icon and the submit button. The
     * else branch runs only if the tapped icon was not visible.
     */
    private fun onCheckItem() {
        findViewById<ImageView>(R.id.checkDoc).setOnClickListener {
            if (findViewById<ImageView>(R.id.checkDoc).visibility == VISIBLE) {
                findViewById<ImageView>(R.id.checkDoc).visibility = GONE
                findViewById<ImageView>(R.id.checkedDoc).visibility = VISIBLE
                findViewById<Button>(R.id.btnConcluir).visibility = VISIBLE
            } else {
                findViewById<ImageView>(R.id.checkDoc).visibility = VISIBLE
                findViewById<ImageView>(R.id.checkedDoc).visibility = GONE
                findViewById<Button>(R.id.btnConcluir).visibility = INVISIBLE
            }
        }
    }
    /**
     * Mirror of onCheckItem: a tap on the checked icon unchecks the declaration and hides the
     * submit button again, so submitting needs a fresh check.
     */
    private fun onCheckedItem() {
        findViewById<ImageView>(R.id.checkedDoc).setOnClickListener {
            if (findViewById<ImageView>(R.id.checkedDoc).visibility == VISIBLE) {
                findViewById<ImageView>(R.id.checkedDoc).visibility = GONE
                findViewById<ImageView>(R.id.checkDoc).visibility = VISIBLE
                findViewById<Button>(R.id.btnConcluir).visibility = INVISIBLE
            } else {
                findViewById<ImageView>(R.id.checkedDoc).visibility = VISIBLE
                findViewById<ImageView>(R.id.checkDoc).visibility = GONE
                findViewById<Button>(R.id.btnConcluir).visibility = VISIBLE
            }
        }
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showLoading() {
        // Hiding the button while the progress bar shows stops a second submission during the
        // request.
        findViewById<Button>(R.id.btnConcluir).visibility = INVISIBLE
        findViewById<ProgressBar>(R.id.progressButton).visibility = VISIBLE
    }

    override fun hideLoading() {
        // Restores the button to visible whatever the declaration state is at that moment.
        findViewById<Button>(R.id.btnConcluir).visibility = VISIBLE
        findViewById<ProgressBar>(R.id.progressButton).visibility = INVISIBLE
    }

    override fun confirmNewRefundRequest(successMessage: String) {
        val toast = Toast.makeText(this, successMessage, Toast.LENGTH_LONG)
        // The safe call skips the custom background when the toast has no view.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
        val intent = Intent (this, RefundActivity::class.java)
        // CLEAR_TOP removes the activities above an existing RefundActivity in the back stack.
        // finish() then closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
