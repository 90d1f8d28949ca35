/*
 * Backs a searchable list of plans. start loads every plan from the database, sorts the plans
 * alphabetically and sends them to the view with the plan already chosen in
 * AccreditedNetworkManager. search filters that cached list by prefix, ignoring case.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.filterHealthInsurance.FilterHealthInsuranceView
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import javax.inject.Inject

class FilterHealthInsuranceViewModel @Inject constructor(private val databaseManager: DatabaseManager) : ViewModel() {

    var list: List<String> = ArrayList()
    var view: FilterHealthInsuranceView? = null

    lateinit var healthInsrance: List<String>


    fun attachView(view: FilterHealthInsuranceView) {
        this.view = view
    }

    fun search(text: String?) {
        // Null text changes nothing and empty text shows every plan again. Search results carry no
        // selection, unlike the list sent by start.
        if (text != null) {
            if (text.isNotEmpty()) {
                // Case-insensitive prefix match
                view?.buildList(healthInsrance.filter { it.startsWith(text, true) }, null)
            } else {
                view?.buildList(healthInsrance, null)
            }
        }
    }

    fun start() {
        healthInsrance = databaseManager.getAllPlans().sorted()

        view?.buildList(healthInsrance, AccreditedNetworkManager.healthInsurance)
    }
}
