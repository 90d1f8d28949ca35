/*
 * Fetches the reregistration record for an idFrg and passes its protocol to the attached view once
 * the repository answers. On failure, loading is hidden and nothing else is shown.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.ReregistrationProtocolView
import javax.inject.Inject

class ReregistrationProtocolViewModel @Inject constructor(
    val repository: ReregistrationRepository
): ViewModel() {

    var view: ReregistrationProtocolView? = null

    fun attachView(view: ReregistrationProtocolView) {
        this.view = view
    }

    fun fetchReregistrationMessage(idFrg: Long) {

        view?.showLoading()
        repository.getReregistration(idFrg, success = {
            view?.hideLoading()
            it.data?.protocolo?.let {
                view?.showProtocol(it)
            }
        }, failure = {
            view?.hideLoading()
            // errors are ignored here
        })
    }
}
