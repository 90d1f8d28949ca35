/*
 * Callbacks the future contributions screen exposes to its view model.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

interface FutureContributionsView {
    fun callFutureContributionDetail()
    fun isFragmentVisible(): Boolean
    fun showError(message: String)
}
