/*
 * Callbacks through which a view model drives an address list screen: loading, list contents,
 * navigation and errors.
 */
package br.com.garderia.ui.reregistration.contact

import br.com.garderia.vo.reregistration.ContactItem

interface ContactAddressListView {
    fun hideLoading()
    fun showLoading()
    fun showContactAddress()
    fun showContactTelephoneList()
    fun setupContactItem(list: ArrayList<ContactItem>)
    fun showError(error: String)
}
