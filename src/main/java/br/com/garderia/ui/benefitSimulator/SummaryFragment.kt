/*
 * Shows the closing summary of a benefit simulation by writing values into the views of
 * fragment_summary through the SummaryView methods. initView sets which cards are visible from the
 * benefit type, registers this fragment with the injected SummaryViewModel and then issues each of
 * its requests. Most callbacks read fetchBenefitType() again and write either to the standard card
 * fields (type 0) or to the retirement card fields (type 1). Any other value leaves those fields
 * as they were. Amounts are shown as currency through getCurrencyFormatDouble, and the end button
 * closes the hosting activity.
 */
package br.com.garderia.ui.benefitSimulator

import android.view.View
import br.com.garderia.R
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.SummaryViewModel
import kotlinx.android.synthetic.main.fragment_summary.view.*
import javax.inject.Inject

class SummaryFragment : BenefitSimulatorBaseFragment(), SummaryView {

    /**
     * Must be injected before initView runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var summaryViewModel: SummaryViewModel

    /**
     * Uses Fragment.isVisible, which is true only while the fragment is added, not hidden, and its
     * view is attached and visible.
     */
    override fun isFragmentVisible() = isVisible

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not only the first. Either !! throws
        // NullPointerException if mFirebaseAnalytics is null or if the class has no simple name,
        // which happens for anonymous classes. Here the name is "SummaryFragment".
        FirebaseAnalyticsUtil.logScreenView(
            mFirebaseAnalytics!!,
            "Resumo da simulação",
            this::class.simpleName!!
        )
    }

    override fun initView() {
        // The cards are shown or hidden first, then attachView registers this fragment with the
        // view model before any fetch request is made.
        showCorrectSummaryCardViews()
        summaryViewModel.attachView(this)
        summaryViewModel.fetchPersonalInfoSummary()
        summaryViewModel.fetchPaymentMonthlyIncome()
        summaryViewModel.fetchBenefitSummary()
        summaryViewModel.finishSimulation()
        summaryViewModel.fetchRecursosPortados()
    }

    // Benefit type 0 shows the personal info cards, type 1 the retirement card
    private fun showCorrectSummaryCardViews() {
        // For any value other than 0 or 1, every card keeps the visibility it has in the layout.
        when (summaryViewModel.fetchBenefitType()) {
            0 -> {
                requireView().cvPersonalInfo.visibility = View.VISIBLE
                requireView().cvPaymentAndMonthlyIncome.visibility = View.VISIBLE
                requireView().cvPaymentAndMonthlyIncomeRetirement.visibility = View.GONE
            }
            1 -> {
                requireView().cvPersonalInfo.visibility = View.GONE
                requireView().cvPaymentAndMonthlyIncome.visibility = View.GONE
                requireView().cvPaymentAndMonthlyIncomeRetirement.visibility = View.VISIBLE
            }
        }
    }

    override fun getPersonalInfoSummary(
        name: String,
        idFrg: String,
        retirementDate: String,
        basicContribPercent: String,
        voluntaryContribPercent: String,
        sporadicContribMonths: String,
        sporadicContribValue: String,
        portabilityValue: String
    ) {
        when (summaryViewModel.fetchBenefitType()) {
            0 -> {
                // The check is a case-sensitive substring test. Text containing "Não" is shown as
                // given, and anything else gets a percent sign, so "5" becomes "5%".
                val voluntaryContributionPercent =
                    if (!voluntaryContribPercent.contains("Não")) "$voluntaryContribPercent%" else {
                        voluntaryContribPercent
                    }
                requireView().tvNameValue.text = name
                requireView().tvIdFrgValue.text = idFrg
                requireView().tvRetirementDateValue.text = retirementDate
                requireView().tvBasicContribValue.text = "$basicContribPercent%"
                requireView().tvVoluntaryContribValue.text = voluntaryContributionPercent
                // The same pattern applies here: text containing "Nenhuma" is shown as is, and a
                // count such as "3" becomes "3 meses".
                if (sporadicContribMonths.contains("Nenhuma"))
                    requireView().tvSporadicContribMonthsValue.text = sporadicContribMonths
                else
                    requireView().tvSporadicContribMonthsValue.text = "$sporadicContribMonths meses"
                // Both values arrive as strings and are formatted through the String overload of
                // getCurrencyFormatDouble.
                requireView().tvSporadicContribCurrencyValue.text =
                    sporadicContribValue.getCurrencyFormatDouble()
                requireView().tvPortabilidadeValue.text =
                    portabilityValue.getCurrencyFormatDouble()
            }
            // The retirement card shows only the name and the id, and the other parameters are
            // ignored for this type.
            1 -> {
                requireView().tvFullNameValue.text = name
                requireView().tvIdFrgValueRetirement.text = idFrg
            }
        }

    }

    override fun getPaymentDeadline(
        fullPayment: String,
        balancePaymentPercent: Double,
        monthlyIncomeType: String,
        deadline: String
    ) {
        when (summaryViewModel.fetchBenefitType()) {
            0 -> {
                requireView().tvPaymentMethodValue.text = fullPayment
                // The split keeps only the text before ".0", which trims the decimal from whole
                // numbers. For example, 30.0 gives "30.0", which splits into "30" and "", so the
                // field shows "30%". A value of 12.5 contains no ".0" and shows as "12.5%".
                requireView().tvInstallmentPercentValue.text =
                    "${balancePaymentPercent.toString().split(".0")[0]}%"
                requireView().tvMonthlyIncomeTypeValue.text = monthlyIncomeType
                // The deadline label repeats the monthly income type instead of a fixed caption.
                requireView().tvDeadlineLabel.text = monthlyIncomeType
                requireView().tvDeadlineValue.text = deadline
            }
            1 -> {
                requireView().tvPaymentMethodValueRetirement.text = fullPayment
                requireView().tvInstallmentPercentValueRetirement.text =
                    "${balancePaymentPercent.toString().split(".0")[0]}%"
                requireView().tvMonthlyIncomeTypeValueRetirement.text = monthlyIncomeType
                requireView().tvDeadlineLabelRetirement.text = monthlyIncomeType
                requireView().tvDeadlineValueRetirement.text = deadline
            }
        }
    }

    /**
     * This follows the same layout as getPaymentDeadline, except that the deadline value field
     * holds the balance percentage text.
     */
    override fun getPaymentBalancePercentage(
        fullPayment: String,
        balancePaymentPercent: Double,
        monthlyIncomeType: String,
        balancePercentage: String
    ) {
        when (summaryViewModel.fetchBenefitType()) {
            0 -> {
                requireView().tvPaymentMethodValue.text = fullPayment
                requireView().tvInstallmentPercentValue.text =
                    "${balancePaymentPercent.toString().split(".0")[0]}%"
                requireView().tvMonthlyIncomeTypeValue.text = monthlyIncomeType
                requireView().tvDeadlineLabel.text = monthlyIncomeType
                requireView().tvDeadlineValue.text = balancePercentage
            }
            1 -> {
                requireView().tvPaymentMethodValueRetirement.text = fullPayment
                requireView().tvInstallmentPercentValueRetirement.text =
                    "${balancePaymentPercent.toString().split(".0")[0]}%"
                requireView().tvMonthlyIncomeTypeValueRetirement.text = monthlyIncomeType
                requireView().tvDeadlineLabelRetirement.text = monthlyIncomeType
                requireView().tvDeadlineValueRetirement.text = balancePercentage
            }

        }
    }

    /**
     * For lifetime payment, the label is replaced with the actuarial factor caption from
     * resources, and the value shows actuarialFactor.
     */
    override fun getPaymentLifetime(
        fullPayment: String,
        balancePaymentPercent: Double,
        monthlyIncomeType: String,
        actuarialFactor: String
    ) {
        when (summaryViewModel.fetchBenefitType()) {
            0 -> {
                requireView().tvPaymentMethodValue.text = fullPayment
                requireView().tvInstallmentPercentValue.text =
                    "${balancePaymentPercent.toString().split(".0")[0]}%"
                requireView().tvMonthlyIncomeTypeValue.text = monthlyIncomeType
                // getString needs the fragment to be attached to a context, just as requireView
                // needs the fragment's view to exist.
                requireView().tvDeadlineLabel.text = getString(R.string.fator_atuarial_label)
                requireView().tvDeadlineValue.text = actuarialFactor
            }
            1 -> {
                requireView().tvPaymentMethodValueRetirement.text = fullPayment
                requireView().tvInstallmentPercentValueRetirement.text =
                    "${balancePaymentPercent.toString().split(".0")[0]}%"
                requireView().tvMonthlyIncomeTypeValueRetirement.text = monthlyIncomeType
                requireView().tvDeadlineLabelRetirement.text =
                    getString(R.string.fator_atuarial_label)
                requireView().tvDeadlineValueRetirement.text = actuarialFactor
            }
        }
    }

    /**
     * Unlike the other callbacks, this one does not branch on the benefit type and always writes
     * to the same set of fields.
     */
    override fun getBenefitSummary(
        participantContrib: Double,
        sponsorContrib: Double,
        futureBalance: Double,
        totalBalance: Double,
        taxRegime: String?,
        referenceUnitValue: Double,
        installmentValue: Double,
        installmentTaxValue: Double,
        monthlyIncomeValue: Double,
        monthlyBenefitTaxValue: Double,
        benefitDeadline: String?
    ) {
        requireView().tvParticipantContribValue.text =
            participantContrib.getCurrencyFormatDouble()
        requireView().tvSponsorContribValue.text =
            sponsorContrib.getCurrencyFormatDouble()
        requireView().tvFutureEstimatedBalanceValue.text =
            futureBalance.getCurrencyFormatDouble()
        requireView().tvTotalEstimatedBalanceValue.text =
            totalBalance.getCurrencyFormatDouble()
        // taxRegime may be null, and TextView treats null text as empty.
        requireView().tvTaxRegimeValue.text = taxRegime
        requireView().tvReferenceUnitValue.text = referenceUnitValue.getCurrencyFormatDouble()
        requireView().tvInstallmentValue.text = installmentValue.getCurrencyFormatDouble()
        requireView().tvInstallmentTaxValue.text = installmentTaxValue.getCurrencyFormatDouble()
        requireView().tvMonthlyIncomeValue.text = monthlyIncomeValue.getCurrencyFormatDouble()
        requireView().tvMonthlyBenefitTaxValue.text = monthlyBenefitTaxValue.getCurrencyFormatDouble()
        // Only an exact empty string hides the deadline row. A null value fails this test, so the
        // row becomes visible with empty text.
        if (benefitDeadline == "") {
            requireView().tvBenefitDeadlineLabel.visibility = View.GONE
            requireView().tvBenefitDeadlineValue.visibility = View.GONE
        } else {
            requireView().tvBenefitDeadlineLabel.visibility = View.VISIBLE
            requireView().tvBenefitDeadlineValue.visibility = View.VISIBLE
            requireView().tvBenefitDeadlineValue.text = benefitDeadline
        }
    }

    /**
     * This shows the ported resources amount formatted as currency.
     */
    override fun fetchRecursosPortados(value: Double) {
        requireView().tvRecursosPortadosValue.text = value.getCurrencyFormatDouble()
    }

    override fun finishSimulation() {
        // This only attaches the click listener. The screen closes only when the button is
        // pressed, which finishes the hosting activity.
        requireView().buttonEndSimulation.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Supplies R.layout.fragment_summary, whose views the synthetic accessors used above refer to.
     */
    override fun getLayouteResID(): Int {
        return R.layout.fragment_summary
    }
}
