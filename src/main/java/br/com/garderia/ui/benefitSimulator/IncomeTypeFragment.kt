/*
 * Runs the income-type step of the benefit simulator, where three spinners choose an income type,
 * a fixed term in years or a percentage of the balance. Each choice is recorded in the shared
 * IncomeTypeManager and passed to IncomeTypeViewModel, which reports results back through the
 * IncomeTypeView overrides here. Those overrides write the actuarial factor, monthly income and
 * estimated tax into text views. initView attaches the view model before anything else. It calls
 * updateView only after every spinner has its adapter and listener. The final-step button checks
 * that the chosen income type is complete before it navigates to the summary.
 */
package br.com.garderia.ui.benefitSimulator

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.IncomeTypeViewModel

import javax.inject.Inject

/**
 * Every override here touches views through requireView(), which throws before the view is created
 * or after it is destroyed, so these calls must happen while the view exists.
 */
class IncomeTypeFragment : BenefitSimulatorBaseFragment(), IncomeTypeView {

    /**
     * Must be injected before initView, whose first statement uses it to attach this fragment as
     * the view model's callback target.
     */
    @Inject
    lateinit var incomeTypeViewModel: IncomeTypeViewModel

    override fun getLayouteResID(): Int = R.layout.fragment_income_type

    /**
     * Fragment.isVisible is true only while the fragment is added, not hidden and attached to a
     * shown window.
     */
    override fun isFragmentVisible(): Boolean = isVisible

    override fun onResume() {
        super.onResume()
        // Both non-null assertions throw if analytics was not set up by the base class or the
        // class has no simple name; the literal is the screen name sent to Firebase.
        FirebaseAnalyticsUtil.logScreenView(
            mFirebaseAnalytics!!,
            "Opções de renda mensal",
            this::class.simpleName!!
        )
    }

    /**
     * Order matters: the view must be attached before any view-model call, and updateView runs
     * last so that any selection set back through the setter overrides finds adapters and
     * listeners already installed.
     */
    override fun initView() {
        incomeTypeViewModel.attachView(this)
        incomeTypeViewModel.showSimulatorSummary()
        configureIncomeTypeSpinner()
        configureDeadlineSpinner()
        configureAccountBalancePercentageSpinner()
        configureMessages()
        incomeTypeViewModel.updateView()
    }

    /**
     * List indices are the positions the listener and the final-step button test: 0 is a prompt, 1
     * fixed term, 2 lifetime, 3 balance percentage.
     */
    private fun configureIncomeTypeSpinner() {
        val list = listOf(
            "Selecione o tipo de renda",
            "Prazo Determinado",
            "Renda Vitalícia",
            "Percentual do Saldo"
        )

        val adapter =
            ArrayAdapter(requireContext(), R.layout.item_simulator_spinner, list)
        val spinnerIncomeType = requireView().findViewById<Spinner>(R.id.spinnerIncomeType)
        spinnerIncomeType.adapter = adapter
        // Spinner normally reports its initial selection to the listener after layout, so the case
        // 0 branch also runs when the screen first opens.
        spinnerIncomeType.setSelection(0)

        spinnerIncomeType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Every branch hides the tax and income values, so a previous result never stays
                // on screen after the income type changes. Only cases 1 to 3 store the position in
                // IncomeTypeManager, so choosing the prompt keeps the previously stored type.
                when (position) {
                    0 -> {
                        // Desabilita os spinners "Prazo Determinado" e "Percentual do Saldo"
                        requireView().findViewById<Spinner>(R.id.spinnerDeadline).visibility =
                            View.INVISIBLE
                        requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage).visibility =
                            View.INVISIBLE

                        requireView().findViewById<CardView>(R.id.cvFatorAtuarial).visibility =
                            View.GONE

                        // Puts the placeholder "0" in the factor text while its card is hidden.
                        unavailableFactor()
                        hideEstimatedTax()
                        hideMonthlyIncome()
                    }

                    1 -> {
                        // Habilita o spinner "Prazo Determinado"
                        requireView().findViewById<Spinner>(R.id.spinnerDeadline).visibility =
                            View.VISIBLE
                        // Moving the deadline spinner back to its header means no term is chosen,
                        // and its listener ignores position 0, so nothing is calculated until the
                        // user picks a term again; the check skips setSelection when it is already
                        // 0.
                        if (requireView().findViewById<Spinner>(R.id.spinnerDeadline).selectedItemPosition != 0) {
                            requireView().findViewById<Spinner>(R.id.spinnerDeadline)
                                .setSelection(0)
                        }
                        // Desabilita o spinner "Percentual do Saldo"
                        requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage).visibility =
                            View.INVISIBLE

                        requireView().findViewById<CardView>(R.id.cvFatorAtuarial).visibility =
                            View.GONE

                        hideEstimatedTax()
                        hideMonthlyIncome()
                        IncomeTypeManager.tipoRendaMensalPosition = position
                    }

