/*
 * Runs the second personal-data step of a re-registration flow. It loads nationality, state (UF)
 * and birthplace lists into an attached view and restores earlier answers once. It then saves the
 * chosen values and asks for validation results. Stored answers come from the shared request in
 * ReregistrationManager, and the chosen values are written back into that same request. Any view
 * call made while no view is attached does nothing. Each fetch shows a loading indicator and hides
 * it on every success and error path.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationPersonalDataRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.personalData.PersonalData02View
import br.com.garderia.vo.reregistration.NacionalityResponse
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import java.util.Locale
import javax.inject.Inject

class PersonalData02ViewModel @Inject constructor(val repositoryPersonal: ReregistrationPersonalDataRepository,
                                                  val repository: ReregistrationRepository) : ViewModel() {

    var view: PersonalData02View? = null
    /**
     * These one-shot restore flags start false, so nothing stored is restored unless
     * configureStatus runs first. Each flag is cleared only after a successful fetch that finds a
     * stored value, so later reloads don't overwrite what the user picked.
     */
    private var firstTimeNacionality = false
    private var firstTimeNaturalnessUf = false
    private var firstTimeNaturalness = false

    fun attachView(view: PersonalData02View) {
        this.view = view
    }

    fun configureStatus() {
        firstTimeNacionality = true
        firstTimeNaturalnessUf = true
        firstTimeNaturalness = true
    }

    fun fetchNacionality() {
        view?.showLoading()
        repositoryPersonal.fetchNationality({
            view?.setupNacionality(it.data!!)
            // If the stored nationality is empty, the flag stays set and the list is only filled.
            if (firstTimeNacionality && ReregistrationManager.getPersonalDataRequest().nacionalidade.isNotEmpty()) {
                view?.setUserNacionality(ReregistrationManager.getPersonalDataRequest().nacionalidade)
                firstTimeNacionality = false
            }
            view?.hideLoading()
        }, {
            view?.hideLoading()
            view?.showError(it)
        })
    }

    fun fetchNaturalnessUf(nacionalityResponse: NacionalityResponse) {
        view?.showLoading()
        repositoryPersonal.fetchUf({

            view?.setupNaturalnessUf(it.data!!)
            if (firstTimeNaturalnessUf && ReregistrationManager.getPersonalDataRequest().ufNaturalidade.isNotEmpty()) {
                // A stored UF of "XX" means the birthplace was typed in freely, so the birthplace
                // input is switched to a text field.
                if (ReregistrationManager.getPersonalDataRequest().ufNaturalidade == "XX") {
                    view?.setUserNaturalnessUf("XX")
                    view?.configureNaturalnessToTextView()
                } else {
                    view?.setUserNaturalnessUf(ReregistrationManager.getPersonalDataRequest().ufNaturalidade)
                }
                firstTimeNaturalnessUf = false
            } else {
                // This branch covers reloads after the first restore, or a first load with no
                // stored UF. A nationality whose pais is not "BRASILEIRA" forces UF "XX" and free
                // text, while "BRASILEIRA" keeps the spinner.
                if (nacionalityResponse.pais != "BRASILEIRA") {
                    view?.setUserNaturalnessUf("XX")
                    view?.configureNaturalnessToTextView()
                } else {
                    view?.configureNaturalnessToSpinner()
                }
            }
            view?.hideLoading()
        },
            { error ->
                view?.hideLoading()
                view?.showError(error)
            })
    }


    fun fetchNaturalness(uf: String) {
        view?.showLoading()
        repositoryPersonal.fetchNaturalness(uf, {
            view?.setupNaturalness(it.data!!)
            // The stored birthplace is uppercased with the device locale. It goes to the free-text
            // field when the stored UF is "XX", and otherwise to the spinner selection.
            if (firstTimeNaturalness && ReregistrationManager.getPersonalDataRequest().naturalidade != null) {
                if (ReregistrationManager.getPersonalDataRequest().ufNaturalidade == "XX") {
                    view?.setUserNaturalnessExternal(ReregistrationManager.getPersonalDataRequest().naturalidade!!.uppercase(Locale.getDefault()))
                } else {
                    view?.setUserNaturalness(ReregistrationManager.getPersonalDataRequest().naturalidade!!.uppercase(Locale.getDefault()))
                }
                firstTimeNaturalness = false
            }
            view?.hideLoading()
        }, { error ->
            view?.hideLoading()
            view?.showError(error)
        })
    }

    fun continuePersonalData(nacionality: String, naturalnessUf: String, naturalness: String, naturalnessExternal: String) {
        // The shared request object is changed in place before saving, so these values stay in it
        // even if the save fails.
        val personalDataRequest = ReregistrationManager.getPersonalDataRequest()
        personalDataRequest.nacionalidade = nacionality
        personalDataRequest.ufNaturalidade = naturalnessUf
        // "XX" as UF means the birthplace is outside Brazil and was typed in freely
        if (naturalnessUf == "XX")
            personalDataRequest.naturalidade = naturalnessExternal
        else
            personalDataRequest.naturalidade = naturalness

        view?.showLoading()
        repositoryPersonal.savePersonalData(personalDataRequest, {
            // A true result means the save succeeded. The loading indicator stays visible through
            // the following validation call and is hidden in each of its outcomes.
            if (it.data!!) {
                val request = ValidationRequest(
                    ReregistrationManager.person?.id!!, ReregistrationManager.getIdPersonType(), TypeValidation.PERSONAL_DATA.id, 2
                )
                repository.fetchValidation(request, { validation ->
                    view?.hideLoading()
                    // An empty validation list lets the flow move to the next personal-data
                    // screen. Any entries are shown to the user instead.
                    if (validation.data!!.isEmpty()) {
                        view?.showPersonalData03()
                    } else {
                        view?.showValidation(validation.data!!)
                    }
                }, { error ->
                    view?.hideLoading()
                    view?.showError(error)
                })

            } else {
                // Saving returned false without a transport error, so the loading indicator shown
                // before saving is hidden here before the error is shown.
                view?.hideLoading()
                view?.showError(R.string.reregistration_error)
            }
        }, { error ->
            view?.hideLoading()
            view?.showError(error)
        })
    }


}
