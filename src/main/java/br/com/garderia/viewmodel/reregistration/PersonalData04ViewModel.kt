/*
 * Runs the fourth personal-data step of reregistration: it fills the issuing-state and
 * document-type pickers, restores stored choices once, and saves the typed identity fields before
 * asking which validations remain. Every UI effect goes through the nullable view set by
 * attachView, so calls made before attaching show nothing. configureStatus must run before fetchUf
 * and fetchNatureDoc for stored values to be preselected. continuePersonalData chains
 * savePersonalData and then fetchValidation, and every path through it hides the loading
 * indicator.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.R
import br.com.garderia.repository.reregistration.ReregistrationPersonalDataRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.personalData.PersonalData04View
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest

import javax.inject.Inject

class PersonalData04ViewModel @Inject constructor(
    val repositoryPersonal: ReregistrationPersonalDataRepository,
    val repository: ReregistrationRepository
) : ViewModel(){

    var view: PersonalData04View? = null
    /**
     * Both flags are set by configureStatus and cleared only after a successful preselection, so
     * later fetches stop re-applying the stored value.
     */
    private var firstTimeDispatcherUf = false
    private var firstTimeNatureDoc = false


    fun attachView(view: PersonalData04View) {
        this.view = view
    }

    fun configureStatus(){
        firstTimeDispatcherUf = true
        firstTimeNatureDoc = true
    }

    fun fetchUserPersonalData() {
        view?.setUserPersonalData(ReregistrationManager.getPersonalDataRequest())
    }


    fun fetchUf(){

        view?.showLoading()

        repositoryPersonal.fetchUf(success = {
            view?.setupDispatcherUf(it.data!!)

            if (firstTimeDispatcherUf) {
                // An empty stored state leaves the flag set, so a later fetchUf can still
                // preselect.
                if (ReregistrationManager.getPersonalDataRequest().ufIdentidadePro.isNotEmpty()) {
                    view?.setDispatcherUf(ReregistrationManager.getPersonalDataRequest().ufIdentidadePro)
                    firstTimeDispatcherUf = false
                }
            }

            view?.hideLoading()
        }, failure = {
            view?.hideLoading()
            view?.showError(it)
        })
    }

    fun fetchNatureDoc(){
        view?.showLoading()

        val list = arrayListOf<ItemAdapter>()
        // Item 0 has an empty value and can never match below, because the filter runs only for a
        // non-empty stored type.
        list.add(ItemAdapter(0, "N\u00c3O INFORMADO", ""))
        list.add(ItemAdapter(1, "Identidade Profissional", "Identidade Profissional"))
        list.add(ItemAdapter(2, "Carteira Nacional de Habilita\u00e7\u00e3o", "Carteira Nacional de Habilita\u00e7\u00e3o"))

        view?.setupNatureDoc(list)

        if (firstTimeNatureDoc) {
            if (ReregistrationManager.getPersonalDataRequest().tipoDocumento.isNotEmpty()) {
                // Preselects only when the stored type equals one of these values: "Identidade
                // Profissional" matches item 1, while an unknown value leaves the flag set.
                val listFiltered = list.filter { item -> item.value ==  ReregistrationManager.getPersonalDataRequest().tipoDocumento}
                if (listFiltered.isNotEmpty()) {
                    view?.setNatureDoc(ReregistrationManager.getPersonalDataRequest().tipoDocumento)
                    firstTimeNatureDoc = false
                }
            }
        }

        view?.hideLoading()
    }

    fun continuePersonalData(
        natureDoc: String,
        number: String,
        dispatcher: String,
        emission: String,
        dispatcherUf: String
    ){
       // apply writes the five fields into the object returned by getPersonalDataRequest and
       // yields that object, which is then saved.
       val data = ReregistrationManager.getPersonalDataRequest().apply {
           tipoDocumento = natureDoc
           identidadePro = number
           orgaoExpedidorPro = dispatcher
           dataExpedicaoPro = emission
           ufIdentidadePro = dispatcherUf
       }

        view?.showLoading()

        repositoryPersonal.savePersonalData(data,{
            val result = it.data!!
            if (result) {
                // The request carries the person id, the person type, the personal-data validation
                // id and the literal step value 4.
                val request = ValidationRequest(
                    ReregistrationManager.person?.id!!,
                    ReregistrationManager.getIdPersonType(),
                    TypeValidation.PERSONAL_DATA.id,
                    4
                )
                repository.fetchValidation(request,{ response ->

                    view?.hideLoading()

                    // An empty list opens PersonalData05. Otherwise the returned items go to
                    // showValidation.
                    if (response.data?.isEmpty()!!){
                        view?.showPersonalData05()
                    } else {
                        view?.showValidation(response.data!!)
                    }
                },{ failure_ ->

                    view?.hideLoading()

                    view?.showError(failure_)

                })
            } else {
                // The save answered false: loading is hidden on this path, like the failure
                // callbacks.
                view?.hideLoading()
                view?.showError(R.string.reregistration_error)
            }
        },{ failure ->

            view?.hideLoading()

            view?.showError(failure)
        })

    }

}
