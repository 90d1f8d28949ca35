/*
 * Fetches proof-of-life data for a given id and, when a PIN code comes back, hands it to the
 * attached view to build its message. Errors go to showError.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationProofLifeRepository
import br.com.garderia.ui.reregistration.proofLife.ProofLifeMessageView

import javax.inject.Inject

class ProofLifeMessageViewModel @Inject constructor(val repository: ReregistrationProofLifeRepository) : ViewModel() {

    var view: ProofLifeMessageView? = null

    fun attachView(view: ProofLifeMessageView) {
        this.view = view
    }

    fun fetchProofLife(idFrg: Long) {

        view?.showLoading()

        repository.fetchProofLifeData(idFrg.toString(), {
            view?.hideLoading()
            // Null data or a null PIN leaves the screen with loading hidden and no message.
            it.data?.codigoPIN?.let { codigoPIN ->
                view?.configureMessage(codigoPIN)
            }
        }, {
            view?.hideLoading()
            view?.showError(it)
        })
    }

    fun fetchBioValidPackageName() = "br.gov.serpro.biovalid"
}
