/*
 * Supplies a FilterStateView with state names from DatabaseManager and filters them by typed
 * prefix, with the same call order: attachView, then start, then search.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.filterState.FilterStateView
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import javax.inject.Inject

class FilterStateViewModel @Inject constructor(private val databaseManager: DatabaseManager) :
    ViewModel() {

    var list: MutableList<String> = mutableListOf()
    lateinit var stateAll: MutableList<String>
    var view : FilterStateView? = null
    fun attachView(view: FilterStateView) {
        this.view = view
    }

    /**
     * Before start runs, stateAll is uninitialized and any non-null text throws. The prefix match
     * ignores case, so "s" and "S" return the same names.
     */
    fun search(text: String?) {
        if (text != null) {
            if (text.isNotEmpty()) {
                view?.buildList(stateAll.filter { it.startsWith(text, true) }, null)
            } else {
                view?.buildList(stateAll, null)
            }
        }
    }

    fun start() {
        stateAll = databaseManager.getAllStates().toMutableList()
        stateAll.let {
            view?.buildList(stateAll, AccreditedNetworkManager.state)
        }
    }
}
