/*
 * Callbacks through which the viewModel drives the complete-history screen: the list, errors,
 * loading and the empty state.
 */
package br.com.garderia.ui.profitabilityHistory

import br.com.garderia.vo.CompleteHistoryQuota

interface CompleteHistoryView {
    fun show(completeHistoryQuotaList: List<CompleteHistoryQuota>)
    fun showError(msg: String)
    fun showLoading()
    fun hideLoading()
    fun showEmptyRecyclerViewLayout()
}
