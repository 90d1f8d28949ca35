/*
 * Shows participant, sponsor and total balances straight from the shared BenefitDataRepository,
 * with no request made. Each fetch either passes the amount to the view or, when it is exactly
 * zero, shows an empty-balance message.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.ui.benefitSimulator.instituteInformation.PortabilityView

import javax.inject.Inject

class PortabilityViewModel @Inject constructor() : ViewModel() {

    val repository = BenefitDataRepository
    var view: PortabilityView? = null

    fun attachView(rView: PortabilityView) {
        view = rView
    }

    fun fetchParticipantBalance() {
        // The comparison is exact, so any nonzero amount, even 0.001, is shown as a balance; the
        // else branch asserts that benefitData is loaded.
        if (repository.benefitData?.contribParticipante == 0.00) {
            view?.showEmptyBalance("Não há saldo do participante!")
        } else {
            view?.fetchParticipantBalance(repository.benefitData!!.contribParticipante)
        }
    }

    fun fetchSponsorBalance() {
        if (repository.benefitData?.contribPatrocinadora == 0.00) {
            view?.showEmptyBalance("Não há saldo do patrocinador!")
        } else {
            view?.fetchSponsorBalance(repository.benefitData!!.contribPatrocinadora)
        }
    }

    fun fetchTotalBalance() {
        if (repository.benefitData?.saldototal == 0.00) {
            view?.showEmptyBalance("Saldo estimado total: R$ 0,00")
        } else {
            view?.fetchTotalBalance(repository.benefitData!!.saldototal)
        }
    }
}
