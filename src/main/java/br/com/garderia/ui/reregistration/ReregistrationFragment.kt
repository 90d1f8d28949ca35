/*
 * Opening reregistration screen. It passes itself to its view model as a ReregistrationView and
 * requests data for the id stored in shared preferences. Its callbacks toggle an inline progress
 * indicator or navigate to the protocol, message, start or proof-of-life screen. An error shows
 * the toast and then closes the whole activity.
 */
package br.com.garderia.ui.reregistration

import android.view.View

import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.reregistration.ReregistrationViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_reregistration.view.*

class ReregistrationFragment : ReregistrationBaseFragment(), ReregistrationView {

    @Inject
    lateinit var viewModel: ReregistrationViewModel

    override fun onResume() {
        super.onResume()
        // onViewCreated has already set mFirebaseAnalytics by the time onResume runs, so the
        // non-null assertion holds.
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Recadastramento",
            this::class.simpleName!!
        )
    }

    override fun getLayouteResID(): Int = R.layout.fragment_reregistration

    override fun initView() {
        viewModel.attachView(this)
        viewModel.fetchReregistration(sharedPreferencesService.getIdFrg())
    }

    // Uses the layout's progress view in place of the base class's dialog, so this fragment never
    // builds that dialog.
    override fun hideLoading() {
        requireView().progress?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        requireView().progress?.visibility = View.VISIBLE
    }

    override fun showReregistrationProtocol() {
        findNavController().navigate(R.id.action_to_reregistrationProtocolFragment)
    }

    override fun showReregistrationMessage() {
        findNavController().navigate(R.id.action_to_reregistrationMessageFragment)
    }

    override fun showReregistrationStart() {
        findNavController().navigate(R.id.action_to_reregistrationStartFragment)
    }

    override fun showProofLife() {
        findNavController().navigate(R.id.action_to_proofLifeFragment)
    }

    override fun showError(message: String) {
        super.showError(message)
        reregistrationActivity.finish()
    }
}
