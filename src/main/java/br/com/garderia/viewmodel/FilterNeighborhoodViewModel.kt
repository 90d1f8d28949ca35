/*
 * Backs a searchable list of neighborhoods for the state and city chosen in
 * AccreditedNetworkManager. start loads that city's neighborhoods and sends them with the chosen
 * neighborhood, and search narrows the cached list by prefix. Unlike the other filters, every list
 * it sends carries the current selection.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.filterNeighborhood.FilterNeighborhoodView
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import javax.inject.Inject

class FilterNeighborhoodViewModel @Inject constructor(private val databaseManager: DatabaseManager) : ViewModel() {

    var list: List<String> = ArrayList()
    var view: FilterNeighborhoodView? = null

    lateinit var neighborhoodList: List<String>


    fun attachView(view: FilterNeighborhoodView) {
        this.view = view
    }

    fun search(text: String?) {
        if (text != null) {
            if (text.isNotEmpty()) {
                // Case-insensitive prefix match
                view?.buildList(neighborhoodList.filter { it.startsWith(text, true) }, AccreditedNetworkManager.neighborhood)
            } else {
                view?.buildList(neighborhoodList, AccreditedNetworkManager.neighborhood)
            }
        }
    }

    fun start() {
        // An empty city skips loading, so nothing is shown until a city has been chosen.
        if (AccreditedNetworkManager.city.isNotEmpty()) {
            neighborhoodList = databaseManager.getAllNeighborhoodByCity(AccreditedNetworkManager.state, AccreditedNetworkManager.city)
            view?.buildList(neighborhoodList, AccreditedNetworkManager.neighborhood)
        }
    }
}
