/*
 * Requests a debit's detail from DebitDetailRepository and reports failures to the attached
 * DebitDetailView through showError, with no loading state shown.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.DebitDetailRepository
import br.com.garderia.ui.customService.DebitDetailView
import javax.inject.Inject

class DebitDetailViewModel @Inject constructor(
        private val repository: DebitDetailRepository
) : ViewModel() {

    var debitDetailView: DebitDetailView? = null

    fun attachView(view: DebitDetailView) {
        debitDetailView = view
    }

    /**
     * The call takes no identifier, so the debit being fetched is decided by the repository.
     */
    fun fetchDebitDetail() {
        repository.fetchDebitDetail(
                success = {

                },
                failure = { errrorMsg ->
                    debitDetailView?.showError(errrorMsg)
                }
        )
    }

}
