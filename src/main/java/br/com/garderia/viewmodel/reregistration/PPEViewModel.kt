/*
 * Drives the politically-exposed-person step of reregistration: it loads the person's stored
 * answer, offers a fixed yes/no choice list, then saves the chosen answer and runs a server
 * validation for that step. A view attached through attachView receives the loading, data and
 * error callbacks, and those callbacks are dropped while no view is attached. fetchUserPPEData
 * must succeed before finishPPEReregistration is called, because the save reuses the id and type
 * of the record it stored in ppeDataResponse.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationPPERepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.ppe.PPEView
import br.com.garderia.vo.reregistration.PPEData
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import javax.inject.Inject

class PPEViewModel @Inject constructor(
    val repositoryPPE: ReregistrationPPERepository,
    val repository: ReregistrationRepository
) : ViewModel() {

    var view: PPEView? = null
    /**
     * Set only by a successful fetchUserPPEData; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ppeDataResponse: PPEData

    fun attachView(view: PPEView) {
        this.view = view
    }

    fun fetchUserPPEData(idFrg: Long) {
        view?.showLoading()
        repositoryPPE.fetchPPEData(
            idFrg,
            ReregistrationManager.getIdfgPerson(),
            success = {
                ppeDataResponse = it.data!!
                view?.setPPE(ppeDataResponse.politicamenteExposto)
                view?.hideLoading()
            },
            failure = {
                view?.hideLoading()
                view?.showError(it)
            })
    }

    fun fetchPPE() {
        // The list is built locally with no repository call, so the loading indicator is shown and
        // hidden within this same call.
        view?.showLoading()
        val list = ArrayList<ItemAdapter>()
        list.add(ItemAdapter(0, "NÃO", "N"))
        list.add(ItemAdapter(1, "SIM", "S"))
        view?.setupPPE(list)
        view?.hideLoading()
    }

    fun finishPPEReregistration(ppeQuestion: String) {
        // Keeps id and tipo from the fetched record and replaces only the answer, so the save
        // updates that same record.
        val ppeData = PPEData(
            id = ppeDataResponse.id,
            politicamenteExposto = ppeQuestion,
            tipo = ppeDataResponse.tipo
        )
        view?.showLoading()
        // The outer success handler also calls hideLoading at its end, after fetchValidation has
        // been started.
        repositoryPPE.savePPEData(
            ppeData,
            success = {
                if (it.data!!) {
                    // Validation runs only when the save reports true; the request uses the
                    // selected person's id, the person type and the PPE validation type id.
                    repository.fetchValidation(
                        ValidationRequest(
                            ReregistrationManager.person?.id!!,
                            ReregistrationManager.getIdPersonType(),
                            TypeValidation.PPE.id,
                            1
                        ),
                        { success ->
                            view?.hideLoading()

                            // An empty validation list means nothing is pending, so success is
                            // shown; otherwise the remaining items go to the view.
                            if (success.data?.isEmpty()!!){
                                view?.showSuccess()
                            } else {
                                view?.showValidation(success.data!!)
                            }
                        },
                        { failure ->
                            view?.hideLoading()
                            view?.showError(failure)
                        }
                    )
                } else {
                    // A false save result shows a fixed finish error and skips validation.
                    view?.showError(R.string.reregistration_finish_error)
                }
                view?.hideLoading()
            },
            failure = {
                view?.hideLoading()
                view?.showError(it)
            })
    }

}
