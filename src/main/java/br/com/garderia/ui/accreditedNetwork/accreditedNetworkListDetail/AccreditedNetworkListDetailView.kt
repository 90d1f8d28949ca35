/*
 * Callbacks a presenter or view model uses to fill the clinic detail screen and switch it to
 * favorited state.
 */
package br.com.garderia.ui.accreditedNetwork.accreditedNetworkListDetail

interface AccreditedNetworkListDetailView {

    fun buildLayout(name: String, address: String, email: String)

    fun buildLayoutPhone(phone: String)

    fun buildLayoutPlans(list: List<String>)

    fun showFavoriteLayout(name: String, address: String, email: String, phone: String)
}
