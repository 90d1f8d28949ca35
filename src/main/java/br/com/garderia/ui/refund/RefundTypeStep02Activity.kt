/*
 * Shows the list of refund types for a health services request and passes the chosen one on to the
 * attachments screen. A view model from the injected factory is attached to this activity as its
 * RefundTypeStep02View and asked to load the types. It reports back through showLoading,
 * hideLoading, showError and fetchRefundTypeList. Row clicks in RefundTypesAdapter come back
 * through onClickRefundType and nextScreen.
 */
package br.com.garderia.ui.refund

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.viewmodel.RefundTypeStep02ViewModel
import br.com.garderia.vo.RefundType

import dagger.android.support.DaggerAppCompatActivity

import java.io.Serializable

import javax.inject.Inject

class RefundTypeStep02Activity : DaggerAppCompatActivity(), RefundTypeStep02View, Serializable {

    /**
     * Filled by injection, then replaced in configureRefundTypeViewModel by the instance
     * ViewModelProviders keeps for this activity.
     */
    @Inject
    lateinit var refundTypeStep02ViewModel: RefundTypeStep02ViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_type_step02)

        configureToolbar()

        previousScreen()

        // Must follow setContentView, since the callbacks it may trigger look up views by id.
        configureRefundTypeViewModel()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20f
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.nova_solicitacao_label)
        // Continue is visible at once but has no click listener until a refund type row is
        // clicked.
        findViewById<TextView>(R.id.tvContinue).visibility = View.VISIBLE
    }

    private fun previousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each call replaces Continue's listener, so the last clicked type is the one sent. Its two
     * flags go to RefundAttachFilesActivity as Boolean extras under these keys.
     */
    fun nextScreen(refundType: RefundType) {
        findViewById<TextView>(R.id.tvContinue).setOnClickListener {
            val intent = Intent(this, RefundAttachFilesActivity::class.java)

            intent.putExtra("isMedicalRequestRequired", isMedicalRequestRequired(refundType))
            intent.putExtra("isSecondMedicalRequestRequired", isSecondMedicalRequestRequired(refundType))

            startActivity(intent)
        }
    }

    private fun configureRefundTypeViewModel() {
        refundTypeStep02ViewModel = ViewModelProviders.of(this, viewModelFactory)[RefundTypeStep02ViewModel::class.java]
        refundTypeStep02ViewModel.attachView(this)
        refundTypeStep02ViewModel.fetchRefundTypeList()
    }

    override fun showError(message: String) {
        val toastErrorMessage = Toast.makeText(this, message, Toast.LENGTH_LONG)

        // When the toast's view is null, the toast is shown without the custom background.
        toastErrorMessage.view?.setBackgroundResource(R.drawable.toast_message_background)
        toastErrorMessage.show()
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progressBarRefundTypeStep02).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.progressBarRefundTypeStep02).visibility = View.GONE
    }

    override fun fetchRefundTypeList(refundTypes: List<RefundType>) {
        with(findViewById<RecyclerView>(R.id.recyclerViewRefundType)){
            layoutManager = LinearLayoutManager(this@RefundTypeStep02Activity, LinearLayoutManager.VERTICAL, false)
            // A new adapter is built on each call, so a repeated fetch replaces the whole list.
            adapter = RefundTypesAdapter(this@RefundTypeStep02Activity, refundTypes)
        }
    }

    private fun isMedicalRequestRequired(refundType: RefundType): Boolean {
        return refundType.medicalRequestRequired
    }

    private fun isSecondMedicalRequestRequired(refundType: RefundType): Boolean {
        // The second request flag comes from moreAttachmentsAllowed.
        return refundType.moreAttachmentsAllowed
    }

    fun onClickRefundType(position: Int) {
        refundTypeStep02ViewModel.onClickType(position)
    }

}
