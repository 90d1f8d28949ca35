/*
 * Exposes the selected receipt and its category title from PrescriptionDetailManager and deletes a
 * history entry through the repository. The view is attached first. delete then shows loading
 * around the request and either reports a fixed success message or passes the error to the view.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.PrescriptionDetailRepository
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionDetailView
import br.com.garderia.ui.prescriptionPhotoGalery.manager.PrescriptionDetailManager
import br.com.garderia.vo.Receipt

import javax.inject.Inject

class PrescriptionDetailViewModel @Inject constructor(private val repository: PrescriptionDetailRepository) :
    ViewModel() {

    /**
     * Both getters read the manager on every access, so they reflect whatever was selected last.
     */
    val prescriptionDetail: Receipt?
        get() = PrescriptionDetailManager.getPrescriptions()

    val categoryTitle: String
        get() = PrescriptionDetailManager.categoryTitle

    var detailView: PrescriptionDetailView? = null

    fun attachView(view: PrescriptionDetailView) {
        this.detailView = view
    }

    fun delete(position: Int) {
        detailView?.showLoading()
        // The position is passed to the repository as given; the success response itself is not
        // read.
        repository.deletePrescriptionHistory(
            position,
            { response ->
                detailView?.hideLoading()
                detailView?.showSuccessMessage("Item excluído com sucesso!")
            },
            { error ->
                detailView?.hideLoading()
                detailView?.showError(error)
            }
        )
    }
}
