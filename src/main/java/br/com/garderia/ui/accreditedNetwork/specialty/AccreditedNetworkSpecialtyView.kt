/*
 * Methods a specialty screen provides so other code can drive its list and notices.
 */
package br.com.garderia.ui.accreditedNetwork.specialty

interface AccreditedNetworkSpecialtyView {

    fun buildList(specialties: List<String>)

    fun showNotificationDatabaseUpdated()

    fun tratarErro()
}
