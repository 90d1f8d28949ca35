/*
 * Contract for receiving neighborhood names and the mutable list of those selected.
 */
package br.com.garderia.ui.accreditedNetwork.filterNeighborhood

interface FilterNeighborhoodView {
    fun buildList(list: List<String>, neighborhoodSelected: MutableList<String>)
}
