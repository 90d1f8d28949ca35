/*
 * Callbacks a portability screen implements: one method per balance, each taking a Double, and
 * showEmptyBalance for a text message.
 */
package br.com.garderia.ui.benefitSimulator.instituteInformation

interface PortabilityView {
    fun fetchParticipantBalance(p: Double)

    fun fetchSponsorBalance(s: Double)

    fun fetchTotalBalance(t: Double)

    fun showEmptyBalance(value: String)
}
