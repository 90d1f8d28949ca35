/*
 * Entry screen of the benefit simulator. It registers itself with the injected view model, asks it
 * for simulator options, and shows or hides two option cards through the BenefitSimulatorView
 * methods. When tapped, each card clears PaymentMethodManager and IncomeTypeManager, sets a
 * benefit type and navigates to its first step. A separate area opens
 * InstituteInformationActivity.
 */
package br.com.garderia.ui.benefitSimulator

import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.benefitSimulator.instituteInformation.InstituteInformationActivity
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.BenefitSimulatorViewModel

import javax.inject.Inject

class BenefitSimulatorFragment : BenefitSimulatorBaseFragment(),
    BenefitSimulatorView {

    @Inject
    lateinit var benefitSimulatorViewModel: BenefitSimulatorViewModel

    override fun getLayouteResID(): Int = R.layout.fragment_benefit_simulator

    override fun initView() {
        // Attaching before fetchSimulatorOptions means the view model already holds this view when
        // the fetch starts.
        benefitSimulatorViewModel.attachView(this)

        benefitSimulatorViewModel.fetchSimulatorOptions()
        requireView().findViewById<ConstraintLayout>(R.id.clInformacoesInstituto)
                .setOnClickListener { startActivity(Intent(context, InstituteInformationActivity::class.java)) }
    }

    override fun isFragmentVisible() = isVisible

    override fun onResume() {
        super.onResume()
        // mFirebaseAnalytics is set in onViewCreated, which comes before onResume, so the !! holds
        // here.
        FirebaseAnalyticsUtil.logScreenView(
                mFirebaseAnalytics!!,
                "Simulador de benefício",
                this::class.simpleName!!
        )
    }

    /**
     * Only visibility and click handling are set here, and each call replaces the previous click
     * listener.
     */
    override fun showKeepContrib() {
        requireView().findViewById<ConstraintLayout>(R.id.clContinuarContrib)
            .apply {
                this.isVisible = true
            }
        requireView().findViewById<ConstraintLayout>(R.id.clContinuarContrib)
                .setOnClickListener {
                    // Shared state is cleared before setTipoBeneficio(0), so values left from an
                    // earlier run do not carry into this flow.
                    PaymentMethodManager.clear()
                    IncomeTypeManager.clear()
                    IncomeTypeManager.setTipoBeneficio(0)

                    findNavController().navigate(R.id.action_keepContributingStep01Fragment)
                }
    }

    override fun showToRetire() {
        requireView().findViewById<ConstraintLayout>(R.id.clQueroAposentar)
                .apply {
                    this.isVisible = true
                }
        requireView().findViewById<ConstraintLayout>(R.id.clQueroAposentar)
                .setOnClickListener {
                    PaymentMethodManager.clear()
                    IncomeTypeManager.clear()
                    // The retirement path passes 1 where the keep-contributing path passes 0.
                    IncomeTypeManager.setTipoBeneficio(1)
                    findNavController().navigate(R.id.action_retirementStep01Fragment)
                }
    }

    override fun hideContrib() {
        requireView().findViewById<ConstraintLayout>(R.id.clContinuarContrib)
                .apply {
                    this.isVisible = false
                }
    }

    override fun hideRetirement() {
        requireView().findViewById<ConstraintLayout>(R.id.clQueroAposentar)
                .apply {
                    this.isVisible = false
                }
    }
}
