/*
 * Builds the holder's reregistration menu and closes the person's reregistration. fetchHolderMain
 * clears the shared ReregistrationManager data and loads which sections apply. It then adds one
 * menu item per enabled section, holding a done flag, a label resource and a navigation action.
 * finishReregistrationPerson sends the person id and type, then maps the returned codigo to
 * closing the screen, showing a message, or doing nothing. holderMainList is created afresh inside
 * each successful load and only read there.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.holder.HolderMainView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.FinishReregistrationPersonRequest
import br.com.garderia.vo.reregistration.HolderMainItem
import br.com.garderia.vo.reregistration.ValidationResponse
import javax.inject.Inject

class HolderMainViewModel @Inject constructor(val repository: ReregistrationRepository) : ViewModel() {

    var view: HolderMainView? = null

    /**
     * Reassigned on every successful load. Reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var holderMainList: ArrayList<HolderMainItem>

    fun attachView(view: HolderMainView) {
        this.view = view
    }

    fun fetchHolderMain(idfrg:Long) {
        // Clears the shared data before any request, so each entry to the menu starts from reset
        // ReregistrationManager data.
        ReregistrationManager.clearReregistrationData()

        view?.showName(ReregistrationManager.person?.nome)
        view?.showProgress()
        // Needs both the passed idfrg and the person id kept in ReregistrationManager.
        repository.getReregistrationPerson(idfrg, ReregistrationManager.getIdfgPerson(), { success ->

            holderMainList = ArrayList()

            // The calls run in a fixed order, so the menu always lists personal data, bank,
            // contacts, PPE, FATCA, others and documents, skipping disabled ones. Each section
            // flag is forced with !!, so a null flag throws inside the callback.
            setupHoldeMainItem(success?.dadosPessoais!!, success?.statusDadosPessoais, R.string.reregistration_personal_info,R.id.action_to_personalData01Fragment)
            setupHoldeMainItem(success?.dadosBancarios!!, success?.statusDadosBancarios, R.string.reregistration_bank_label,R.id.action_to_bankData01Fragment)
            setupHoldeMainItem(success?.contatos!!, success?.statusContatos, R.string.tv_contacts_label,R.id.action_to_contact01Fragment)
            setupHoldeMainItem(success?.ppe!!, success?.statusPPE, R.string.tv_PPE_label,R.id.action_to_PPEFragment)
            setupHoldeMainItem(success?.facta!!, success?.statusFATCA, R.string.tv_fatca_label,R.id.action_to_facta01Fragment)
            setupHoldeMainItem(success?.outros!!, success?.statusOutros, R.string.tv_others_label,R.id.action_to_others01Fragment)
            setupHoldeMainItem(success?.documentos!!, success?.statusDocumentos, R.string.tv_corroborative_documents_label,R.id.action_to_corrobative_document)


            view?.hideProgress()
            view?.showHolderMain(holderMainList)
        }, { failure ->
            view?.hideProgress()
            view?.showError(failure)
        })
    }

    private fun setupHoldeMainItem(item: Boolean, status: String?, nameId: Int, actionId: Int) {

        if (item) {
            // String?.equals is null-safe: "S" gives done = true, while "N" or null give false.
            // Sections whose flag is false are left out entirely.
            holderMainList.add(HolderMainItem(status.equals("S"), nameId, actionId))
        }
    }


    fun finishReregistrationPerson() {
        view?.showLoading()

        // Needs ReregistrationManager.person to be set, because its id is forced with !!.
        val finishReregistrationPersonRequest = FinishReregistrationPersonRequest(ReregistrationManager.person?.id!!, ReregistrationManager.getIdPersonType())
        repository.finishReregistrationPerson(finishReregistrationPersonRequest, { success ->

            when (success.data?.codigo) {
                "200" -> {
                    view?.hideLoading()
                    view?.finish()
                }
                "500" -> {
                    view?.hideLoading()
                    // Wraps the detail message in a one-item list with an empty first field. Here
                    // the message is forced with !!.
                    val validationResponse = arrayOf(ValidationResponse("", success.data!!.mensagemDetalhada!!))
                    view?.showValidation(arrayListOf(*validationResponse))
                }
                // Codes other than "200" and "500", or null data, hide the loading indicator and
                // show the server's detail message when one is present.
                else -> {
                    view?.hideLoading()
                    success.data?.mensagemDetalhada?.let { view?.showValidation(arrayListOf(ValidationResponse("", it))) }
                }
            }
        }, { failure ->
            view?.hideLoading()
            // The request itself failed, as opposed to a reply carrying an error codigo.
            view?.showError(failure)
        })
    }
}
