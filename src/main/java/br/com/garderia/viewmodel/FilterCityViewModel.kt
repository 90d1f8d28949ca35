/*
 * Backs a searchable list of cities for the state chosen in AccreditedNetworkManager. start loads
 * that state's cities, sorts them and sends them to the view with the chosen city preselected.
 * search narrows the cached list by a case-insensitive prefix and passes no selection.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.filterCity.FilterCityView
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import javax.inject.Inject

class FilterCityViewModel @Inject constructor(private val databaseManager: DatabaseManager) : ViewModel() {

    var list: List<String> = ArrayList()
    var view: FilterCityView? = null

    lateinit var cityAll: List<String>


    fun attachView(view: FilterCityView) {
        this.view = view
    }

    fun search(text: String?) {
        if (text != null) {
            if (text.isNotEmpty()) {
                // Case-insensitive prefix match
                view?.buildList(cityAll.filter { it.startsWith(text, true) }, null)
            } else {
                view?.buildList(cityAll, null)
            }
        }
    }

    fun start() {
        val state = AccreditedNetworkManager.state
        // With no state chosen, nothing is loaded or shown, so the city list depends on a state
        // being picked first.
        if (state != null) {
            cityAll = databaseManager.getAllCityByState(state).sorted()
            view?.buildList(cityAll, AccreditedNetworkManager.city)
        }
    }
}
