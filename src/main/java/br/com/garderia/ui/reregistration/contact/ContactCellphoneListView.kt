/*
 * Callbacks through which a view model drives the cellphone list screen: loading, list contents,
 * navigation and errors.
 */
package br.com.garderia.ui.reregistration.contact

import br.com.garderia.vo.reregistration.ContactItem

interface ContactCellphoneListView {
    fun hideLoading()
    fun showLoading()
    fun showContactCellphone()
    fun setupContactItem(list: ArrayList<ContactItem>)
    fun showError(error: String)
}
