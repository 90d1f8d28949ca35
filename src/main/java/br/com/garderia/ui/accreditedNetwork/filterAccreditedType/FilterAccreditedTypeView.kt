/*
 * Contract the activity implements to receive a list of types and the selected one, or null.
 */
package br.com.garderia.ui.accreditedNetwork.filterAccreditedType

interface FilterAccreditedTypeView {
    fun buildList(list: List<String>, accreditedTypeSelected: String?)
}
