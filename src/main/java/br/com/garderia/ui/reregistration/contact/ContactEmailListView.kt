/*
 * Callbacks the e-mail list view model uses to fill the list, move on, report errors and toggle
 * loading.
 */
package br.com.garderia.ui.reregistration.contact

import br.com.garderia.vo.reregistration.ContactItem

interface ContactEmailListView {

    fun setupContactItem(list : ArrayList<ContactItem>)
    fun showContactEmail()
    fun showError(error: String)
    fun hideLoading()
    fun showLoading()

}
