/*
 * Runs the third personal-data step of reregistration, covering the ID document number, issuing
 * body, issue date and issuing UF. fetchUf fills the attached view's UF list. continuePersonalData
 * writes the form values into the request from ReregistrationManager, saves it, then asks for
 * validation of step 3. Every view call is null-safe, so results arriving with no view attached
 * are dropped. configureStatus must run before fetchUf for the stored UF to be preselected.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationPersonalDataRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.personalData.PersonalData03View
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import javax.inject.Inject

class PersonalData03ViewModel @Inject constructor(val repositoryPersonal: ReregistrationPersonalDataRepository,
                                                  val repository: ReregistrationRepository) : ViewModel() {

    /**
     * Raised by configureStatus and lowered after the first preselection, so later UF reloads keep
     * whatever the user picked.
     */
    private var firstTimeDispatcherUf = false

    var view: PersonalData03View? = null

    fun attachView(view: PersonalData03View) {
        this.view = view
    }

    fun configureStatus() {
        firstTimeDispatcherUf = true
    }

    fun fetchUserPersonalData() {
        view?.setUserPersonalData(ReregistrationManager.getPersonalDataRequest())
    }

    fun fetchUf() {
        view?.showLoading()
        // A success whose data is null throws at the !! before the loading indicator is hidden.
        repositoryPersonal.fetchUf({ success ->
            view?.run { setupDispatcherUf(success.data!!) }
            // Preselect the stored UF only on the first load after configureStatus()
            if (firstTimeDispatcherUf && ReregistrationManager.getPersonalDataRequest().ufIdentidadeRG.length > 0) {
                view?.setDispatcherUf(ReregistrationManager.getPersonalDataRequest().ufIdentidadeRG)
                firstTimeDispatcherUf = false
            }
            view?.hideLoading()
        }, { failure ->
            view?.hideLoading()
            view?.showError(failure)
        })
    }

    fun continuePersonalData(number: String, dispatcher: String, emission: String, dispatcherUf: String) {
        val personalDataRequest = ReregistrationManager.getPersonalDataRequest()

        personalDataRequest.identidadeRG = number
        personalDataRequest.orgaoExpedidorRG = dispatcher
        personalDataRequest.dataExpedicaoRG = emission
        personalDataRequest.ufIdentidadeRG = dispatcherUf

        // Every branch below, success or failure at either request, ends by hiding this indicator,
        // except the null-id throw noted inside.
        view?.showLoading()

        repositoryPersonal.savePersonalData(personalDataRequest, { success ->
            if (success.data!!) {

                // Saving returned true, so the answers are checked next; person or its id
                // being null throws here and leaves the loading indicator showing.
                val request = ValidationRequest(id = ReregistrationManager.person?.id!!,
                        tipo = ReregistrationManager.getIdPersonType(),
                        tipoCritica = TypeValidation.PERSONAL_DATA.id, passo = 3)

                repository.fetchValidation(request, { success ->
                    view?.hideLoading()
                    // An empty validation list means no issues were found, so the flow moves on to
                    // step 4; any entries go to the view instead.
                    if (success.data!!.isEmpty())
                        view?.showPersonalData04()
                    else
                        view?.showValidation(success.data!!)
                }, { failure ->
                    view?.hideLoading()
                    view?.showError(failure)
                })
            } else {
                view?.hideLoading()
                // Saving finished but reported false rather than failing, so a generic
                // reregistration error string is shown.
                view?.showError(R.string.reregistration_error)
            }
        }, { failure ->
            view?.hideLoading()
            view?.showError(failure)
        })
    }

}
