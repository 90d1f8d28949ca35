/*
 * Callbacks the keep-contributing step-two fragment implements. They cover loading and errors, one
 * setter per currency value, and setupPieChart, whose fourth argument the fragment draws as the
 * optional "Aportes" slice.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

interface KeepContributingStep02View {

    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun fetchParticipantContrib(value: Double)
    fun fetchSponsorContrib(value: Double)
    fun fetchFutureEstimatedBalance(value: Double)
    fun fetchTotalEstimatedBalance(value: Double)
    fun fetchPortability(value: Double)
    fun fetchResource(value: Double)
    fun setupPieChart(participant: Float, sponsor: Float, projectedBalance: Float, totalBalance: Float, resource: Float)
    fun isFragmentVisible(): Boolean

}
