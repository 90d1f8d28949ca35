/*
 * Lets the user decide whether to take a lump-sum payment and, if so, pick a percentage from 1% to
 * 25%. The screen shows the tax regime, installment value and estimated tax. It implements
 * PaymentMethodView for an injected PaymentMethodViewModel, whose results come back through the
 * fetch/hide/set callbacks. Spinner changes feed setPgtoVista, clearPaymentMethod and
 * calculateInstallments. The continue button only navigates on to the income-type step once the
 * choices are complete.
 */
package br.com.garderia.ui.benefitSimulator

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.PaymentMethodViewModel

import javax.inject.Inject

class PaymentMethodFragment : BenefitSimulatorBaseFragment(), PaymentMethodView {

    /**
     * Being lateinit, this must be injected before initView runs, or the first access throws.
     */
    @Inject
    lateinit var paymentMethodViewModel: PaymentMethodViewModel

    override fun getLayouteResID(): Int = R.layout.fragment_payment_method

    override fun isFragmentVisible() = this.isVisible

    /**
     * Logs a screen view on every resume. The !! requires mFirebaseAnalytics to be set by then.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.logScreenView(
            mFirebaseAnalytics!!,
            "Saque a vista",
            this::class.simpleName!!
        )
    }

    /**
     * attachView comes first so that callbacks from fetchTaxRegime reach this fragment. updateView
     * comes last, after both spinners have adapters and listeners. Any selection it triggers
     * therefore lands on populated spinners and runs the listeners.
     */
    override fun initView() {
        paymentMethodViewModel.attachView(this)
        paymentMethodViewModel.fetchTaxRegime()
        fetchPaymentMethodSpinner()
        fetchPercentageSpinner()
        onContinueButtonClick()
        configureMessages()
        paymentMethodViewModel.updateView()
    }

    /**
     * An exact "P" in any case selects the progressive label. Any other value containing "R" or
     * "r" (for example "R") selects the regressive label. Anything else leaves the text unchanged.
     */
    override fun fetchTaxRegime(value: String) {
        if (value.equals("P", true)) {
            requireView().findViewById<TextView>(R.id.tvRegimeTributacaoValue).text =
                getString(R.string.regime_tributacao_progressivo)
        } else if (value.contains("R", true)) {
            requireView().findViewById<TextView>(R.id.tvRegimeTributacaoValue).text =
                getString(R.string.regime_tributacao_regressivo)
        }
    }

    override fun hideTaxRegime() {
        requireView().findViewById<TextView>(R.id.tvRegimeTributacaoValue).text =
            getString(R.string.regime_indisponivel)
    }

    override fun fetchInstallments(value: Double) {
        requireView().findViewById<TextView>(R.id.tvParcelaPagtoValue).text =
            value.getCurrencyFormatDouble()
    }

    override fun hideInstallments() {
        requireView().findViewById<TextView>(R.id.tvParcelaPagtoValue).text =
            getString(R.string.valor_indisponivel_label)
    }

    override fun fetchEstimatedTax(value: Double, percent: Double) {
        // For example, value 150.0 with percent 15.0 gives the formatted currency followed by "
        // (15.0%)", since a Double interpolates with its decimal part.
        val estimatedTax = value.getCurrencyFormatDouble() + " ($percent%)"
        requireView().findViewById<TextView>(R.id.tvIREstimadoValue).text = estimatedTax
    }

    override fun hideEstimatedTax() {
        requireView().findViewById<TextView>(R.id.tvIREstimadoValue).text =
            getString(R.string.valor_indisponivel_label)
    }

    override fun setPaymentMethodSpinner(position: Int) {
        requireView().findViewById<Spinner>(R.id.spinnerPaymentMethod).setSelection(position)
    }

    override fun setPercentageSpinner(position: Int) {
        requireView().findViewById<Spinner>(R.id.spinnerPercentage).setSelection(position)
    }

