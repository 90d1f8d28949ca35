/*
 * Fills the detail screen for the clinic selected in AccreditedNetworkManager and keeps its
 * favorite state in the local database. start builds the name, address, email, phone and plan
 * names from that selection. isFavoriteListEmpty reloads the favorites and shows the favorite
 * layout when the clinic is among them. Both do nothing when no clinic is selected.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.accreditedNetworkListDetail.AccreditedNetworkListDetailView
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.vo.FavoriteClinic
import javax.inject.Inject

class AccreditedNetworkListDetailViewModel @Inject constructor(
    private val databaseManager: DatabaseManager
) : ViewModel() {

    var view: AccreditedNetworkListDetailView? = null
    var favorites: List<FavoriteClinic> = listOf()

    fun attachView(view: AccreditedNetworkListDetailView) {
        this.view = view
    }

    fun start() {
        AccreditedNetworkManager.clinicSelected?.let { clinic ->
                val address = "${clinic.address} - ${clinic.neighborhood}, ${clinic.city} - " +
                        " ${clinic.state}"

                view?.buildLayout(
                    name = clinic.name,
                    address = address,
                    email = clinic.email ?: "Não informado"
                )

                AccreditedNetworkManager.clinicSelected?.let { selectedClinic ->
                    val phone = databaseManager.getPhone(selectedClinic.id)

                    view?.buildLayoutPhone(phone = phone ?: "Não informado")
                }

                // Phone and plan names are looked up by the clinic id in separate queries.
                val plans = databaseManager.getAllNamePlansByClinic(clinic.id)

                view?.buildLayoutPlans(list = plans)
            }
    }

    fun addToFavoritesList(favorite: FavoriteClinic) {
        // Neither add nor remove updates the view or the favorites field; isFavoriteListEmpty
        // reloads them.
        databaseManager.insertFavorite(favorite)
    }

    fun removeFromFavoritesList(favoriteId: Int) {
        databaseManager.removeFavorite(favoriteId)
    }

    /**
     * Despite the name returns nothing; the favorite layout is shown only when the selected clinic
     * is among the favorites.
     */
    fun isFavoriteListEmpty() {
        // Reloaded on each call so that a favorite just inserted or removed is reflected; matching
        // is by clinic id, and nothing is shown when there is no match.
        favorites = databaseManager.getAllFavorites()

        if (favorites.any { it.id == AccreditedNetworkManager.clinicSelected?.id }) {
            AccreditedNetworkManager.clinicSelected?.let { clinic ->
                val address = "${clinic.address} - ${clinic.neighborhood}, ${clinic.city} - " +
                        " ${clinic.state}"

                AccreditedNetworkManager.clinicSelected?.let { selectedClinic ->
                    val phone = databaseManager.getPhone(selectedClinic.id)

                    view?.showFavoriteLayout(
                        name = clinic.name,
                        address = address,
                        email = clinic.email ?: "Não informado",
                        phone = phone ?: "Não informado"
                    )
                }
            }
        }
    }
}
