/*
 * Loads the reregistration status for an idFrg and sends the attached view to the screen matching
 * the message code: start, message, protocol or proof of life. On failure, loading is hidden and
 * the error goes to the view.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.ReregistrationView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import javax.inject.Inject

class ReregistrationViewModel @Inject constructor(
    val repository: ReregistrationRepository
): ViewModel() {

    var view: ReregistrationView? = null

    fun attachView(view: ReregistrationView) {
        this.view = view
    }

    fun fetchReregistration(idFrg: Long) {

        view?.showLoading()
        repository.fetchReregistration(idFrg, success = {
            view?.hideLoading()
            when (it.data?.codigoMensagem) {
                // Codes 0 and 6 both open the start screen. Any other code, or a null one, leaves
                // the view unchanged.
                0 -> view?.showReregistrationStart()
                1,3,4 -> view?.showReregistrationMessage()
                2 -> view?.showReregistrationProtocol()
                5 -> {
                    // Code 5 needs non-null data and at least one entry in pessoas. The first
                    // person is stored in the shared manager before the proof-of-life screen
                    // opens.
                    ReregistrationManager.person = it.data!!.pessoas!![0]
                    view?.showProofLife()
                }
                6 -> view?.showReregistrationStart()
            }
        }, failure = {
            view?.hideLoading()
            view?.showError(it)
        })
    }

}
