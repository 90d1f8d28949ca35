/*
 * Starts the proof of life. It fetches the data for the current person, resets the stored
 * proof-life values in ReregistrationManager, and picks the next screen from tipoProvaVida.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationProofLifeRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.proofLife.ProofLifeView

import javax.inject.Inject

class ProofLifeViewModel @Inject constructor(val repository: ReregistrationProofLifeRepository) : ViewModel() {

    var view: ProofLifeView? = null

    fun attachView(view: ProofLifeView) {
        this.view = view
    }

    fun fetchProofLife() {

        view?.showLoading()

        repository.fetchProofLifeData(ReregistrationManager.person?.id!!, {

            view?.hideLoading()

            // Clearing happens before the branch, so proofLifeId is set only after the reset.
            ReregistrationManager.clearProofLife()

            // Values other than 1 or 2, or null data, change no screen once loading is hidden.
            when(it.data?.tipoProvaVida) {
                1 -> view?.showProofLifeMessage()
                2 -> {
                    ReregistrationManager.proofLifeId = it.data?.recadastramentoId
                    view?.showProofLifeStart()
                }
            }
        }, {
            view?.hideLoading()
            view?.showError(it)
        })
    }
}
