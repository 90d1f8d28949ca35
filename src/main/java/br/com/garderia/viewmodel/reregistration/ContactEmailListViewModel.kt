/*
 * Builds the e-mail choices from the contact addresses held by ReregistrationManager. It adds one
 * item per address with a non-empty email, then a final pre-checked isNew item.
 * continueContactData copies the chosen address's email into the shared contact data request.
 * Items point back into the address list by index, so that list must stay unchanged between the
 * two calls. Only email is written; the cellphone fields set earlier are left as they are.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.ui.reregistration.contact.ContactEmailListView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.ContactItem

import javax.inject.Inject

class ContactEmailListViewModel @Inject constructor(
    val repository: ReregistrationContactRepository
): ViewModel()  {

    var view: ContactEmailListView? = null

    fun attachView(view: ContactEmailListView) {
        this.view = view
    }

    fun fetchEmail() {
        view?.showLoading()

        val list = ReregistrationManager.getContactAddressList()

        val emailList = ArrayList<ContactItem>()
        // index keeps the position in the address list, also for skipped entries
        var index = 0
        for (contactData in list) {
            if (!contactData.email.isNullOrEmpty()) {
                emailList.add(
                    ContactItem(
                        index = index,
                        description = "${contactData.email}",
                        isNew = false,
                        isChecked = false
                    )
                )
            }
            index++
        }

        // The new item gets index list.size; with three addresses that is 3, one past the last
        // entry, and it is never used for a lookup.
        emailList.add(
            ContactItem(
                index = list.size,
                description = "Nenhum da lista, vou informar um novo.",
                isNew = true,
                isChecked = true
            )
        )

        view?.hideLoading()
        view?.setupContactItem(emailList)
    }

    fun continueContactData(contactItem: ContactItem) {

        val contactDataRequest = ReregistrationManager.getContactDataRequest()

        if (!contactItem.isNew) {
            // The index is the item's position in the full address list, so it reads the same
            // entry the item was built from.
            ReregistrationManager.getContactAddressList()[contactItem.index].let {
                contactDataRequest.apply {
                    email = it.email
                }
            }
        } else {
            // Blanking clears an e-mail copied on an earlier pass.
            contactDataRequest.apply {
                email = ""
            }
        }

        // Both branches continue to the same e-mail screen.
        view?.showContactEmail()
    }
}
