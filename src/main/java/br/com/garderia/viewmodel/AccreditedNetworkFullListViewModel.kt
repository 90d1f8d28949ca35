/*
 * Loads the clinics matching the filters held in AccreditedNetworkManager and hands them to the
 * list view, then narrows that list by name prefix during search.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.fullList.AccreditedNetworkFullListView
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.vo.ClinicResponse
import javax.inject.Inject

class AccreditedNetworkFullListViewModel @Inject constructor(
    private val databaseManager: DatabaseManager
) : ViewModel() {

    var view: AccreditedNetworkFullListView? = null
    /**
     * Calling search before start throws, because this lateinit list is read without a check.
     */
    lateinit var clinics: List<ClinicResponse>
    var list: List<String> = listOf()

    fun attachView(view: AccreditedNetworkFullListView) {
        this.view = view
    }

    fun search(text: String?) {
        text?.let {
            if (!it.isNullOrEmpty()) {
                // Case-insensitive prefix match on the clinic name; null text leaves the view
                // untouched and empty text restores the full result.
                view?.buildList(list = ((clinics).filter { item -> item.name.startsWith(text, true) }))
            } else {
                view?.buildList(list = clinics)
            }
        }
    }

    fun start() {
        clinics = databaseManager.getAllClinic(
            specialty = AccreditedNetworkManager.specialty ?: "",
            state = AccreditedNetworkManager.state,
            city = AccreditedNetworkManager.city,
            neighborhood = AccreditedNetworkManager.neighborhood,
            plan = AccreditedNetworkManager.healthInsurance,
            accreditedType = AccreditedNetworkManager.accreditedType,
            qualification = AccreditedNetworkManager.qualification?.initial
        )

        // Passed to the view even when empty.
        view?.buildList(list = clinics)
    }
}
