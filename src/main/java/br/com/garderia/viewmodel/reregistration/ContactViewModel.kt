/*
 * Loads a person's contact data for the re-registration flow and chooses the next contact screen.
 * The view must be attached before fetchContactData, because every view call is null-safe and is
 * silently skipped otherwise. The response is kept in ReregistrationManager so that later screens
 * can use it.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationContactRepository
import br.com.garderia.ui.reregistration.contact.ContactView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

import javax.inject.Inject

class ContactViewModel @Inject constructor(
    val repository: ReregistrationContactRepository
) : ViewModel()
{
    var view: ContactView? = null

    fun attachView(view: ContactView)
    {
        this.view = view
    }

    fun fetchContactData(idFrg: Long)
    {
        view?.showLoading()
        // The response is stored before the address branch runs, and a null data field throws at
        // the !! instead of reaching the view.
        repository.fetchContactData(idFrg, ReregistrationManager.getIdfgPerson(),
            success = {
                //Contact Request
                ReregistrationManager.setContactDataRequest(it.data!!)

                //Address Request
                if (ReregistrationManager.isAddressRegistered())
                {
                    view?.showContactAddress()
                }
                else
                {
                    view?.showContactAddressList()
                }
                view?.hideLoading()
            },
            failure = {
                view?.hideLoading()
                view?.showError(it)
            }
        )
    }

}
