/*
 * Requests the coparticipation detail for a given month and year and fills the attached
 * CoparticipationView with the total and the coparticipant list. The view is private and set only
 * through attachView, so calls made before that are skipped. Loading is hidden on both outcomes,
 * and a failure shows the empty layout.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.CoparticipationDetailRepository
import br.com.garderia.ui.coparticipation.CoparticipationView
import javax.inject.Inject

class CoparticipationDetailViewModel @Inject constructor(
        private val repository: CoparticipationDetailRepository
) : ViewModel() {

    private var coparticipationView: CoparticipationView? = null

    fun attachView(view: CoparticipationView) {
        coparticipationView = view
    }

    /**
     * month and year go to the repository unchanged, and on success the total is set before the
     * list is built, both from the same non-null response data.
     */
    fun fetchCoparticipationDetail(month: String, year: String) {
        coparticipationView?.showLoading()
        repository.fetchCoparticipationDetail(
                month = month,
                year = year,
                success = { response ->
                    coparticipationView?.hideLoading()
                    coparticipationView?.fetchCoparticipation(response.data!!.totalCoparticipation)
                    coparticipationView?.buildCoparticipationList(response.data!!.coparticipantsList)
                },
                failure = { errorMsg ->
                    coparticipationView?.hideLoading()
                    coparticipationView?.showEmptyLayout()
                }
        )
    }

}
