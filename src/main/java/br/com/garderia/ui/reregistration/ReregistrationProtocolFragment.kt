/*
 * Screen showing a reregistration protocol code. initView attaches to the view model, requests
 * data for the stored id, and makes both the finish button and the back button close the activity.
 * showProtocol writes the received text into tv_pin_code, and loading toggles an inline progress
 * view.
 */
package br.com.garderia.ui.reregistration

import android.view.View

import br.com.garderia.R
import br.com.garderia.viewmodel.reregistration.ReregistrationProtocolViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_reregistration_protocol.view.*

class ReregistrationProtocolFragment : ReregistrationBaseFragment(), ReregistrationProtocolView {

    @Inject
    lateinit var viewModel: ReregistrationProtocolViewModel

    override fun getLayouteResID(): Int = R.layout.fragment_reregistration_protocol

    override fun initView() {
        viewModel.attachView(this)
        viewModel.fetchReregistrationMessage(sharedPreferencesService.getIdFrg())
        requireView().btn_finish_reregistration.setOnClickListener { reregistrationActivity.finish() }
        configureOnBackPressed()
    }

    override fun hideLoading() {
        requireView().progress?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        requireView().progress?.visibility = View.VISIBLE
    }

    override fun showProtocol(protocol: String) {
        requireView().tv_pin_code.text = protocol
    }


}
