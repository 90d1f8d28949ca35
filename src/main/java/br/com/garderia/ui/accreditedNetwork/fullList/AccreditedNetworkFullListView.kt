/*
 * Callback the view model uses to send clinics for display.
 */
package br.com.garderia.ui.accreditedNetwork.fullList

import br.com.garderia.vo.ClinicResponse

interface AccreditedNetworkFullListView {
    fun buildList(list: List<ClinicResponse>)
}
