/*
 * Builds the cellphone choices from the contact addresses held by ReregistrationManager and writes
 * the chosen number into the shared contact data request. fetchCellphone lists each address with a
 * non-empty celular, then adds a final isNew item. continueContactData uses the selected item's
 * index to read back from that same address list, so the list must not change between the two
 * calls. Every view call is skipped while no view is attached.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.ui.reregistration.contact.ContactCellphoneListView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.ContactItem

import javax.inject.Inject

class ContactCellphoneListViewModel @Inject constructor(
    val repository: ReregistrationContactRepository
): ViewModel()  {

    var view: ContactCellphoneListView? = null

    fun attachView(view: ContactCellphoneListView) {
        this.view = view
    }

    fun fetchCellphone() {
        view?.showLoading()

        val list = ReregistrationManager.getContactAddressList()

        val contactList = ArrayList<ContactItem>()
        // index keeps the position in the address list, also for skipped entries
        var index = 0
        for (contactData in list) {
            // Example: addresses [A with celular, B empty, C with celular] give items with index 0
            // and 2, then the new item with index 3.
            if (!contactData.celular.isNullOrEmpty()) {
                contactList.add(
                    ContactItem(
                        index = index,
                        description = "(${contactData.dddCelular}) ${contactData.celular}",
                        isNew = false,
                        isChecked = false
                    )
                )
            }
            index++
        }

        // The new item gets index list.size, one past the last address, so it never points at a
        // real entry; it is the only item preset as checked.
        contactList.add(
            ContactItem(
            index = list.size,
            description = "Nenhum da lista, vou informar um novo.",
            isNew = true,
            isChecked = true
        ))

        view?.hideLoading()
        view?.setupContactItem(contactList)
    }

    fun continueContactData(contactItem: ContactItem) {

        val contactDataRequest = ReregistrationManager.getContactDataRequest()

        // Only non-new items index the address list, since a new item's index equals the list
        // size.
        if (!contactItem.isNew) {
            ReregistrationManager.getContactAddressList()[contactItem.index].let {
                contactDataRequest.apply {
                    dddCelular = it.dddCelular
                    celular = it.celular
                }
            }
        } else {
            // Blanking clears a number copied on an earlier pass.
            contactDataRequest.apply {
                dddCelular = ""
                celular = ""
            }
        }

        view?.showContactCellphone()
    }
}
