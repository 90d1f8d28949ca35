/*
 * Loads the complete quota history from CompleteHistoryRepository and drives the attached
 * CompleteHistoryView. Loading is shown before the request and hidden on both outcomes, after
 * which the view gets the list, an empty-list layout or the error message.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.CompleteHistoryRepository
import br.com.garderia.ui.profitabilityHistory.CompleteHistoryView
import javax.inject.Inject

class CompleteHistoryViewModel @Inject constructor(
        val repository: CompleteHistoryRepository
) : ViewModel() {

    var view: CompleteHistoryView? = null

    fun attachView(view: CompleteHistoryView) {
        this.view = view
    }

    fun fetch() {
        view?.showLoading()
        repository.fetchCompleteHistoryQuotaList(
                responseSuccess@{ response ->
                    view?.hideLoading()
                    // A successful response is expected to carry data, and an empty list selects
                    // the empty layout instead of show.
                    if (response.data!!.isEmpty()) {
                        view?.showEmptyRecyclerViewLayout()
                    } else {
                        view?.show(response.data!!)
                    }
                },
                responseError@{ error ->
                    view?.hideLoading()
                    view?.showError(error)
                }
        )
    }
}
