/*
 * Lets the view model give the activity states to list, plus the selected one.
 */
package br.com.garderia.ui.accreditedNetwork.filterState

interface FilterStateView {
    fun buildList( list: List<String>, stateSelected: String? )
}
