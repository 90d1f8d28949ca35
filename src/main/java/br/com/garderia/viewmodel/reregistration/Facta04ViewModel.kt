/*
 * Shows and edits Facta questions 7, 8 and 9 as yes/no choices, using the answer objects held in
 * the shared ReregistrationManager store. attachView must be called first, since every view call
 * is skipped through a safe call while no view is attached. fetchQuestions fills the choices,
 * fetchUserFactaData shows the stored answers, and continueFacta writes the chosen answers back
 * and moves on to the Facta05 screen.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.reregistration.ReregistrationFactaRepository
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.facta.Facta04View
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import javax.inject.Inject

class Facta04ViewModel @Inject constructor(val repository: ReregistrationFactaRepository) : ViewModel() {

    /**
     * Nullable, so calls made before attachView do nothing instead of failing.
     */
    var view: Facta04View? = null

    fun attachView(view: Facta04View) {
        this.view = view
    }

    fun fetchUserFactaData() {
        view?.showLoading()
        // Shows whatever is stored in the shared answer for question 7, so values saved on an
        // earlier visit come back.
        view?.setFacta7(ReregistrationManager.getFactaDataAnswer(7).resposta)
        view?.setFacta8(ReregistrationManager.getFactaDataAnswer(8).resposta)
        view?.setFacta9(ReregistrationManager.getFactaDataAnswer(9).resposta)
        view?.hideLoading()
    }

    fun fetchQuestions(){
        view?.showLoading()

        // One list instance feeds all three questions: index 0 maps to "N" and index 1 to "S".
        val simNaoItemAdapterList = ArrayList<ItemAdapter>()
        simNaoItemAdapterList.add(ItemAdapter(0, "NÃO", "N"))
        simNaoItemAdapterList.add(ItemAdapter(1, "SIM", "S"))

        view?.setupFacta7(simNaoItemAdapterList)
        view?.setupFacta8(simNaoItemAdapterList)
        view?.setupFacta9(simNaoItemAdapterList)

        view?.hideLoading()
    }

    fun continueFacta(facta07Answer: String, facta08Answer: String, facta09Answer: String) {
        // Writes straight into the shared answer objects and does not call the server.
        ReregistrationManager.getFactaDataAnswer(7).resposta = facta07Answer
        ReregistrationManager.getFactaDataAnswer(8).resposta = facta08Answer
        ReregistrationManager.getFactaDataAnswer(9).resposta = facta09Answer

        view?.showFacta05Fragment()
    }
}
