/*
 * Displays the participant, sponsor and total portability balances, which come from an injected
 * PortabilityViewModel. Dagger injects in super.onCreate, so portabilityViewModel is set before
 * initView uses it. initView attaches this activity as the view and then asks for each balance.
 * The view model answers through the PortabilityView methods: each one formats its Double as
 * currency into one TextView, and showEmptyBalance shows a text message.
 */
package br.com.garderia.ui.benefitSimulator.instituteInformation

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import br.com.garderia.R
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.viewmodel.PortabilityViewModel

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

class PortabilityActivity : DaggerAppCompatActivity(), PortabilityView {

    @Inject
    lateinit var portabilityViewModel: PortabilityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_portability)
        setupToolbar()
        initView()
        onPreviousScreen()
    }

    fun setupToolbar() {
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.simulator_toolbar_title)
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20F
    }

    fun initView() {
        // Attaching first gives the view model this activity as its target before the three fetch
        // requests below.
        portabilityViewModel.attachView(this)

        portabilityViewModel.fetchParticipantBalance()
        portabilityViewModel.fetchSponsorBalance()
        portabilityViewModel.fetchTotalBalance()
    }

    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener() {
            onBackPressed()
            finish()
        }
    }

    override fun fetchParticipantBalance(p: Double) {
        findViewById<TextView>(R.id.tvSaldoParticipante).text = p.getCurrencyFormatDouble()
    }

    override fun fetchSponsorBalance(s: Double) {
        findViewById<TextView>(R.id.tvSaldoPatrocinadora).text = s.getCurrencyFormatDouble()
    }

    override fun fetchTotalBalance(t: Double) {
        findViewById<TextView>(R.id.tvSaldoTotal).text = t.getCurrencyFormatDouble()
    }

    override fun showEmptyBalance(value: String) {
        // Shows the message as a long toast. toast.view can be null for text toasts on newer
        // Android versions, so the background is set only when a view exists.
        val toast = Toast.makeText(this, value, Toast.LENGTH_LONG)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }
}
