/*
 * Handles the phone entry step. It prefills the view from the shared contact request only when the
 * address-registered flag is set. continueContactData writes DDD and number into that request,
 * saves it, and on a true result asks for validation of step 2. If no issues come back, the same
 * flag picks either the single cellphone screen or the cellphone list; otherwise the issues are
 * shown. Saving and validation both report failures through showError.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.contact.ContactTelephoneView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import javax.inject.Inject

class ContactTelephoneViewModel @Inject constructor(
        val repositoryContact: ReregistrationContactRepository,
        val repository: ReregistrationRepository
) : ViewModel() {
    var view: ContactTelephoneView? = null

    fun attachView(view: ContactTelephoneView) {
        this.view = view
    }

    fun fetchUserContact() {
        view?.showLoading()

        // The e-mail step sets this flag after its own validation passes.
        if (ReregistrationManager.isAddressRegistered()) {
            view?.setUserContactData(ReregistrationManager.getContactDataRequest())
        }

        view?.hideLoading()
    }

    fun continueContactData(ddd:String, telephone:String) {
        val contactDataRequest = ReregistrationManager.getContactDataRequest()

        contactDataRequest.dddTelefone = ddd
        contactDataRequest.telefone = telephone

        view?.showLoading()

        // If data is null, the callback throws at the non-null assertion.
        repositoryContact.saveContactData(contactDataRequest, { success ->
            if (success.data!!) {

                val idPerson = ReregistrationManager.person?.id!!
                val idPersonType = ReregistrationManager.getIdPersonType()
                val idTypeValidation = TypeValidation.CONTACT.id
                // The e-mail step uses step 4 with the same CONTACT type.
                val validationStep = 2

                val validationRequest = ValidationRequest(
                        idPerson,
                        idPersonType,
                        idTypeValidation,
                        validationStep)

                repository.fetchValidation(validationRequest, { validation ->

                    view?.hideLoading()

                    // An empty list means the step passed. A registered address goes straight to
                    // cellphone entry, otherwise to the list of existing cellphones.
                    if (validation.data!!.isEmpty()) {
                        if (ReregistrationManager.isAddressRegistered()) {
                            view?.showContactCellphone()
                        } else {
                            view?.showContactCellphoneList()
                        }
                    } else {
                        view?.showValidation(validation.data!!)
                    }
                }, {
                    view?.hideLoading()
                    view?.showError(it)
                })
            } else {
                // This path hides the loader, like the two error callbacks.
                view?.hideLoading()
                view?.showError(R.string.reregistration_error)
            }
        }, {
            view?.hideLoading()
            view?.showError(it)
        })
    }

}
