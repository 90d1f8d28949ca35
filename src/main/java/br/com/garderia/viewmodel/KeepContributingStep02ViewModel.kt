/*
 * Runs the second step. It shows the participant and sponsor contribution totals from stored
 * benefit data and requests a projected account balance. The balance request combines the
 * participant id from BenefitDataRepository, the form values held in KeepContributingManager and
 * the payment choices from PaymentMethodManager, so all three must be filled before
 * fetchFutureEstimatedBalance runs. A usable response fills the view's pie chart and balance
 * fields and is stored in FutureContributionsManager. populateContributionsList later reads that
 * stored list.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.repository.KeepContributingStep02Repository
import br.com.garderia.ui.benefitSimulator.FutureContributionsManager
import br.com.garderia.ui.benefitSimulator.KeepContributingManager
import br.com.garderia.ui.benefitSimulator.PaymentMethodManager
import br.com.garderia.ui.benefitSimulator.keepContributing.KeepContributingStep02View
import br.com.garderia.vo.AccountBalanceEstimateRequest
import br.com.garderia.vo.AccountBalanceEstimateResponse
import br.com.garderia.vo.BenefitOptionRequest
import br.com.garderia.vo.ProjectionOptionRequest
import br.com.garderia.vo.Resource
import javax.inject.Inject

class KeepContributingStep02ViewModel @Inject constructor(private val repository: KeepContributingStep02Repository) : ViewModel() {

    var view: KeepContributingStep02View? = null

    fun attachView(view: KeepContributingStep02View) {
        this.view = view
    }

    fun fetchParticipantContrib() {
        view?.apply {
            fetchParticipantContrib(BenefitDataRepository.benefitData!!.contribParticipante)
        }
    }

    fun fetchSponsorContrib() {
        view?.apply {
            fetchSponsorContrib(BenefitDataRepository.benefitData!!.contribPatrocinadora)
        }
    }

    fun fetchFutureEstimatedBalance() {

        val request = AccountBalanceEstimateRequest(
            idFrg = BenefitDataRepository.benefitData!!.participante.idFrg,
            opcaoProjecao = ProjectionOptionRequest(
                KeepContributingManager.salario, KeepContributingManager.percentualContribBasica, KeepContributingManager.percentualContribVoluntaria,
                KeepContributingManager.dataAposentadoriaPrevista, KeepContributingManager.aporte,
                KeepContributingManager.valorContribEsporadica, KeepContributingManager.mesesContribEsporadica
            ),
            opcaoBeneficio = BenefitOptionRequest(PaymentMethodManager.getPgtoVista(), PaymentMethodManager.getPercentualPagto(), 0, 0, 0.0)
        )

        view?.showLoading()
        repository.calculateAccountBalanceEstimate(request, fun(response: Resource<AccountBalanceEstimateResponse?>) {

            view?.hideLoading()

            // A response counts as usable only if data is non-null, saldoTotal is not exactly 0.0
            // and the future contributions list is non-empty. For example, a saldoTotal of 0.0
            // falls through to the generic error message.
            if (response.data != null && response.data?.saldoTotal != 0.0 && response.data?.contribuicoesFuturas?.isNotEmpty()!!) {

                // Ported resources are the closed and open amounts added together, for example
                // 1000.0 + 500.0 = 1500.0. The sum becomes a pie slice and is passed to
                // fetchResource.
                val portability = BenefitDataRepository.benefitData!!.recursosPortadosFechada + BenefitDataRepository.benefitData!!.recursosPortadosAberta

                // The FutureContributionsManager updates below are inside this check, so a
                // response that arrives while the fragment is hidden stores nothing and earlier
                // values stay.
                if (view?.isFragmentVisible()!!) {
                    view?.apply {

                        // Setup pie chart.
                        setupPieChart(
                            BenefitDataRepository.benefitData!!.contribParticipante.toFloat(),
                            BenefitDataRepository.benefitData!!.contribPatrocinadora.toFloat(),
                            response.data!!.totalProjetado.toFloat(),
                            response.data!!.aporteTotal.toFloat(),
                            portability.toFloat()
                        )
                        fetchTotalEstimatedBalance(response.data!!.saldoTotal)
                        FutureContributionsManager.setSaldoEstimadoTotal(response.data!!.saldoTotal)
                        fetchFutureEstimatedBalance(response.data!!.totalProjetado)
                        FutureContributionsManager.setSaldoEstimadoFuturo(response.data!!.totalProjetado)
                        FutureContributionsManager.setContribList(response.data!!.contribuicoesFuturas)
                        // fetchPortability receives the response's aporteTotal, while the locally
                        // summed portability goes to fetchResource.
                        fetchPortability(response.data!!.aporteTotal)
                        fetchResource(portability)
                    }
                }
            } else view?.showError("Ocorreu um erro.\nTente novamente mais tarde.")
        }, fun(error: String) {
            view?.hideLoading()
            view?.showError(error)
        })
    }

    /**
     * Returns true only when a list was stored by an earlier successful
     * fetchFutureEstimatedBalance on a visible fragment and that list has entries.
     */
    fun populateContributionsList() = FutureContributionsManager.getContribList().isNotEmpty()
}
