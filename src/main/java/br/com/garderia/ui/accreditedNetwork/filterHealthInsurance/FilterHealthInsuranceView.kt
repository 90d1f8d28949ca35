/*
 * Contract for receiving insurance names plus the single selected name, or null, to display.
 */
package br.com.garderia.ui.accreditedNetwork.filterHealthInsurance

interface FilterHealthInsuranceView {
    fun buildList(list: List<String>, healInsuranceSelected: String?)
}
