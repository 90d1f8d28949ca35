/*
 * Callbacks that a retirement step screen implements so its view model can push loading state,
 * errors, balances and pie chart values into it.
 */
package br.com.garderia.ui.benefitSimulator.retirement

interface RetirementView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun setPieChartData(participant: Double, sponsor: Double, total: Double)
    fun fetchParticipantBalance(p: Double)
    fun fetchSponsorBalance(s: Double)
    fun fetchTotalBalance(t: Double)
    fun fetchResource(value: Double)
    fun showEmptyBalance(value: String)
    fun isFragmentVisible(): Boolean
}
