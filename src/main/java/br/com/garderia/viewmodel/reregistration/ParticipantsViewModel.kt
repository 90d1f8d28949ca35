/*
 * Lists the participants of a reregistration, routes a chosen participant to the matching form,
 * and closes the reregistration. The chosen person is stored in the shared ReregistrationManager,
 * where later steps such as the PPE step read its id. finishReregistration maps the server's
 * result code to a success message or a validation message, and results from both repository calls
 * reach the view attached through attachView.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.participantsList.ParticipantsView
import br.com.garderia.vo.reregistration.Person
import br.com.garderia.vo.reregistration.ValidationResponse
import javax.inject.Inject

class ParticipantsViewModel @Inject constructor(
    val repository: ReregistrationRepository
) : ViewModel() {

    var view: ParticipantsView? = null

    fun attachView(view: ParticipantsView) {
        this.view = view
    }

    fun fetchParticipantsList(idFrg: Long) {
        view?.showProgress()
        repository.fetchReregistration(idFrg,
            { success ->
                view?.hideProgress()
                // Shows the pessoas list from the response; data is asserted non-null.
                view?.showParticipantsList(success.data!!.pessoas)
            },
            { error ->
                view?.hideProgress()
                view?.showError(error)
            }
        )
    }

    fun setupPerson(person: Person) {
        // Stored before routing so the next screen finds the selected person in the manager.
        ReregistrationManager.person = person

        // An exact match on "Representante" opens the procurator screen; any other type, including
        // other casing, opens the holder screen.
        if (person.tipo == "Representante") {
            view?.showProcurator()
        } else{
            view?.showHolderMain()
        }
    }

    fun finishReregistration(idFrg: Long) {
        view?.showLoading()
        repository.finishReregistration(idFrg,
            { success ->

                when (success.data?.codigo) {
                    "200" -> {
                        view?.hideLoading()
                        // Code "200" shows the server's detail message as success.
                        view?.showSuccess(success.data?.mensagemDetalhada!!)
                    }
                    "500" -> {
                        view?.hideLoading()
                        // Code "500" wraps the detail message in a one-item validation list with
                        // an empty first field, so the failure uses the validation display.
                        view?.showValidation(arrayListOf(ValidationResponse("", success.data?.mensagemDetalhada!!)))
                    }
                    // Codes other than "200" and "500", or null data, hide the loading indicator
                    // and show the server's detail message when one is present.
                    else -> {
                        view?.hideLoading()
                        success.data?.mensagemDetalhada?.let { view?.showValidation(arrayListOf(ValidationResponse("", it))) }
                    }
                }
            },
            { error ->
                view?.hideLoading()
                // The repository's failure callback goes straight to the error display, apart from
                // codes carried in a successful response.
                view?.showError(error)
            }
        )
    }


}
