/*
 * Callbacks for the contact screen: loading state, navigation to address screens and error text.
 */
package br.com.garderia.ui.reregistration.contact

interface ContactView {
    fun hideLoading()
    fun showLoading()
    fun showContactAddressList()
    fun showContactAddress()
    fun showError(error: String)
}
