/*
 * Final proof-of-life message screen. initView attaches to the view model, requests data for the
 * stored id, then wires the greeting, a store link and a finish button. The view model answers
 * through configureMessage, which shows the pin code, and through the loading toggles. The store
 * link targets whatever package name the view model returns.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.ProofLifeMessageViewModel
import javax.inject.Inject

class ProofLifeMessageFragment :
        ReregistrationBaseFragment(),
        ProofLifeMessageView {

    @Inject
    lateinit var viewModel: ProofLifeMessageViewModel

    override fun initView() {
        viewModel.attachView(this)
        viewModel.fetchProofLife(sharedPreferencesService.getIdFrg())
        configure()
    }

    override fun getLayouteResID() = R.layout.fragment_proof_life_message

    private fun configure(){
        requireView().findViewById<TextView>(R.id.tv_dear).text = getString(R.string.reregistration_proof_life_welcome,sharedPreferencesService.getUserName())

        requireView().findViewById<TextView>(R.id.tv_click).setOnClickListener {
            // Read on each tap rather than once at setup.
            val appPackageName: String = viewModel.fetchBioValidPackageName()
            try {
                // The market scheme opens an installed store app. If none handles it,
                // startActivity throws ActivityNotFoundException, and the web page below is tried
                // instead.
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$appPackageName")
                        )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                )
            }
        }

        val btnFinishReregistration = requireView().findViewById<AppCompatButton>(R.id.btn_finish_reregistration)

        btnFinishReregistration.setOnClickListener {
            // Ends the hosting activity, not only this fragment.
            reregistrationActivity.finish()
        }

        configureOnBackPressed()
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
    }

    override fun configureMessage(pinCode: String) {
        // Overwrites the pin code text each time the view model calls this.
        requireView().findViewById<TextView>(R.id.tv_pin_code).text = pinCode
    }

}
