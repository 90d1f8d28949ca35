/*
 * Loads the prescription history for an attached view and filters its specialties by name prefix.
 * attachView must come first, because every callback goes through the nullable view and is skipped
 * without one. fetchMedicalPrescriptionHistory fills allCategories, which search reads, so
 * searching before a successful fetch yields an empty list.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.PrescriptionHistoryRepository
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionHistoryCategoriesView
import br.com.garderia.vo.Specialty

import javax.inject.Inject

class PrescriptionHistoryViewModel @Inject constructor(private val repository: PrescriptionHistoryRepository) : ViewModel() {

    var view:PrescriptionHistoryCategoriesView? = null
    /**
     * Holds the last fetched specialties, and search filters this copy rather than the view's
     * list.
     */
    private var allCategories = arrayListOf<Specialty>()

    fun attachView(categoriesView: PrescriptionHistoryCategoriesView) {
        this.view = categoriesView
    }

    fun fetchMedicalPrescriptionHistory() {
        view?.showLoading()
        repository.fetchMedicalPrescriptionHistory(
                { response ->
                    view?.hideLoading()
                    view?.buildList(response.data!!)
                    // Each successful fetch replaces the search source.
                    allCategories.clear()
                    allCategories.addAll(response.data!!.specialties)
                },
                {
                    // On failure the previous allCategories are kept.
                    view?.hideLoading()
                    view?.showEmptyLayout()
                })
    }

    /**
     * The match is a case-insensitive prefix, so "car" matches "Cardiologia". A null text does
     * nothing, and an empty text matches every name, which rebuilds the full list.
     */
    fun search(text: String?) {
        text?.let {
            if (it.isNotEmpty()) {
                view?.let {
                    val filteredList = allCategories.filter {
                        it.name.startsWith(text, true)
                    }

                    it.buildSearchList(filteredList)
                }
            } else {
                view?.let {
                    val filteredList = allCategories.filter {
                        it.name.startsWith(text, true)
                    }

                    it.buildSearchList(filteredList)
                }
            }
        }
    }

}
