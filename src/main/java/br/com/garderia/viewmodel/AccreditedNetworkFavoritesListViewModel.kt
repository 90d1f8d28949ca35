/*
 * Feeds the favorites screen from the local database and filters it by name as the user types.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.favoriteList.FavoritesListView
import br.com.garderia.vo.FavoriteClinic
import javax.inject.Inject

class AccreditedNetworkFavoritesListViewModel @Inject constructor(
    private val databaseManager: DatabaseManager
) : ViewModel() {

    var view: FavoritesListView? = null
    var list: List<String> = listOf()
    var favorites: List<FavoriteClinic> = listOf()

    fun attachView(view: FavoritesListView) {
        this.view = view
    }

    /**
     * Null text is ignored and empty text shows the whole list; otherwise it keeps favorites whose
     * name starts with the text, ignoring case, so "cli" matches "Clinic A".
     */
    fun search(text: String?) {
        text?.let {
            if (!it.isNullOrEmpty()) {
                view?.buildFavoriteList(list = ((favorites).filter { favorites -> favorites.name.startsWith(text, true) }))
            } else {
                view?.buildFavoriteList(list = favorites)
            }
        }
    }

    fun start() {
        // Must run before search, since search filters only this cached list.
        favorites = databaseManager.getAllFavorites()

        if (favorites.isNotEmpty()) {
            view?.buildFavoriteList(list = favorites)
        } else {
            view?.showEmptyLayout()
        }
    }
}
