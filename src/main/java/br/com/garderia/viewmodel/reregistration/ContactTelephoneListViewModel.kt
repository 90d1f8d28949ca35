/*
 * Offers the phone numbers from ReregistrationManager's contact address list as choices, ends the
 * list with a "new number" option, and sends the user to the next screen. Each item's index is its
 * position in the address list, so continueContactData can read the chosen entry back by that
 * index.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.ui.reregistration.contact.ContactTelephoneListView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.ContactItem
import javax.inject.Inject

class ContactTelephoneListViewModel @Inject constructor(
    val repository: ReregistrationContactRepository
) : ViewModel() {
    var view: ContactTelephoneListView? = null

    fun attachView(view: ContactTelephoneListView) {
        this.view = view
    }

    fun fetchTelephone() {
        view?.showLoading()

        val contactAddressList = ReregistrationManager.getContactAddressList()

        val listContactItem = arrayListOf<ContactItem>()

        // Entries without a phone are skipped but still use up an index. For example, entries [A,
        // empty, C] give items 0 and 2, and the new-number item gets 3.
        contactAddressList.forEachIndexed { index, contact ->
            if (contact.telefone.isNullOrEmpty()) return@forEachIndexed
            listContactItem.add(
                ContactItem(
                    index,
                    "(${contact.dddTelefone}) ${contact.telefone}",
                    false,
                    false
                )
            )
        }

        // This item is added every time, so the list has at least one entry even when no address
        // has a phone. Its index equals the list size, which matches no real address.
        listContactItem.add(ContactItem(
                contactAddressList.size,
                "Nenhum da lista, vou informar um novo.",
                true,
                true))

        view?.hideLoading()

        view?.setupContactItem(listContactItem)
    }

    /**
     * Nothing is saved here. A new choice opens phone entry, while any other choice copies DDD and
     * number into the shared request and moves on to the cellphone list.
     */
    fun continueContactData(contactItem: ContactItem) {

        if (contactItem.isNew) {
            view?.showContactTelephone()
        } else {

            val contactAddressList = ReregistrationManager.getContactAddressList()[contactItem.index]
            val contactDataRequest = ReregistrationManager.getContactDataRequest()

            contactDataRequest.dddTelefone = contactAddressList.dddTelefone
            contactDataRequest.telefone = contactAddressList.telefone

            view?.showContactCellphoneList()
        }
    }

}
