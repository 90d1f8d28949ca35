/*
 * Feeds the retirement screen with balances read from the shared
 * BenefitDataRepository.benefitData. Most methods pass the values to the attached view, while the
 * estimated total is stored in FutureContributionsManager. Every method only reads this data,
 * which is already in memory.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.repository.RetirementStep01Repository
import br.com.garderia.ui.benefitSimulator.FutureContributionsManager
import br.com.garderia.ui.benefitSimulator.retirement.RetirementView

import javax.inject.Inject

class RetirementStep01ViewModel @Inject constructor(private val repository: RetirementStep01Repository) :
    ViewModel() {

    var view: RetirementView? = null

    fun attachView(rView: RetirementView) {
        view = rView
    }

    fun setPieChartData() {
        // Each step reads benefitData again and throws if it is null, so benefit data must
        // be loaded before this screen.
        val recPortados = BenefitDataRepository.benefitData!!.recursosPortadosFechada + BenefitDataRepository.benefitData!!.recursosPortadosAberta
        // The pie gets the participant and sponsor contributions plus recPortados, the sum of the
        // closed and open ported resources. fetchResource sends that same sum.
        view?.setPieChartData(BenefitDataRepository.benefitData!!.contribParticipante, BenefitDataRepository.benefitData!!.contribPatrocinadora, recPortados)
    }

    fun fetchParticipantBalance() {
        view?.fetchParticipantBalance(BenefitDataRepository.benefitData!!.contribParticipante)
    }

    fun fetchSponsorBalance() {
        view?.fetchSponsorBalance(BenefitDataRepository.benefitData!!.contribPatrocinadora)
    }

    fun fetchTotalBalance() {
        view?.fetchTotalBalance(BenefitDataRepository.benefitData!!.saldototal)
    }

    fun fetchFutureEstimatedBalance() {
        // Unlike the other methods, this sends nothing to the view. It only stores the total
        // balance in FutureContributionsManager.
        FutureContributionsManager.setSaldoEstimadoTotal(BenefitDataRepository.benefitData!!.saldototal)
    }

    fun fetchResource() {
        // With no view attached the block is skipped, so benefitData is not read and nothing
        // throws.
        view?.let {
            val recPortados = BenefitDataRepository.benefitData!!.recursosPortadosFechada + BenefitDataRepository.benefitData!!.recursosPortadosAberta
            it.fetchResource(recPortados)
        }
    }
}
