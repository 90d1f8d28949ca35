/*
 * Drives the benefit simulator's payment-method step. It reads the tax regime from
 * BenefitDataRepository and records the chosen lump-sum option and percentage in
 * PaymentMethodManager. It also asks the repository for the income tax on that lump sum.
 * calculateInstallments computes and shows the value, then chains into the tax request; updateView
 * reads the recorded choices back to restore the spinners.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.repository.PaymentMethodRepository
import br.com.garderia.ui.benefitSimulator.FutureContributionsManager
import br.com.garderia.ui.benefitSimulator.PaymentMethodManager
import br.com.garderia.ui.benefitSimulator.PaymentMethodView
import br.com.garderia.vo.CalculateIrRequest

import javax.inject.Inject

class PaymentMethodViewModel @Inject constructor(
    private val repository: PaymentMethodRepository
) : ViewModel() {

    var view: PaymentMethodView? = null

    fun attachView(view: PaymentMethodView) {
        this.view = view
    }

    fun fetchTaxRegime() {

        // Requires benefitData to be loaded; a regime whose text is empty hides the regime field
        // instead.
        if (BenefitDataRepository.benefitData!!.participante.regimeTributacao.toString().isNotEmpty()) {
            view?.fetchTaxRegime(BenefitDataRepository.benefitData!!.participante.regimeTributacao.toString())
        } else {
            view?.hideTaxRegime()
        }
    }

    fun setPgtoVista(value: Int) {
        PaymentMethodManager.setPgtoVista(value)
    }

    fun clearPaymentMethod() {
        PaymentMethodManager.clear()
    }

    fun calculateInstallments(balancePercent: Double) {
        PaymentMethodManager.setPercentualPagtoVista(balancePercent)
        // The lump sum is the estimated total balance times the percentage, e.g. 200000.0 at 25.0
        // gives 50000.0.
        val parcela = FutureContributionsManager.getSaldoEstimadoTotal() * (balancePercent / 100)
        PaymentMethodManager.setValorParcelaVista(parcela)
        view?.fetchInstallments(parcela)
        // The third argument is fixed at 0.0; only the computed lump sum changes between requests.
        buildIrRequest(CalculateIrRequest(
            BenefitDataRepository.benefitData!!.participante.idFrg,
            BenefitDataRepository.benefitData!!.participante.regimeTributacao.toString(),
            0.0,
            parcela,
            BenefitDataRepository.benefitData!!.funcionario.idade)
        )

    }

    private fun buildIrRequest(irRequest: CalculateIrRequest) {
        view?.showLoading()
        repository.calculateIR(
            irRequest,
            { response ->
                view?.hideLoading()
                // Results are dropped unless the fragment reports itself visible, and then the
                // stored tax is not updated either.
                if (view?.isFragmentVisible()!!) {
                    // Only the first rate is shown; an empty rate list leaves both the screen and
                    // the stored tax as they were.
                    if (response.data!!.aliquotasParcelaVista.isNotEmpty()) {
                        PaymentMethodManager.setIRPagtoVista(response.data.impostoParcelaVista)
                        view?.fetchEstimatedTax(
                            response.data.impostoParcelaVista,
                            response.data.aliquotasParcelaVista[0].percentual
                        )
                    }
                }
            },
            { error ->
                view?.hideLoading()
                view?.showError(error)
            }
        )
    }

    fun updateView() {
        // Zero means no option chosen; the percentage is truncated to Int, so 12.5 restores as 12.
        if (PaymentMethodManager.getPgtoVista() != 0) {
            view?.setPaymentMethodSpinner(PaymentMethodManager.getPgtoVista())
            if (PaymentMethodManager.getPercentualPagto() != 0.00) {
                view?.setPercentageSpinner(PaymentMethodManager.getPercentualPagto().toInt())
            }
        }
    }
}
