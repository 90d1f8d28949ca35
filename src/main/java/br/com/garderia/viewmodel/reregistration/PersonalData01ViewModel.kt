/*
 * Runs the first personal-data screen of re-registration. Each fetch or save shows loading on the
 * attached view, then calls a repository with success and failure callbacks. Both callbacks hide
 * loading before passing on results or errors. Form data lives in ReregistrationManager's shared
 * personal-data request: fetchUserPersonalData fills it, and continuePersonalData edits and saves
 * it. Every view call is null-safe, so attachView must run first or the results are silently
 * dropped.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationPersonalDataRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.personalData.PersonalData01View
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import javax.inject.Inject

class PersonalData01ViewModel @Inject constructor(
    private val repositoryPersonal: ReregistrationPersonalDataRepository,
    internal val repository: ReregistrationRepository
): ViewModel() {

    /**
     * Null until attachView is called. Callbacks that arrive while it is null update nothing.
     */
    var view: PersonalData01View? = null

    fun attachView(view: PersonalData01View) {
        this.view = view
    }

    fun fetchUserPersonalData(idFrg: Long) {
        view?.showLoading()
        repositoryPersonal.fetchPersonalData(
            idFrg,
            ReregistrationManager.getIdfgPerson(),
            {
                // Stores the fetched data in the manager, then reads it back, so the view shows
                // the same request that continuePersonalData later edits.
                ReregistrationManager.setPersonalDataRequest(it.data!!)
                view?.setUserPersonalData(ReregistrationManager.getPersonalDataRequest())
                view?.hideLoading()
            },
            {
                view?.hideLoading()
                view?.showError(it)
            }
        )
    }

    /**
     * Gender options are built locally, with no repository call. Each item pairs a position index
     * with a label and the code "M" or "F".
     */
    fun fetchGender() {
        view?.showLoading()
        val values = arrayListOf<ItemAdapter>()
        values.add(ItemAdapter(0, "Masculino", "M"))
        values.add(ItemAdapter(1, "Feminino", "F"))
        view?.setupGender(values)
        view?.hideLoading()
    }

    fun fetchCivilStatus() {
        view?.showLoading()
        repositoryPersonal.fetchCivilStatus(
            {
                view?.setupCivilStatus(it.data!!)
                view?.hideLoading()
            },
            {
                view?.hideLoading()
                view?.showError(it)
            }
        )
    }

    fun continuePersonalData(
        gender: String,
        cpf: String,
        civilStatus: Int,
        motherName: String,
        fatherName: String
    ) {
        // Writes the form values onto the request held by the manager before sending it.
        val personalData = ReregistrationManager.getPersonalDataRequest()
        personalData.sexo = gender
        personalData.cpf = cpf
        personalData.codigoEstadoCivil = civilStatus
        personalData.nomeMae = motherName
        personalData.nomePai = fatherName
        view?.showLoading()
        repositoryPersonal.savePersonalData(
            personalData,
            {
                // The save result is a Boolean. False shows a generic error string instead of
                // checking validations.
                if (it.data!!) {
                    // After saving, ask the server for pending validations of this step
                    val validationRequest = ValidationRequest(
                        ReregistrationManager.person?.id!!,
                        ReregistrationManager.getIdPersonType(),
                        TypeValidation.PERSONAL_DATA.id,
                        1
                    )
                    repository.fetchValidation(
                        validationRequest,
                        {
                            view?.hideLoading()
                            // An empty list means no validations are pending, so the flow moves on
                            // to the second personal-data screen.
                            if (it.data!!.isEmpty()) {
                                view?.showPersonalData02()
                            } else {
                                view?.showValidation(it.data!!)
                            }
                        },
                        {
                            view?.hideLoading()
                            view?.showError(it)
                        }
                    )
                } else {
                    view?.hideLoading()
                    view?.showError(R.string.reregistration_error)
                }
            },
            {
                view?.hideLoading()
                view?.showError(it)
            }
        )
    }
}
