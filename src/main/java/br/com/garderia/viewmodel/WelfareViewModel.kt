/*
 * Feeds the welfare tab. fetchContributionBalance shows a spinner, asks WelfareRepository for the
 * balance and, on success, sends the total, formatted with getCurrencyFormat, and the fund list to
 * WelfareView. onCleared drops the view so that late answers find nothing to update.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.getCurrencyFormat
import br.com.garderia.repository.HomeRepository
import br.com.garderia.repository.WelfareRepository
import br.com.garderia.ui.welfare.WelfareView
import javax.inject.Inject

class WelfareViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val repository: WelfareRepository
) : ViewModel() {

    var welfareView: WelfareView? = null

    fun attachView(view: WelfareView) {
        welfareView = view
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        welfareView = null
        super.onCleared()
    }

    fun fetchContributionBalance() {
        welfareView?.showLoading()
        repository.fetchContributionBalance({ response ->
            welfareView?.hideLoading()
            // A success with null data is skipped: the spinner hides and nothing else is shown.
            // The fund list is sent only when it is non-null and non-empty, so the total can
            // appear alone.
            response.data?.let {
                welfareView?.fetchContributionFundTotal(it.total.getCurrencyFormat())
                if (!it.contributionFunds.isNullOrEmpty()) {
                    welfareView?.fetchContributionFunds(it.contributionFunds)
                }
            }
        }, { error ->
            welfareView?.hideLoading()
            // The error value is not passed on; a failure only shows the empty layout.
            welfareView?.showEmptyLayout()
        })
    }
}
