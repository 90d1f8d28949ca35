/*
 * Fetches the coparticipation balance for a month and year and hands it, with the coparticipant
 * list, to the HealthView. Loading is shown first and hidden on both success and error.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.CoparticipationRepository
import br.com.garderia.ui.health.HealthView
import javax.inject.Inject

class CoparticipationViewModel @Inject constructor(
        private val repository: CoparticipationRepository
) : ViewModel() {

    var healthView: HealthView? = null
    var year = ""
    var month = ""

    fun attachView(view: HealthView) {
        healthView = view
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        healthView = null
        super.onCleared()
    }

    fun fetchCoparticipation(month: String, year: String) {
        healthView?.showLoading()
        repository.fetchCoparticipation(
                month = month,
                year = year,
                responseSuccess@{ response ->
                    healthView?.hideLoading()
                    // The month and year of this call are passed back with the total, so the view
                    // receives the period that produced it.
                    healthView?.fetchCoparticipation(response.data!!.totalCoparticipation, month, year)
                    healthView?.buildCoparticipantsList(response.data!!.coparticipantsList)
                },
                responseError@{ error ->
                    healthView?.hideLoading()
                    // On error only the balance error is shown, and no list is built.
                    healthView?.showCoparticipationBalanceError()
                }
        )
    }

}
