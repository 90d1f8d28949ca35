/*
 * Loads the procuration end date for the reregistration flow. fetchUserPersonalData sends the
 * given id, together with the person id from ReregistrationManager, to the repository. It then
 * passes the date to the view set through attachView.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.procurator.ProcuratorView
import javax.inject.Inject

class ProcuratorViewModel @Inject constructor(
    val repository: ReregistrationRepository
) : ViewModel() {

    var view: ProcuratorView? = null

    fun attachView(view: ProcuratorView) {
        this.view = view
    }

    fun fetchUserPersonalData(idFrg: Long) {
        view?.showLoading()

        // The view gets a date only when both the response data and its dataTerminoProcuracao are
        // non-null. Otherwise loading is simply hidden.
        repository.fetchProcuration(idFrg,ReregistrationManager.getIdfgPerson(),
            { success ->
                success.data?.dataTerminoProcuracao?.let { dataTerminoProcuracao ->
                    view?.setProcuration(dataTerminoProcuracao)
                }
                view?.hideLoading()
            },
            { failure ->
                view?.hideLoading()
                view?.showError(failure)
            }
        )
    }

}
