/*
 * Operations the debits screen offers for showing debits, feature visibility, empty, error and
 * loading states.
 */
package br.com.garderia.ui.customService

import br.com.garderia.vo.Debit

interface DebitsConsultationView {

    fun fetchDebits(listOfDebts: List<Debit>)

    fun showUserFeatures()

    fun showEmptyLayout()

    fun showError(message: String)

    fun showLoading()

    fun hideLoading()
}
