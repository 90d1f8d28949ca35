/*
 * Backs a searchable list of accredited types. start loads every type from the database, sorts it
 * and sends it to the view with the type already chosen in AccreditedNetworkManager. search then
 * narrows that cached list. start must run before search, because search reads the list that only
 * start fills.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.filterAccreditedType.FilterAccreditedTypeView
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import javax.inject.Inject

class FilterAccreditedTypeViewModel @Inject constructor(private val databaseManager: DatabaseManager) : ViewModel() {

    var list: List<String> = ArrayList()
    var view: FilterAccreditedTypeView? = null

    lateinit var accreditedTYpes: List<String>


    fun attachView(view: FilterAccreditedTypeView) {
        this.view = view
    }

    fun search(text: String?) {
        // Null text leaves the shown list unchanged. Empty text shows every type again. Neither
        // branch passes a selection.
        if (text != null) {
            if (text.isNotEmpty()) {
                // Case-insensitive prefix match
                view?.buildList(accreditedTYpes.filter { it.startsWith(text, true) }, null)
            } else {
                view?.buildList(accreditedTYpes, null)
            }
        }
    }

    fun start() {
        accreditedTYpes = databaseManager.getAllAccreditedType().sorted()

        view?.buildList(accreditedTYpes, AccreditedNetworkManager.accreditedType)
    }
}
