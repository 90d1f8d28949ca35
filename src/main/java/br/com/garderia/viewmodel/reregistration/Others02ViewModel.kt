/*
 * Runs one re-registration screen: it loads an OthersData record for the current person, fills the
 * attached view from it, lets the user edit it, then saves it and validates the result.
 * fetchUserOthers must succeed first, because it is the only place that sets othersDataResponse,
 * and fetchDependentSituation and continueOthersData both read and change that same object. The
 * view reaches this class through attachView, and until then every UI call is skipped. Repository
 * results come back through success and error callbacks, and each callback ends by hiding the
 * loading indicator or showing an error.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationOthersRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.others.Others02View
import br.com.garderia.vo.reregistration.OthersData
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import javax.inject.Inject

class Others02ViewModel @Inject constructor(
    val repositoryOthers: ReregistrationOthersRepository,
    val repository: ReregistrationRepository
) : ViewModel() {

    /**
     * Set only in the success callback of fetchUserOthers. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var othersDataResponse: OthersData
    /**
     * Nullable, so every view call uses ?. and does nothing until attachView has run.
     */
    var view: Others02View? = null
    /**
     * Set to true until the first relationship list arrives. After that the stored code is no
     * longer applied, so later reloads do not overwrite the user's choice.
     */
    var fistRelationship = true
    /**
     * No method here assigns this, so every call to fetchDependentSituation applies the stored
     * situation code again.
     */
    var firstDependenceSituacion = true
    /**
     * The relationship code that adds a third entry to the situation list.
     */
    private val codeRelationshipSon = 3

    fun attachView(view: Others02View) {
        this.view = view
    }

    /**
     * The record is looked up by idFrg together with the person id held by ReregistrationManager.
     * Each optional switch is set up only when its exibe flag is true, and it starts checked when
     * its field equals "S". result.data!! throws if the payload is null.
     */
    fun fetchUserOthers(idFrg: Long) {
        view?.showLoading()
        repositoryOthers.getOthersData(idFrg , ReregistrationManager.getIdfgPerson() ,
                { result ->
                    othersDataResponse = result.data!!
                    // Starts the relationship request with its own loading cycle.
                    // othersDataResponse is already assigned at this point, so the callback can
                    // read codigoParentesco.
                    fetchDegreeDependence()
                    if (othersDataResponse.exibeExclusaoPrevidencia)
                        view?.setupDeletePension(othersDataResponse.exclusaoPrevidencia == "S")
                    if (othersDataResponse.exibeBeneficiario)
                        view?.setupBeneficiary(othersDataResponse.beneficiario == "S")
                    if (othersDataResponse.exibeIndicado)
                        view?.setupBeneficiaryIndicated(othersDataResponse.indicado == "S")
                    if (othersDataResponse.exibeIR)
                        view?.setupIRDependent(othersDataResponse.ir == "S")
                    if (othersDataResponse.exibeDependenteSaude)
                        view?.setupHealthPlanDependent(othersDataResponse.habilitado == "S")

                    view?.setUserOthersData(othersDataResponse, ReregistrationManager.person?.nome)
                    view?.hideLoading()
                },
                { errorMessage ->
                    view?.hideLoading()
                    view?.showError(errorMessage)
                })
    }

    /**
     * Fills the relationship options. Only on the first success does it also select the record's
     * stored codigoParentesco.
     */
    private fun fetchDegreeDependence() {
        view?.showLoading()
        repositoryOthers.fetchDegreeDependence(
                { result ->
                    view?.setupRelationship(result.data!!)
                    if (fistRelationship) {
                        othersDataResponse.codigoParentesco
                        view?.setRelationship(othersDataResponse.codigoParentesco)
                        fistRelationship = false
                    }
                    view?.hideLoading()
                },
                { errorMessage ->
                    view?.hideLoading()
                    view?.showError(errorMessage)
                })
    }

    /**
     * Builds the list locally, without a request. For example, codeRelationship 3 gives items 0, 1
     * and 2, and any other code gives only 0 and 1.
     */
    fun fetchDependentSituation(codeRelationship: Int) {
        view?.showLoading()

        val listDependentSituation = ArrayList<ItemAdapter>()
        listDependentSituation.add(ItemAdapter(0, "Normal"))
        listDependentSituation.add(ItemAdapter(1, "Inválido"))
        if (codeRelationship == codeRelationshipSon)
            listDependentSituation.add(ItemAdapter(2, "Universitário"))
        view?.setupDependentSituation(listDependentSituation)
        if (firstDependenceSituacion) {
            othersDataResponse.codigoSituacao
            view?.setDependentSituacion(othersDataResponse.codigoSituacao)
        }
        view?.hideLoading()
    }

    /**
     * Copies the edited values into the loaded record, saves it, and on a true result runs
     * validation.
     */
    fun continueOthersData(relationshipCode: Int,
                           dependentSituation: Int,
                           deathDate: String,
                           deletePension: Boolean,
                           beneficiary: Boolean,
                           irDependent: Boolean,
                           healthPlanDependet: Boolean,
                           beneficiaryIndicated: Boolean) {
        view?.showLoading()
        othersDataResponse.codigoParentesco = relationshipCode
        othersDataResponse.codigoSituacao = dependentSituation
        othersDataResponse.dataFalecimento = deathDate
        // Each flag is written only when it is shown, so hidden fields keep the value that came
        // from the server.
        if (othersDataResponse.exibeExclusaoPrevidencia)
            othersDataResponse.exclusaoPrevidencia = if (deletePension) "S" else "N"
        if (othersDataResponse.exibeBeneficiario)
            othersDataResponse.beneficiario = if (beneficiary) "S" else "N"
        if (othersDataResponse.exibeIR)
            othersDataResponse.ir = if (irDependent) "S" else "N"
        if (othersDataResponse.exibeIndicado)
            othersDataResponse.indicado = if (!beneficiaryIndicated) "N" else "S"
        repositoryOthers.saveOthersData(othersDataResponse,
                { result ->
                    if (result.data!!) {
                        // person?.id!! throws if there is no person or no id. The request starts
                        // at step 1 for the OTHERS validation type.
                        val validationRequest = ValidationRequest(
                                ReregistrationManager.person?.id!!,
                                ReregistrationManager.getIdPersonType(),
                                TypeValidation.OTHERS.id,
                                1)

                        // Step 1 is validated first; step 2 only runs when step 1 reports nothing
                        repository.fetchValidation(validationRequest,
                                { result ->
                                    view?.hideLoading()
                                    if (result.data!!.isEmpty()) {
                                        // Reuses the same request object, changing only passo. The
                                        // screen shows success only when both steps return empty
                                        // lists, and any non-empty list is passed to
                                        // showValidation.
                                        validationRequest.passo = 2
                                        repository.fetchValidation(validationRequest,
                                                { result ->
                                                    view?.hideLoading()
                                                    if (result.data!!.isEmpty()) {
                                                        view?.showSuccess()
                                                    } else {
                                                        view?.showValidation(result.data!!)
                                                    }
                                                },
                                                { errorMessage ->
                                                    view?.hideLoading()
                                                    view?.showError(errorMessage)
                                                })
                                    } else {
                                        view?.showValidation(result.data!!)
                                    }
                                },
                                { errorMessage ->
                                    view?.hideLoading()
                                    view?.showError(errorMessage)
                                })
                    } else {
                        // The save returned false, so no validation runs.
                        view?.showError(R.string.reregistration_finish_error)
                    }
                    view?.hideLoading()
                },
                { errorMessage ->
                    view?.hideLoading()
                    view?.showError(errorMessage)
                })
    }
}
