/*
 * Drives the fifth personal-data step of the reregistration flow. It fills lookup lists on an
 * attached view, copies the user's answers into the request returned by ReregistrationManager,
 * saves it, and then asks the server to validate step 5. attachView must run before any fetch or
 * continue call, because results reach the screen only through the nullable view and are dropped
 * while it is null. Loading is shown when each call starts and hidden on its success and failure
 * paths.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationPersonalDataRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.personalData.PersonalData05View
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import javax.inject.Inject

class PersonalData05ViewModel @Inject constructor(
    val repositoryPersonal: ReregistrationPersonalDataRepository,
    val repository: ReregistrationRepository
) : ViewModel() {

    var view: PersonalData05View? = null

    fun attachView(view: PersonalData05View) {
        this.view = view
    }

    fun fetchUserPersonalData(){
        view?.setUserPersonalData(ReregistrationManager.getPersonalDataRequest())
    }

    fun fetchScholarity() {
        view?.showLoading()
        repositoryPersonal.fetchScholarity(
            { success ->
                view?.setupScholarity(success.data!!)
                // The stored scholarity code is applied after setupScholarity, so it is set on a
                // list that is already populated.
                view?.setScholarity(ReregistrationManager.getPersonalDataRequest().codigoEscolaridade)
                view?.hideLoading()
            },
            { failure ->
                view?.hideLoading()
                view?.showError(failure)
            }
        )
    }

    fun fetchEthnicity() {
        view?.showLoading()
        repositoryPersonal.fetchEthnicity(
            { success ->
                view?.setupEthnicity(success.data!!)
                // The stored ethnicity code is applied after setupEthnicity, so it is set on a
                // list that is already populated.
                view?.setEthnicity(ReregistrationManager.getPersonalDataRequest().codigoEtnia)
                view?.hideLoading()
            },
            { failure ->
                view?.hideLoading()
                view?.showError(failure)
            }
        )
    }

    fun fetchHasCnh() {
        view?.showLoading()
        view?.setupHasFields(getYesNotList())
        view?.hideLoading()
    }

    /**
     * Builds the three-choice answer list used for the yes/no fields. The first entry, labelled as
     * not informed, has an empty code. Entry 1 maps to "S" and entry 2 maps to "N".
     */
    private fun getYesNotList(): ArrayList<ItemAdapter> {
        val list = ArrayList<ItemAdapter>()
        list.add(ItemAdapter(0, "NÃO INFORMADO", ""))
        list.add(ItemAdapter(1, "SIM", "S"))
        list.add(ItemAdapter(2, "NÃO", "N"))
        return list
    }

    fun continuePersonalData(
        has_cnh: String,
        smoker: String,
        hypertensive: String,
        diabetic: String,
        cancer: String,
        scholarity: Int,
        ethnicity: Int,
        smokerHowLong: String,
        hypertensiveHowLong: String,
        diabeticHowLong: String,
        cancerHowLong: String
    ) {
        // apply sets the fields on the object that getPersonalDataRequest returns, then yields
        // that same object for the save call.
        val personalDataRequest = ReregistrationManager.getPersonalDataRequest().apply {
            possuiCNH = has_cnh
            fumante = smoker
            hipertenso = hypertensive
            diabetico = diabetic
            historicoCancer = cancer

            codigoEscolaridade = scholarity
            codigoEtnia = ethnicity

            // Duration text falls back to 0 when it is blank or not a whole number. For example,
            // "12" becomes 12, while "" or "1.5" becomes 0.
            tempoFumante = smokerHowLong.toIntOrNull()?:0
            tempoHipertenso = hypertensiveHowLong.toIntOrNull()?:0
            tempoDiabetico = diabeticHowLong.toIntOrNull()?:0
            tempoHistoricoCancer = cancerHowLong.toIntOrNull()?:0
        }

        view?.showLoading()
        repositoryPersonal.savePersonalData(
            personalDataRequest,
            { success ->
                if (success.data!!) {

                    // The request names the person, the person type, the personal-data critique
                    // type and step 5. The id!! throws if ReregistrationManager.person or its id
                    // is null.
                    val validationRequest = ValidationRequest(
                        id = ReregistrationManager.person?.id!!,
                        tipo = ReregistrationManager.getIdPersonType(),
                        tipoCritica = TypeValidation.PERSONAL_DATA.id,
                        passo = 5)

                    repository.fetchValidation(validationRequest,
                        { success ->
                            view?.hideLoading()
                            // An empty validation list means the step passed. Otherwise, the
                            // returned items are handed to the view to display.
                            if (success.data!!.isEmpty()){
                                view?.showSuccess()
                            }else{
                                view?.showValidation(success.data!!)
                            }
                        },
                        { failure ->
                            view?.hideLoading()
                            view?.showError(failure)
                        }
                    )

                } else {
                    view?.showError(R.string.reregistration_finish_error)
                }
                view?.hideLoading()
            },
            { failure ->
                view?.hideLoading()
                view?.showError(failure)
            }
        )
    }
}
