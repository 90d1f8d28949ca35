/*
 * Fetches the complete profitability history and passes its data to the attached view. A loading
 * indicator stays up until the success or error callback hides it, and nothing is shown if no view
 * is attached.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.CompleteHistoryRepository
import br.com.garderia.ui.profitabilityHistory.ProfitabilityHistoryView

import javax.inject.Inject

class ProfitabilityHistoryViewModel @Inject constructor(val repository: CompleteHistoryRepository) : ViewModel() {

    var view: ProfitabilityHistoryView? = null

    fun attachView(view: ProfitabilityHistoryView) {
        this.view = view
    }

    fun fetch() {

        view?.showLoading()

        repository.fetchCompleteHistoryList({
            view?.hideLoading()
            view?.show(it.data!!)
        }, {
            view?.hideLoading()
            view?.showError(it)
        })

    }

}
