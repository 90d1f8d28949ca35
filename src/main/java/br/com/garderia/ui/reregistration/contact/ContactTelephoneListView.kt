/*
 * Callbacks the telephone list screen implements: loading state, filling the contact list,
 * navigation and error text.
 */
package br.com.garderia.ui.reregistration.contact

import br.com.garderia.vo.reregistration.ContactItem

interface ContactTelephoneListView {
    fun hideLoading()
    fun showLoading()
    fun setupContactItem(list: ArrayList<ContactItem>)
    fun showContactCellphoneList()
    fun showContactTelephone()
    fun showError(error: String)
}
