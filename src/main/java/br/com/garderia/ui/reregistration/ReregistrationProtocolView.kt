/*
 * Contract ReregistrationProtocolFragment implements for loading state and displaying the protocol
 * text.
 */
package br.com.garderia.ui.reregistration

interface ReregistrationProtocolView {
    fun hideLoading()
    fun showLoading()
    fun showProtocol(protocol:String)
}
