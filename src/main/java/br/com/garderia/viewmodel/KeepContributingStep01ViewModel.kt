/*
 * Runs the first step of the keep-contributing simulation. It reads the participant's stored
 * benefit data from BenefitDataRepository and passes values and results to an attached
 * KeepContributingView. attachView should come first, because loading, results and errors all go
 * through the view. The contribution and eligibility calls use the injected repository's success
 * and error callbacks, and a success result reaches the view only while isFragmentVisible reports
 * true. Every method except attachView dereferences benefitData with !!, so that data must already
 * be loaded.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.repository.KeepContributingStep01Repository
import br.com.garderia.ui.benefitSimulator.KeepContributingManager
import br.com.garderia.ui.benefitSimulator.keepContributing.KeepContributingView
import br.com.garderia.vo.CalcContributionResponse
import br.com.garderia.vo.CalculateContributionRequest
import br.com.garderia.vo.CheckEligibilityRequest
import br.com.garderia.vo.CheckEligibilityResponse
import br.com.garderia.vo.ProjectionOptionRequest
import br.com.garderia.vo.Resource
import javax.inject.Inject

class KeepContributingStep01ViewModel @Inject constructor(private val repository: KeepContributingStep01Repository) : ViewModel() {

    var view: KeepContributingView? = null
    /**
     * Holds the repository object itself rather than a snapshot, so each call reads whatever
     * benefitData is current at that moment.
     */
    private val benefitData = BenefitDataRepository

    fun attachView(view: KeepContributingView) {
        this.view = view
    }

    fun fetchNormalEligibleDate() {
        view?.apply {
            fetchNormalEligibleDate(benefitData.benefitData!!.dataElegivelNormal)
        }
    }

    fun fetchAnticipatedEligibleDate() {
        view?.apply {
            fetchAnticipatedEligibleDate(benefitData.benefitData!!.dataElegivelAntecipada)
        }
    }

    fun fetchBasicContributionPercentage(): Double {
        return benefitData.benefitData!!.participante.percentualBasica
    }

    fun calculateBasicContribution(basica: Double) {
        // Only the basic percentage is sent and the voluntary one is zeroed, so a call with basica
        // 5.0 asks for the basic amount alone on the stored salary.
        val request = CalculateContributionRequest(salario = benefitData.benefitData!!.salario.valor, percentualContribBasica = basica, percentualContribVoluntaria = 0.0)
        view?.showLoading()
        repository.calculateContribution(request, fun(response: Resource<CalcContributionResponse?>) {
            view?.hideLoading()
            // The amount goes to the view only while the fragment is visible, and response.data is
            // assumed present on success.
            if (view?.isFragmentVisible()!!) view?.fetchBasicContribution(response.data!!.contribBasica)
        }, fun(error: String) {
            view?.hideLoading()
            view?.showError(error)
        })
    }

    fun calculateVoluntaryContribution(voluntaria: Double) {
        // This mirrors the basic calculation with the basic percentage zeroed, so the response's
        // contribVoluntaria reflects the voluntary percentage alone.
        val request = CalculateContributionRequest(salario = benefitData.benefitData!!.salario.valor, percentualContribBasica = 0.0, percentualContribVoluntaria = voluntaria)
        view?.showLoading()
        repository.calculateContribution(request, fun(response: Resource<CalcContributionResponse?>) {
            view?.hideLoading()
            if (view?.isFragmentVisible()!!) view?.fetchVoluntaryContribution(response.data!!.contribVoluntaria)
        }, fun(error: String) {
            view?.hideLoading()
            view?.showError(error)
        })
    }

    /**
     * ProjectionOptionRequest takes its arguments by position with aporte before valorEsporadico,
     * which is the reverse of this method's parameter order.
     */
    fun checkEligibility(percentualContribBasica: Double, percentualContribVoluntaria: Double, data: String, valorEsporadico: Double, aporte: Double, meses: Int) {
        val request = CheckEligibilityRequest(
            idFrg = benefitData.benefitData!!.participante.idFrg.toString(), opcaoProjecao = ProjectionOptionRequest(benefitData.benefitData!!.salario.valor, percentualContribBasica, percentualContribVoluntaria, data, aporte, valorEsporadico, meses)
        )
        view?.showLoading()
        repository.checkEligibility(request, fun(response: Resource<CheckEligibilityResponse?>) {
            view?.hideLoading()
            if (view?.isFragmentVisible()!!) {

                // The checks run in order: a non-empty elegivel text is shown as the refusal
                // first, then a non-empty mensagemValorContrib. The flow moves to step two only
                // when both are null or empty.
                if (!response.data?.elegivel.isNullOrEmpty()) {

                    // Participant not eligible.
                    view?.showNotEligibleMessage(response.data?.elegivel!!)
                } else if (!response.data?.mensagemValorContrib.isNullOrEmpty()) {

                    // Participant not eligible due to contribution's amount.

                    view?.showNotEligibleMessage(response.data?.mensagemValorContrib!!)
                } else {

                    // Participant eligible.
                    view?.populateRequest()
                    view?.showKeepContributingStep02()
                }
            }
        }, fun(error: String) {
            view?.hideLoading()
            view?.showError(error)
        })
    }

    /**
     * Prepends the stored salary to the form values and hands them all to KeepContributingManager.
     */
    fun completeStep01Form(basica: Double, voluntaria: Double, data: String, portabilidade: Double, esporadicaValor: Double, meses: Int) {
        KeepContributingManager.completedStep01Form(
            benefitData.benefitData!!.salario.valor, basica, voluntaria, data, portabilidade, esporadicaValor, meses
        )
    }
}
