/*
 * Drives a debits screen: fetchDebits shows loading on the attached view, asks the repository for
 * debits, and each outcome hides loading before passing the returned data to the view or showing
 * the empty layout.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.DebitsConsultationRepository
import br.com.garderia.ui.customService.DebitsConsultationView
import javax.inject.Inject

class DebitsConsultationViewModel @Inject constructor(
        val repository: DebitsConsultationRepository
) : ViewModel() {
    var debitsConsultationView: DebitsConsultationView? = null

    /**
     * Call this before fetchDebits; with no view attached, every view call is skipped, though the
     * repository request still runs.
     */
    fun attachView(view: DebitsConsultationView) {
        debitsConsultationView = view
    }

    fun fetchDebits() {
        debitsConsultationView?.showLoading()

        repository.fetchDebits({
            debitsConsultationView?.hideLoading()
            debitsConsultationView?.fetchDebits(it.data!!)
        },
                {
                    debitsConsultationView?.hideLoading()
                    debitsConsultationView?.showEmptyLayout()
                })
    }

}
