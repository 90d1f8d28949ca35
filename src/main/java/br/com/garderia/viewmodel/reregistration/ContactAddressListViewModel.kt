/*
 * Builds the address-choice list for the contact step of re-registration and routes the user's
 * pick. fetchAddress loads the person's addresses, caches them in ReregistrationManager and turns
 * each into a one-line item numbered by its position, plus a final item for entering a new
 * address. continueContactData depends on that cache and those numbers: a stored address is copied
 * into the shared contact request before moving to telephones, while the new-address item opens
 * the address form.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.ui.reregistration.contact.ContactAddressListView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.ContactItem

import javax.inject.Inject

class ContactAddressListViewModel @Inject constructor(val repository: ReregistrationContactRepository) : ViewModel() {
    var view : ContactAddressListView? = null

    fun attachView(view: ContactAddressListView) {
        this.view = view
    }

    fun fetchAddress() {
        // A current person is required; if it is null, the !! throws before loading starts.
        val idEntity = ReregistrationManager.person?.id!!
        view?.showLoading()
        repository.fetchAddress(
            idEntity,
            {
                val items = arrayListOf<ContactItem>()

                ReregistrationManager.setContactAddressList(it.data!!)

                if (it.data?.isNotEmpty()!!) {
                    var index = 0
                    it.data?.forEach { contact ->
                        val description = StringBuilder("${contact.endereco} ${contact.numero}")
                        if (contact.complemento.isNotEmpty())
                            description.append(", ${contact.complemento}")

                        description.append(", ${contact.bairro}")
                            .append(", ${contact.cidade}")

                        // index equals the address's position in the cached list, which
                        // continueContactData uses to look it up.
                        items.add(ContactItem(index++, description.toString(), false, false))
                    }
                }
                // The new-address item takes the index right after the real ones: 3 for three
                // addresses, 0 when the list is empty.
                items.add(ContactItem(it.data?.size!!, "Nenhum da lista, vou informar um novo.", true, true))

                view?.hideLoading()
                view?.setupContactItem(items)
            },
            {
                view?.hideLoading()
                view?.showError(it)
            })
    }

    fun continueContactData(contactItem: ContactItem) {
        if (contactItem.isNew) {
            view?.showContactAddress()
        } else {
            // This is only valid after fetchAddress has cached the list whose positions match the
            // item indexes.
            val contactDataResponse = ReregistrationManager.getContactAddressList()[contactItem.index]
            with (ReregistrationManager.getContactDataRequest()) {
                this.cep = contactDataResponse.cep
                this.endereco = contactDataResponse.endereco
                this.numero = contactDataResponse.numero
                this.complemento = contactDataResponse.complemento
                this.bairro = contactDataResponse.bairro
                this.uf = contactDataResponse.uf
                this.codigoCidade = contactDataResponse.codigoCidade
                this.cidade = contactDataResponse.cidade
            }
            view?.showContactTelephoneList()
        }
    }
}
