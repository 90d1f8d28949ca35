/*
 * Lists the supporting documents available for the person and records which one the user picks.
 * fetchCorroborativeDocument clears any earlier choice before it shows the fresh list.
 * continueCorroborativeDocument stores the pick in ReregistrationManager, where the document and
 * confirm screens read it back through getCorroborativeDocument.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationCorroborativeDocumentRepository
import br.com.garderia.ui.reregistration.corroborativeDocument.CorroborativeDocumentListView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.CorroborativeDocumentData

import javax.inject.Inject

class CorroborativeDocumentListViewModel @Inject constructor(
    val repository: ReregistrationCorroborativeDocumentRepository
) : ViewModel()
{

    var view: CorroborativeDocumentListView? = null

    fun attachView(view: CorroborativeDocumentListView)
    {
        this.view = view
    }

    fun fetchCorroborativeDocument(idfrg: Long)
    {
        view?.showLoading()
        repository.fetchCorroborativeDocumentData(
            idfrg, ReregistrationManager.getIdfgPerson(),
            success = {
                view?.hideLoading()
                ReregistrationManager.clearCorroborativeDocument()
                view?.showCorroborativeDocumentList(it.data!!)
            },
            failure = {
                view?.hideLoading()
                view?.showError(it)
            }
        )
    }

    fun continueCorroborativeDocument(corroborativeDocumentData: CorroborativeDocumentData)
    {
        // This must be stored before navigating, because the next screen reads this selection at
        // once.
        ReregistrationManager.setCorroborativeDocument(corroborativeDocumentData)
        view?.showCorroborativeDocument()
    }

}
