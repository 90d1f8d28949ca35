/*
 * Contract for a simulator screen: error display, a visibility check, and show or hide for two
 * option cards.
 */
package br.com.garderia.ui.benefitSimulator

interface BenefitSimulatorView {

    fun showError(message: String)

    fun isFragmentVisible(): Boolean

    fun showKeepContrib()

    fun showToRetire()

    fun hideContrib()

    fun hideRetirement()
}
