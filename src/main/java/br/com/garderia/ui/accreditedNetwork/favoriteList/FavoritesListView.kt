/*
 * Implemented by the favorites activity to show a result list or the empty state.
 */
package br.com.garderia.ui.accreditedNetwork.favoriteList

import br.com.garderia.vo.FavoriteClinic

interface FavoritesListView {
    fun buildFavoriteList(list: List<FavoriteClinic>?)
    fun showEmptyLayout()
}
