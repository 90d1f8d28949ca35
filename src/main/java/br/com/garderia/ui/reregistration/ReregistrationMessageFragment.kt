/*
 * Shows one of several fixed reregistration messages. initView attaches the fragment to its view
 * model, requests the message for the stored id and makes back close the activity. Each
 * configureMessage callback puts a string resource into tv_message, while loading toggles an
 * inline progress view instead of the base dialog.
 */
package br.com.garderia.ui.reregistration

import android.view.View

import br.com.garderia.R
import br.com.garderia.viewmodel.reregistration.ReregistrationMessageViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_reregistration_message.view.*

class ReregistrationMessageFragment : ReregistrationBaseFragment(), ReregistrationMessageView {

    @Inject
    lateinit var viewModel: ReregistrationMessageViewModel

    override fun getLayouteResID(): Int = R.layout.fragment_reregistration_message

    override fun initView() {
        viewModel.attachView(this)
        viewModel.fetchReregistrationMessage(sharedPreferencesService.getIdFrg())
        configureOnBackPressed()
    }

    override fun hideLoading() {
        requireView().progress?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        requireView().progress?.visibility = View.VISIBLE
    }

    override fun configureMessage01() {
        // getText keeps any styling in the resource, unlike getString.
        requireView().tv_message.text = getText(R.string.reregistration_message_01)
    }

    override fun configureMessage03() {
        requireView().tv_message.text = getText(R.string.reregistration_message_02)
    }

    override fun configureMessage04() {
        requireView().tv_message.text = getText(R.string.reregistration_message_04)
    }


}
