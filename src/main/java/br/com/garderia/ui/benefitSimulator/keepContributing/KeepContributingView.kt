/*
 * Callbacks for the first keep-contributing screen: loading and errors, eligibility dates,
 * contribution amounts, moving to step two or showing ineligibility, and populateRequest.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

interface KeepContributingView {

    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun fetchNormalEligibleDate(date: String)
    fun fetchAnticipatedEligibleDate(date: String)
    fun fetchVoluntaryContribution(value: Double)
    fun fetchBasicContribution(value: Double)
    fun showKeepContributingStep02()
    fun showNotEligibleMessage(message: String)
    fun populateRequest()
    fun isFragmentVisible(): Boolean

}
