/*
 * Implemented by the activity to draw a city list with the current selection checked.
 */
package br.com.garderia.ui.accreditedNetwork.filterCity

interface FilterCityView {
    fun buildList(list: List<String>, citySelected: String?)
}
