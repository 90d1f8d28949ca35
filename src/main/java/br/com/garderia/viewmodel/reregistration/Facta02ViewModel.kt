/*
 * Handles declaration questions 1 to 3 of the re-registration flow. fetchUserFactaData loads the
 * person's answers from the server into ReregistrationManager and then fills questions 1 to 3.
 * fetchQuestions gives each of these questions the same NÃO/SIM options. continueFacta writes the
 * chosen values back onto the stored answers and moves to the next question screen.
 * Facta03ViewModel reads answers 4 to 6 from this same stored data without fetching it.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationFactaRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.facta.Facta02View
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

import java.util.ArrayList

import javax.inject.Inject

class Facta02ViewModel @Inject constructor(
    val repository: ReregistrationFactaRepository
) : ViewModel()
{

    var view: Facta02View? = null

    fun attachView(view: Facta02View)
    {
        this.view = view
    }

    fun fetchUserFactaData()
    {
        view?.showLoading()
        repository.getFactaData(ReregistrationManager.getIdfgPerson(),
            success = {
                ReregistrationManager.setFactaDataRequest(it.data!!)

                view?.setFacta1(ReregistrationManager.getFactaDataAnswer(1).resposta)
                view?.setFacta2(ReregistrationManager.getFactaDataAnswer(2).resposta)
                view?.setFacta3(ReregistrationManager.getFactaDataAnswer(3).resposta)

                view?.hideLoading()
            },
            failure = {
                view?.hideLoading()
                view?.showError(it)
            }
        )
    }

    fun fetchQuestions()
    {
        view?.showLoading()
        // One two-entry list, with NÃO at position 0 and SIM at position 1, is built once and
        // passed to all three questions.
        val itemArray = ArrayList<ItemAdapter>()
        itemArray.add(ItemAdapter(0, "NÃO", "N"))
        itemArray.add(ItemAdapter(1, "SIM", "S"))

        view?.setupFacta1(itemArray)
        view?.setupFacta2(itemArray)
        view?.setupFacta3(itemArray)
        view?.hideLoading()
    }

    fun continueFacta(facta01Answer: String, facta02Answer: String, facta03Answer: String)
    {
        // Each choice is assigned onto the answer for its own question number, and this happens
        // before the view navigates to the next screen.
        ReregistrationManager.getFactaDataAnswer(1).resposta = facta01Answer
        ReregistrationManager.getFactaDataAnswer(2).resposta = facta02Answer
        ReregistrationManager.getFactaDataAnswer(3).resposta = facta03Answer
        view?.showFacta03Fragment()
    }
}
