/*
 * Handles the cellphone step of reregistration. It fills the view with a three-option SMS consent
 * list and the current contact request. On continue it writes ddd, number and consent into the
 * shared request and calls saveContactData. Only when that returns true does it call
 * fetchValidation, and each ending branch hides the loading shown before the save. An empty
 * validation list moves on to either the single e-mail screen or the e-mail list, chosen by
 * isAddressRegistered(); a non-empty one is shown to the user.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.contact.ContactCellphoneView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest

import javax.inject.Inject

class ContactCellphoneViewModel @Inject constructor(
    val repositoryContact: ReregistrationContactRepository,
    val repository: ReregistrationRepository
): ViewModel()  {

    var view: ContactCellphoneView? = null

    fun attachView(view: ContactCellphoneView) {
        this.view = view
    }

    fun fetchUserContact() {
        view?.showLoading()

        // fetchAcceptSMS toggles loading itself, so the indicator is hidden once before
        // setUserContactData runs and again after it.
        fetchAcceptSMS()

        view?.let {
            it.setUserContactData(ReregistrationManager.getContactDataRequest())
        }
        view?.hideLoading()
    }

    private fun fetchAcceptSMS() {
        view?.showLoading()

        view?.let {
            it.setupAcceptSMS(getYesNotList())
        }
        view?.hideLoading()
    }

    /**
     * The ids run 0 to 2 in list order; value holds the value sent as autorizaSMS, with an
     * empty value for "not informed".
     */
    private fun getYesNotList(): ArrayList<ItemAdapter> {
        val list = ArrayList<ItemAdapter>()
        list.add(
            ItemAdapter(
                id = 0,
                label = "NÃO INFORMADO",
                value = ""
            )
        )
        list.add(
            ItemAdapter(
                id = 1,
                label = "NÃO",
                value = "N"
            )
        )
        list.add(
            ItemAdapter(
                id = 2,
                label = "SIM",
                value = "S"
            )
        )
        return list
    }

    /**
     * sms is stored unchanged as autorizaSMS; the choices offered by getYesNotList carry the
     * values empty, N or S.
     */
    fun continueContactData(ddd: String, cellphone: String, sms: String) {

        // The request is the shared object from ReregistrationManager, so these assignments stay
        // in place for later steps even when the save fails.
        ReregistrationManager.getContactDataRequest().apply {
            this.dddCelular = ddd
            this.celular = cellphone
            this.autorizaSMS = sms
        }.also {
            view?.showLoading()

            // success receives a response whose data is a Boolean; only true leads to validation,
            // while false ends in the generic reregistration error.
            repositoryContact?.saveContactData(it,
                success = {
                    if (it?.data!!) {

                        // The validation runs only after a successful save; tipoCritica marks it
                        // as a contact check, and person must not be null here or this
                        // throws.
                        ValidationRequest(
                            id = ReregistrationManager.person?.id!!,
                            tipo = ReregistrationManager.getIdPersonType(),
                            tipoCritica = TypeValidation.CONTACT.id,
                            passo = 3
                        ).let {
                            // Both failure callbacks, here and on the save, hide loading and pass
                            // the error straight to showError.
                            repository?.fetchValidation(it,
                                success = { data ->
                                    view?.hideLoading()

                                    if (data.data!!.isEmpty()) {
                                        // With a registered address the flow goes to the single
                                        // e-mail screen, otherwise to the list of e-mails to pick
                                        // from.
                                        if (ReregistrationManager.isAddressRegistered()) {
                                            view?.showContactEmail()
                                        } else {
                                            view?.showContactEmailList()
                                        }
                                    } else {
                                        view?.showValidation(data.data!!)
                                    }
                                },
                                failure = {
                                    view?.hideLoading()
                                    view?.showError(it)
                                }
                            )
                        }
                    } else {
                        // Loading is hidden before the error is shown.
                        view?.hideLoading()
                        view?.showError(R.string.reregistration_error)
                    }
                },
                failure = {
                    view?.hideLoading()
                    view?.showError(it)
                }
            )
        }
    }
}
