/*
 * Asks the repository for the reregistration record of an idFrg and shows one of three message
 * layouts on the attached view. The callbacks read the view field when they run, so attachView
 * must come first.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.ReregistrationMessageView
import javax.inject.Inject

class ReregistrationMessageViewModel @Inject constructor(
    val repository: ReregistrationRepository
): ViewModel() {

    var view : ReregistrationMessageView? = null

    fun attachView(view: ReregistrationMessageView) {
        this.view = view
    }

    fun fetchReregistrationMessage(idFrg: Long) {

        view?.showLoading()
        // Loading is hidden when the request either succeeds or fails.
        repository.getReregistration(idFrg, success = {
            view?.hideLoading()
            when (it.data?.codigoMensagem) {
                1 -> view?.configureMessage01()
                3 -> view?.configureMessage03()
                4 -> view?.configureMessage04()
            }
        }, failure = {
            view?.hideLoading()
            // errors are ignored here
        })
    }
}
