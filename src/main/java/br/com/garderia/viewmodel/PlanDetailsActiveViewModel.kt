package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.PlanDetailsActiveRepository
import br.com.garderia.ui.welfare.WelfareView

import javax.inject.Inject

/**
 * The view is nullable, so results arriving with no view attached are dropped silently.
 */
class PlanDetailsActiveViewModel @Inject constructor(private val activeRepository: PlanDetailsActiveRepository) :
    ViewModel() {
    var view: WelfareView? = null
    fun attachView(activeView: WelfareView) {
        this.view = activeView
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        view = null
        super.onCleared()
    }

    fun fetchPlanDetailsActive(profile: String) {
        activeRepository.fetchPlanDetailsActive(
            profile,
            { response ->
                view?.fetchPlanDetailsActive(response.data!!)
            },
            { error ->
                view?.showError(error)
            }
        )
    }
}