                    2 -> {
                        // Desabilita os spinners "Prazo Determinado" e "Percentual do Saldo"
                        requireView().findViewById<Spinner>(R.id.spinnerDeadline).visibility =
                            View.INVISIBLE
                        requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage).visibility =
                            View.INVISIBLE
                        // Lifetime income needs no further choice, so the calculation starts as
                        // soon as this type is picked.
                        configureLifetimeIncomeType()

                        requireView().findViewById<CardView>(R.id.cvFatorAtuarial).visibility =
                            View.VISIBLE

                        hideEstimatedTax()
                        hideMonthlyIncome()
                        IncomeTypeManager.tipoRendaMensalPosition = position
                    }

                    3 -> {
                        // Desabilita os spinner "Prazo Determinado"
                        requireView().findViewById<Spinner>(R.id.spinnerDeadline).visibility =
                            View.INVISIBLE
                        // Habilita o spinner "Percentual do Saldo"
                        requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage).visibility =
                            View.VISIBLE
                        // Same reset as case 1: the percentage spinner goes back to its header and
                        // waits for a fresh choice before calculating.
                        if (requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage).selectedItemPosition != 0) {
                            requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage)
                                .setSelection(0)
                        }

                        requireView().findViewById<CardView>(R.id.cvFatorAtuarial).visibility =
                            View.GONE

                        hideEstimatedTax()
                        hideMonthlyIncome()
                        IncomeTypeManager.tipoRendaMensalPosition = position
                    }
                }
            }
        }
    }

    /**
     * Index 0 is the header; index n from 1 to 21 is n + 4 years, so index 1 is 5 years and index
     * 21 is 25 years.
     */
    private fun configureDeadlineSpinner() {
        val list = listOf(
            "Prazo Determinado",
            "5 anos",
            "6 anos",
            "7 anos",
            "8 anos",
            "9 anos",
            "10 anos",
            "11 anos",
            "12 anos",
            "13 anos",
            "14 anos",
            "15 anos",
            "16 anos",
            "17 anos",
            "18 anos",
            "19 anos",
            "20 anos",
            "21 anos",
            "22 anos",
            "23 anos",
            "24 anos",
            "25 anos",
        )

        val adapter =
            ArrayAdapter(requireContext(), R.layout.item_simulator_spinner, list)
        val spinnerDeadline = requireView().findViewById<Spinner>(R.id.spinnerDeadline)
        spinnerDeadline.adapter = adapter
        spinnerDeadline.setSelection(0)

        spinnerDeadline.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the header label and triggers nothing.
                when (position != 0) {
                    true -> {
                        IncomeTypeManager.prazoDeterminadoPosition = position
                        // The year count is read from the label text, not the position: "12 anos"
                        // splits to "12", which becomes 12. A label without a leading integer
                        // would throw NumberFormatException.
                        incomeTypeViewModel.calculateDeadline(
                            parent!!.selectedItem.toString()
                                .split(" anos")[0]
                                .trim()
                                .toInt(),
                            IncomeTypeManager.getTipoBeneficio()
                        )
                    }
                    false -> {}
                }
            }
        }
    }

    /**
     * Index 0 is the header; indices 1 to 9 run from 0.8% to 1.6% in steps of 0.1. This adapter
     * uses the platform dropdown layout, unlike the other two spinners.
     */
    private fun configureAccountBalancePercentageSpinner() {
        val list = listOf(
            "Percentual do Saldo",
            "0.8%",
            "0.9%",
            "1%",
            "1.1%",
            "1.2%",
            "1.3%",
            "1.4%",
            "1.5%",
            "1.6%",
        )

        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
        val spinnerAccountBalancePercentage =
            requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage)
        spinnerAccountBalancePercentage.adapter = adapter
        spinnerAccountBalancePercentage.setSelection(0)

        spinnerAccountBalancePercentage.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    when (position != 0) {
                        true -> {
                            IncomeTypeManager.percentualSaldoPosition = position
                            incomeTypeViewModel.calculateAccountBalancePercent(
                                parent!!.selectedItem.toString()
                                    .split("%")[0]
                                    .trim()
                                    .toDouble(),
                                IncomeTypeManager.getTipoBeneficio()
                            )
                        }
                        false -> {}
                    }
                }
            }
    }

    private fun configureLifetimeIncomeType() {
        // Runs the lifetime calculation with the current benefit type from IncomeTypeManager;
        // results come back through the view callbacks below.
        incomeTypeViewModel.calculateLifetime(1, IncomeTypeManager.getTipoBeneficio())
    }

    /**
     * Shows the card even if the income-type listener hid it, and writes the raw Double without
     * formatting, so 0.0123 appears as "0.0123".
     */
    override fun fetchActuarialFactor(value: Double) {
        requireView().findViewById<CardView>(R.id.cvFatorAtuarial).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFatorAtuarialValue).text =
            value.toString()
    }

    override fun unavailableFactor() {
        requireView().findViewById<TextView>(R.id.tvFatorAtuarialValue).text = "0"
    }

    /**
     * Puts the message in the factor value's own text view and restyles it as 14sp red text in
     * place of the number.
     */
    override fun showMonthlyIncomeSmallerThanRU(message: String) {
        requireView().findViewById<TextView>(R.id.tvFatorAtuarialValue).apply {
            text = message
            textSize = 14F
            setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        }
    }

    /**
     * The amount is shown through the getCurrencyFormatDouble extension.
     */
    override fun fetchMonthlyIncome(value: Double, tax: String) {
        requireView().findViewById<TextView>(R.id.tvRendaMensalValue).text =
            value.getCurrencyFormatDouble()
    }

    override fun hideMonthlyIncome() {
        requireView().findViewById<TextView>(R.id.tvRendaMensalValue).text =
            getString(R.string.valor_indisponivel_label)
    }

    /**
     * The percent is appended with Double.toString, so a percent of 7.5 shows as "(7.5%)" and 15
     * shows as "(15.0%)" after the formatted amount.
     */
    override fun fetchEstimatedTax(value: Double, percent: Double) {
        requireView().findViewById<TextView>(R.id.tvImpostoEstimadoValue).text =
            (value.getCurrencyFormatDouble() + " (${percent}%)")
    }

    override fun hideEstimatedTax() {
        requireView().findViewById<TextView>(R.id.tvImpostoEstimadoValue).text =
            getString(R.string.valor_indisponivel_label)
    }

    /**
     * The two info icons open explanatory dialogs. The extra texts are only ever made visible
     * here, never hidden. Benefit type 0 shows the step-three label, 1 shows the four summary
     * texts, and any other value shows neither.
     */
    private fun configureMessages() {
        val ivImpostoEstimadoInfo = requireView().findViewById<ImageView>(R.id.ivImpostoEstimadoInfo)
        ivImpostoEstimadoInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showMessage(R.string.estimated_tax_label, R.string.info_dialog_taxes_01)
            }
        })

        val ivRendaMensalInfo = requireView().findViewById<ImageView>(R.id.ivRendaMensalInfo)
        ivRendaMensalInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showMessage(R.string.monthly_income_label, R.string.info_dialog_monthly_income)
            }
        })

        // benefitType is read once when the view is set up, so a later change in IncomeTypeManager
        // does not update these labels.
        when (IncomeTypeManager.benefitType) {
            0 -> {
                val tvStep03InfoLabel = requireView().findViewById<TextView>(R.id.tvStep03InfoLabel)
                tvStep03InfoLabel.visibility = View.VISIBLE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tvSummaryBottomInfoText1).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSummaryBottomInfoText2).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSummaryBottomInfoText3).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSummaryBottomInfoText4).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Only installs the final-step click handler; the spinners are read on each click, not when
     * this runs.
     */
    override fun showSimulatorSummary() {
        requireView().findViewById<Button>(R.id.buttonFinalStep)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when {
                        // Validation depends on the income type: the prompt always fails, fixed
                        // term needs a chosen deadline, and percentage needs a chosen percentage.
                        // Lifetime (position 2) falls through to the else branch and navigates
                        // without any extra check.
                        requireView().findViewById<Spinner>(R.id.spinnerIncomeType).selectedItemPosition == 0 -> {
                            showError(getString(R.string.aviso_tipo_renda))
                        }

                        requireView().findViewById<Spinner>(R.id.spinnerIncomeType).selectedItemPosition == 1 -> {
                            if (requireView().findViewById<Spinner>(R.id.spinnerDeadline).selectedItemPosition == 0) {
                                showError(getString(R.string.aviso_prazo_determinado))
                            } else {
                                findNavController().navigate(R.id.action_summaryFragment)
                            }
                        }

                        requireView().findViewById<Spinner>(R.id.spinnerIncomeType).selectedItemPosition == 3 -> {
                            if (requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage).selectedItemPosition == 0) {
                                showError(getString(R.string.aviso_percentual))
                            } else {
                                findNavController().navigate(R.id.action_summaryFragment)
                            }
                        }

                        else -> findNavController().navigate(R.id.action_summaryFragment)
                    }
                }
            })
    }

    /**
     * The income-type listener resets the deadline and percentage spinners to 0 in cases 1 and 3.
     * The order in which these setters' selections reach their listeners therefore decides whether
     * a restored term or percentage survives.
     */
    override fun setIncomeTypeSpinner(position: Int) {
        requireView().findViewById<Spinner>(R.id.spinnerIncomeType).setSelection(position)
    }

    /**
     * Any position other than 0 makes the deadline listener store the position and recalculate.
     */
    override fun setDeadlineSpinner(position: Int) {
        requireView().findViewById<Spinner>(R.id.spinnerDeadline).setSelection(position)
    }

    /**
     * Any position other than 0 makes the percentage listener store the position and recalculate.
     */
    override fun setAccountBalancePercentageSpinner(position: Int) {
        requireView().findViewById<Spinner>(R.id.spinnerAccountBalancePercentage)
            .setSelection(position)
    }
}
