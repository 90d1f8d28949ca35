/*
 * Handles the Facta step that shows the NIF and questions 10 and 11, then saves the whole Facta
 * request and checks it. continueFacta chains two callbacks. saveFactaData runs first. Only if it
 * returns true does fetchValidation run, with the person, the person type and
 * TypeValidation.FATCA. An empty validation list ends in showSuccess, and any entries are shown to
 * the user. The answers come from the shared ReregistrationManager store, so values set on earlier
 * Facta screens are saved together with these.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationFactaRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.facta.Facta05View
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import javax.inject.Inject

class Facta05ViewModel @Inject constructor(
        val repositoryFacta: ReregistrationFactaRepository,
        val repository: ReregistrationRepository): ViewModel() {

    var view: Facta05View? = null

    fun attachView(view: Facta05View) {
        this.view = view
    }

    fun fetchUserFactaData() {
        view?.showLoading()
        // The NIF sits on the request object itself, not on a numbered answer.
        view?.setNif(ReregistrationManager.getFactaDataRequest().nif)
        view?.setFacta10(ReregistrationManager.getFactaDataAnswer(10).resposta)
        view?.setFacta11(ReregistrationManager.getFactaDataAnswer(11).resposta)
        view?.hideLoading()
    }

    fun fetchQuestions(){
        view?.showLoading()

        val simNaoItemAdapterList = ArrayList<ItemAdapter>()
        simNaoItemAdapterList.add(ItemAdapter(0, "NÃO", "N"))
        simNaoItemAdapterList.add(ItemAdapter(1, "SIM", "S"))

        view?.setupFacta10(simNaoItemAdapterList)
        view?.setupFacta11(simNaoItemAdapterList)

        view?.hideLoading()
    }

    fun continueFacta(facta10Answer: String, facta11Answer: String, nif: String) {
        ReregistrationManager.getFactaDataAnswer(10).resposta = facta10Answer
        ReregistrationManager.getFactaDataAnswer(11).resposta = facta11Answer
        // All three values are stored before saving, because saveFactaData sends the whole shared
        // request, including the answers from earlier screens.
        ReregistrationManager.getFactaDataRequest().nif = nif

        view?.showLoading()
        repositoryFacta.saveFactaData(ReregistrationManager.getFactaDataRequest(), { success ->
            if (success.data!!) {

                // Needs ReregistrationManager.person to be set, because its id is forced with !!.
                val validationRequest = ValidationRequest(ReregistrationManager.person?.id!!,
                        ReregistrationManager.getIdPersonType(),
                        TypeValidation.FATCA.id,
                        1)

                repository.fetchValidation(validationRequest, { respose ->
                    view?.hideLoading()

                    // An empty list means nothing is left to fix, so the flow ends in success.
                    if (respose.data!!.isEmpty()) {
                        view?.showSuccess()
                    } else {
                        view?.showValidation(respose.data!!)
                    }
                }, { failure ->
                    view?.hideLoading()
                    view?.showError(failure)
                })
            } else {
                view?.showError(R.string.reregistration_finish_error)
            }
            // Runs on both the true and the false branch, and it is the only place the false
            // branch hides loading.
            view?.hideLoading()
        }, { failure ->
            view?.hideLoading()
            view?.showError(failure)
        })
    }
}
