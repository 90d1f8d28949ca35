/*
 * Builds the list of future contributions on a RecyclerView and forwards taps on an item to the
 * detail screen through the attached view. The repository supplies the items and records which one
 * was picked.
 */
package br.com.garderia.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.repository.FutureContributionsRepository
import br.com.garderia.ui.benefitSimulator.keepContributing.FutureContributionsAdapter
import br.com.garderia.ui.benefitSimulator.keepContributing.FutureContributionsView
import javax.inject.Inject

class FutureContributionsViewModel @Inject constructor(private val repository: FutureContributionsRepository)  : ViewModel() {
    var view: FutureContributionsView? = null

    fun attachView(view: FutureContributionsView){
        this.view = view
    }

    fun fetchFutureContributions(context: Context, rvFutureContributions: RecyclerView) {
        val contributionsAdapter =
            FutureContributionsAdapter(
                repository.fetchFutureContributions(),
                context,
                {
                    // The picked item is stored before the view is told to open the detail, so it
                    // is already in place during that call.
                    repository.setFutureContributionDetail(it)
                    view?.callFutureContributionDetail()
                })
        rvFutureContributions.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Each call creates a new adapter and layout manager, replacing whatever the RecyclerView
        // held before.
        rvFutureContributions.adapter = contributionsAdapter
    }
}
