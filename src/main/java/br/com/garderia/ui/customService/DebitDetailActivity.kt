/*
 * Shows the details of one debit. onCreate reads a serialized Debit from the launching intent
 * under the DEBIT_DETAIL key. It then hides the default action bar, sets up the custom toolbar and
 * back arrow, gets the view model and attaches itself to it, and fills the text views from the
 * debit. Implementing DebitDetailView lets the view model pass messages to showError, which shows
 * them as a styled toast.
 */
package br.com.garderia.ui.customService

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import br.com.garderia.R
import br.com.garderia.formatServerDate
import br.com.garderia.getCurrencyFormat
import br.com.garderia.viewmodel.DebitDetailViewModel
import br.com.garderia.vo.Debit

import dagger.android.support.DaggerAppCompatActivity

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

class DebitDetailActivity : DaggerAppCompatActivity(), DebitDetailView {
    companion object {
        /**
         * The key is the class's simple name, so callers must put the Debit extra under this same
         * constant.
         */
        val DEBIT_DETAIL = DebitDetailActivity::class.java.simpleName
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var debitDetailViewModel: DebitDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debit_detail)
        // The cast throws if the extra is missing or is not a Debit.
        val debit = intent.getSerializableExtra(DEBIT_DETAIL) as Debit

        configureToolbar()
        onPreviousScreen()
        initView()
        configureDebitDetail(debit)
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20.0F
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.menu_atendimento)
        findViewById<ImageView>(R.id.imgvIconBell).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.icMenuPlusConfigs).visibility = View.INVISIBLE
    }

    private fun onPreviousScreen() {
        val imgvBackArrowTransparent = findViewById<ImageView>(R.id.imgvBackArrowTransparent)
        imgvBackArrowTransparent.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        // This replaces the injected instance with the one kept by the activity's
        // ViewModelProvider.
        debitDetailViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        )[DebitDetailViewModel::class.java]

        // The view model gets this activity as the DebitDetailView it reports to.
        debitDetailViewModel.attachView(this)
    }

    private fun configureDebitDetail(debitDetail: Debit) {
        // The shown value is discounts plus addition, so 100 and 5 display 105 in currency format.
        findViewById<TextView>(R.id.tvUpdatedValue).text = (debitDetail.discounts + debitDetail.addition).getCurrencyFormat()
        findViewById<TextView>(R.id.tvStatus).text = debitDetail.status
        findViewById<TextView>(R.id.tvRubrica).text = debitDetail.rubric
        findViewById<TextView>(R.id.tvPeriodo).text = debitDetail.referenceDate.formatServerDate()
        findViewById<TextView>(R.id.tvVencimento).text = debitDetail.expiryDate.formatServerDate()
        findViewById<TextView>(R.id.tvValorOriginal).text = debitDetail.discounts.getCurrencyFormat()
        findViewById<TextView>(R.id.tvAcrescimo).text = debitDetail.addition.getCurrencyFormat()
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            // The toast's view can be null, so the background is set only when a view exists.
            view?.setBackgroundResource(R.drawable.toast_message_background)
            show()
        }
    }
}
