/*
 * Callbacks a debit screen exposes to its view model for loading, results, the empty state and
 * feature toggles.
 */
package br.com.garderia.ui.customService

import br.com.garderia.vo.Debit

interface CustomServiceView {
    fun fetchDebits(listOfDebts: List<Debit>)
    fun showLoading()
    fun hideLoading()
    fun showUserFeatures()
    fun showEmptyLayout()
}
