/*
 * Loads a retired participant's plan details for a profile and routes the answer. A non-empty list
 * goes to the PaycheckView, an empty one to retiredPlanView's empty layout, and errors to the
 * PaycheckView. attachView sets only the PaycheckView, and onCleared clears only that field.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.PlanDetailsRetiredRepository
import br.com.garderia.ui.paycheck.PaycheckView
import br.com.garderia.ui.planDetails.PlanDetailsRetiredView

import javax.inject.Inject

class PlanDetailsRetiredViewModel @Inject constructor(
    private val retiredRepository: PlanDetailsRetiredRepository
) : ViewModel() {

    var retiredPlanView: PlanDetailsRetiredView? = null
    var view: PaycheckView? = null

    fun attachView(view: PaycheckView) {
        this.view = view
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        view = null
        super.onCleared()
    }

    fun fetchPlanDetailsRetired(profile: String) {
        retiredRepository.fetchPlanDetailsRetired(
            profile,
            { response ->
                if (response.data!!.isNotEmpty()) {
                    view?.fetchPlanDetailsRetired(response.data)

                } else {
                    retiredPlanView?.showRetiredPlanEmptyLayout()
                }

            },
            { error ->
                view?.showError(error)
            }
        )
    }
}
