/*
 * Drives the address step of a re-registration flow. It loads the state (UF) and city lists from
 * the contact repository and pre-fills the view with address data held by ReregistrationManager.
 * It can also look up an address by postal code, then saves the edited address and asks a
 * validation service whether the step passes. Every result goes through the nullable view, so
 * attachView must come first, and configureStatus arms the one-time preselection flags read by the
 * UF and city callbacks.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.contact.ContactAddressView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest

import javax.inject.Inject

class ContactAddressViewModel @Inject constructor(val repositoryContact: ReregistrationContactRepository,
                                                  val repository: ReregistrationRepository): ViewModel() {

    // Set by configureStatus; the stored UF/city is applied only once
    var firstTimeUf = false
    var firstTimeCity = false

    /**
     * Nullable, so any call or callback that runs before attachView updates no UI.
     */
    var view : ContactAddressView? = null

    fun attachView(view: ContactAddressView){
        this.view = view
    }

    fun configureStatus() {
        firstTimeUf = true
        firstTimeCity = true
    }

    /**
     * Starts the UF request, then fills the stored contact fields only when an address is already
     * registered.
     */
    fun fetchUserContact(){
        view?.showLoading()
        fetchUf()
        if(ReregistrationManager.isAddressRegistered())
            view?.setUserContactData(ReregistrationManager.getContactDataRequest())
        view?.hideLoading()
    }

    private fun fetchUf() {
        view?.showLoading()
        repositoryContact.fetchUf(
            success = { successData ->
                view?.setupUf(successData.data!!)
                if(ReregistrationManager.isAddressRegistered()){
                    // With a registered address, only a non-empty stored UF is selected, and only
                    // while the flag is still set.
                    if(firstTimeUf && ReregistrationManager.getContactDataRequest().uf.isNotEmpty()){
                        view?.setUserUf(ReregistrationManager.getContactDataRequest().uf)
                        firstTimeUf = false
                    }
                } else if(firstTimeUf){
                    view?.setUserUf(successData.data!![0].sigla)
                    firstTimeUf = false
                }
                view?.hideLoading()
            },
            failure = { failureData ->
                view?.hideLoading()
                view?.showError(failureData)
            }
        )
    }

    fun fetchCity(uf: String) {
        view?.showLoading()
        repositoryContact.fetchCity(
            uf,
            success = { successData ->
                view?.setupCity(successData.data!!)
                if(ReregistrationManager.isAddressRegistered() && firstTimeCity
                    && ReregistrationManager.getContactDataRequest().codigoCidade.isNotEmpty()){
                    view?.setUserCity(ReregistrationManager.getContactDataRequest().codigoCidade)
                    firstTimeCity = false
                }
                view?.hideLoading()
            },
            failure = { failureData ->
                view?.hideLoading()
                view?.showError(failureData)
            }
        )
    }

    /**
     * On success, configureFields(false) is called, and the found address, its UF and, once the
     * nested city request returns, its city code are pushed to the view. On failure,
     * configureFields(true) is called instead.
     */
    fun fetchAddress(cep: String) {
        view?.showLoading()
        repositoryContact.fetchAddressByCep(cep,
            success = { successAddress ->
                view?.configureFields(false)
                view?.setupAddress(successAddress.data!!)
                view?.setUserUf(successAddress.data!!.codEstado)
                repositoryContact.fetchCity(successAddress.data!!.codEstado,
                    success = { successData ->
                        view?.setupCity(successData.data!!)
                        view?.setUserCity(successAddress.data!!.codMunici)
                        view?.hideLoading()
                    },
                    failure = { failureData ->
                        view?.hideLoading()
                        view?.showError(failureData)
                    }
                )
                view?.hideLoading()
            },
            failure = { failureData ->
                view?.configureFields(true)
                view?.hideLoading()
                view?.showError(failureData)
            }
        )
    }

    fun continueContactData(cep: String, street: String, number: String, complement: String,
                            district: String, uf: String, cityCode: String) {
        val contactDataRequest = ReregistrationManager.getContactDataRequest()
        // A postal code that is not a plain number, such as one containing a dash, is stored as 0.
        // "01310100" becomes 1310100, so the leading zero is lost.
        contactDataRequest.cep = cep.toLongOrNull() ?: 0L
        contactDataRequest.endereco = street
        contactDataRequest.numero = number
        contactDataRequest.complemento = complement
        contactDataRequest.bairro = district
        contactDataRequest.uf = uf
        contactDataRequest.codigoCidade = cityCode
        view?.showLoading()
        repositoryContact.saveContactData(
            contactDataRequest,
            success = { successData ->
                if(successData.data!!) {
                    val personId = ReregistrationManager.person?.id!!
                    val idPersonType = ReregistrationManager.getIdPersonType()
                    val idAction = TypeValidation.CONTACT.id
                    // The validation asks about the CONTACT action for this person and person
                    // type.
                    val request = ValidationRequest(personId, idPersonType, idAction, 1)
                    repository.fetchValidation(
                        request,
                        success = { successValidation ->
                            view?.hideLoading()
                            if(successValidation.data!!.isEmpty()){
                                if(ReregistrationManager.isAddressRegistered())
                                    view?.showContactTelephone()
                                else
                                    view?.showContactTelephoneList()
                            } else {
                                // A non-empty list is handed to the view so it can show what still
                                // fails.
                                view?.showValidation(successValidation.data!!)
                            }
                        },
                        failure = { failureValidation ->
                            view?.hideLoading()
                            view?.showError(failureValidation)
                        }
                    )
                } else {
                    view?.hideLoading()
                    view?.showError(R.string.reregistration_error)
                }
            },
            failure = { failureData ->
                view?.hideLoading()
                view?.showError(failureData)
            }
        )
    }
}
