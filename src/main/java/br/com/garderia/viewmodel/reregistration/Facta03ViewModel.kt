/*
 * Handles declaration questions 4 to 6 and makes no server request of its own. It relies on the
 * answers that Facta02ViewModel already loaded into ReregistrationManager. fetchQuestions offers
 * the same NÃO/SIM options, and continueFacta writes the three choices back before moving on.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationFactaRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.facta.Facta03View
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

import java.util.ArrayList

import javax.inject.Inject

class Facta03ViewModel @Inject constructor(
    val repository: ReregistrationFactaRepository
) : ViewModel()
{

    var view: Facta03View? = null

    fun attachView(view: Facta03View)
    {
        this.view = view
    }

    fun fetchUserFactaData()
    {
        view?.showLoading()
        // No request runs between showLoading and hideLoading here. The indicator only brackets
        // reading the stored answers 4, 5 and 6.
        view?.setFacta4(ReregistrationManager.getFactaDataAnswer(4).resposta)
        view?.setFacta5(ReregistrationManager.getFactaDataAnswer(5).resposta)
        view?.setFacta6(ReregistrationManager.getFactaDataAnswer(6).resposta)
        view?.hideLoading()
    }

    fun fetchQuestions()
    {
        view?.showLoading()
        // This rebuilds the same two options used for questions 1 to 3: NÃO at position 0 and SIM
        // at position 1.
        val itemArray = ArrayList<ItemAdapter>()
        itemArray.add(ItemAdapter(0, "NÃO", "N"))
        itemArray.add(ItemAdapter(1, "SIM", "S"))

        view?.setupFacta4(itemArray)
        view?.setupFacta5(itemArray)
        view?.setupFacta6(itemArray)
        view?.hideLoading()
    }

    fun continueFacta(facta04Answer: String, facta05Answer: String, facta06Answer: String)
    {
        // The choices are written by question number 4 to 6 before showFacta04Fragment, in the
        // same order as continueFacta for questions 1 to 3.
        ReregistrationManager.getFactaDataAnswer(4).resposta = facta04Answer
        ReregistrationManager.getFactaDataAnswer(5).resposta = facta05Answer
        ReregistrationManager.getFactaDataAnswer(6).resposta = facta06Answer

        view?.showFacta04Fragment()
    }
}
