/*
 * Drives the e-mail step of contact re-registration, working on the contact request that
 * ReregistrationManager holds. fetchUserContact gives the view the accept-email choices and then
 * that request. continueContactData writes the e-mail fields into the request and saves it through
 * the contact repository; only a true save result leads to a validation call for step 4. An empty
 * validation list sets the address-registered flag and shows success, while a non-empty one goes
 * to the view. attachView must run first, because every view call is skipped while view is null.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.contact.ContactEmailView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import java.util.ArrayList
import javax.inject.Inject

class ContactEmailViewModel @Inject constructor(
        val repositoryContact: ReregistrationContactRepository,
        val repository: ReregistrationRepository
) : ViewModel() {
    /**
     * Null until attachView runs; the safe calls make every view update a no-op until then.
     */
    var view: ContactEmailView? = null

    fun attachView(view: ContactEmailView) {
        this.view = view
    }

    /**
     * The nested fetchAcceptEmail shows and hides the loader on its own, so the loader is hidden
     * before the contact data is set, and hidden again afterwards.
     */
    fun fetchUserContact() {
        view?.showLoading()
        fetchAcceptEmail()
        view?.setUserContactData(ReregistrationManager.getContactDataRequest())
        view?.hideLoading()
    }

    private fun fetchAcceptEmail() {
        view?.showLoading()
        view?.setupAcceptEmail(getYesNotList())
        view?.hideLoading()
    }

    /**
     * Each item pairs an id with a label and a one-letter code; the not-informed entry has an
     * empty code.
     */
    private fun getYesNotList(): ArrayList<ItemAdapter> {
        val list = arrayListOf<ItemAdapter>()
        list.add(ItemAdapter(0, "NÃO INFORMADO", ""))
        list.add(ItemAdapter(1, "NÃO", "N"))
        list.add(ItemAdapter(2, "SIM", "S"))
        return list
    }

    fun continueContactData(email:String, secondEmail:String, emailAccept:String) {
        val contactDataRequest = ReregistrationManager.getContactDataRequest()

        contactDataRequest.email = email
        contactDataRequest.email2 = secondEmail
        contactDataRequest.autorizaEmail = emailAccept

        view?.showLoading()

        repositoryContact.saveContactData(contactDataRequest, { success ->
            if (success.data!!) {

                // Needs ReregistrationManager.person and its id to be set, or this throws before
                // validation starts.
                val idPerson = ReregistrationManager.person?.id!!
                val idPersonType = ReregistrationManager.getIdPersonType()
                val idTypeValidation = TypeValidation.CONTACT.id
                // The telephone step sends step 2 with the same CONTACT type.
                val validationStep = 4

                val validationRequest = ValidationRequest(
                        idPerson,
                        idPersonType,
                        idTypeValidation,
                        validationStep)

                repository.fetchValidation(validationRequest, { validation ->

                    view?.hideLoading()

                    if (validation.data!!.isEmpty()) {
                        ReregistrationManager.setAddressRegistered(true)
                        view?.showSuccess()
                    } else {
                        view?.showValidation(validation.data!!)
                    }
                }, {
                    view?.hideLoading()
                    view?.showError(it)
                })
            } else {
                view?.showError(R.string.reregistration_finish_error)
            }
            // Runs in both branches right after the inner call is issued or the error is shown.
            view?.hideLoading()
        }, {
            view?.hideLoading()
            view?.showError(it)
        })
    }

}