    /**
     * Index 0 is a prompt rather than a choice, index 1 means yes and index 2 means no. The
     * continue button and the listener below both rely on these positions.
     */
    private fun fetchPaymentMethodSpinner() {
        val list = listOf(
            "Pagamento \u00e0 vista",
            "Sim",
            "N\u00e3o"
        )

        val adapter = ArrayAdapter(requireContext(), R.layout.item_simulator_spinner, list)

        requireView().findViewById<Spinner>(R.id.spinnerPaymentMethod).adapter = adapter
        requireView().findViewById<Spinner>(R.id.spinnerPaymentMethod).setSelection(0)

        requireView().findViewById<Spinner>(R.id.spinnerPaymentMethod)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {

                    // Yes makes the percentage spinner usable and marks the lump sum as chosen.
                    1 -> {
                        requireView().findViewById<Spinner>(R.id.spinnerPercentage).visibility =
                            View.VISIBLE
                        // Any earlier percentage is reset to the prompt so the user must pick
                        // again. The percentage listener ignores position 0, so this reset does
                        // not start a calculation.
                        if (requireView().findViewById<Spinner>(R.id.spinnerPercentage).selectedItemPosition != 0)
                            requireView().findViewById<Spinner>(R.id.spinnerPercentage)
                                .setSelection(0)
                        paymentMethodViewModel.setPgtoVista(1)
                    }

                    // No hides the percentage choice and its displayed results, sets the flag to 0
                    // and clears the view model's payment data.
                    2 -> {
                        requireView().findViewById<Spinner>(R.id.spinnerPercentage).visibility =
                            View.INVISIBLE
                        hideEstimatedTax()
                        hideInstallments()
                        paymentMethodViewModel.setPgtoVista(0)
                        paymentMethodViewModel.clearPaymentMethod()
                    }

                    // The prompt clears the same displays and data as "no" but leaves the
                    // setPgtoVista flag at its last value.
                    0 -> {
                        requireView().findViewById<Spinner>(R.id.spinnerPercentage).visibility =
                            View.INVISIBLE
                        hideEstimatedTax()
                        hideInstallments()
                        paymentMethodViewModel.clearPaymentMethod()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun fetchPercentageSpinner() {

        // Index 0 is the prompt and index n stands for n%, up to 25%. The listener parses the
        // label text, so each entry must keep the number-then-% form.
        val list = listOf(
            "Percentual",
            "1%",
            "2%",
            "3%",
            "4%",
            "5%",
            "6%",
            "7%",
            "8%",
            "9%",
            "10%",
            "11%",
            "12%",
            "13%",
            "14%",
            "15%",
            "16%",
            "17%",
            "18%",
            "19%",
            "20%",
            "21%",
            "22%",
            "23%",
            "24%",
            "25%",
        )

        val adapter = ArrayAdapter(requireContext(), R.layout.item_simulator_spinner, list)

        requireView().findViewById<Spinner>(R.id.spinnerPercentage).adapter = adapter
        requireView().findViewById<Spinner>(R.id.spinnerPercentage).setSelection(0)

        requireView().findViewById<Spinner>(R.id.spinnerPercentage)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // For example, "12%" split on "%" gives "12", which becomes 12.0 for
                // calculateInstallments. The prompt at position 0 is skipped.
                if (position != 0) {
                    val percentage = parent!!.selectedItem.toString().split("%")[0].toDouble()
                    paymentMethodViewModel.calculateInstallments(percentage)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The method spinner must not be on its prompt. If the answer is yes, a percentage must also
     * be chosen. The answer no proceeds straight to navigation.
     */
    private fun onContinueButtonClick() {
        requireView().findViewById<Button>(R.id.buttonStep03).setOnClickListener {

            if (requireView().findViewById<Spinner>(R.id.spinnerPaymentMethod)
                    .selectedItemPosition == 0
            ) {
                showError(getString(R.string.aviso_pagamento_a_vista))
                return@setOnClickListener
            }

            if (requireView().findViewById<Spinner>(R.id.spinnerPaymentMethod)
                    .selectedItemPosition == 1
            ) {
                if (requireView().findViewById<Spinner>(R.id.spinnerPercentage)
                        .selectedItemPosition == 0
                ) {
                    showError(getString(R.string.aviso_percentual))
                    return@setOnClickListener
                }
            }

            findNavController().navigate(R.id.action_incomeTypeFragment)
        }
    }

    /**
     * The info icon opens the estimated-tax explanation dialog. The visible texts depend on
     * IncomeTypeManager.benefitType at the moment the view is built, so that value must already be
     * set.
     */
    private fun configureMessages() {
        requireView().findViewById<ImageView>(R.id.ivIREstimadoInfo).setOnClickListener {
            showMessage(
                R.string.imposto_estimado_label,
                R.string.info_dialog_taxes_02
            )
        }

        when (IncomeTypeManager.benefitType) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tvStep03InfoLabel).visibility =
                    View.VISIBLE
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
}
