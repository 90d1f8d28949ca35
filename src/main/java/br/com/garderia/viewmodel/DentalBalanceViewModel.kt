/*
 * Loads one year's dental balance for a health view and turns balances into a spent percentage.
 * attachView stores the view, and fetchDentalBalance shows loading while the repository works. The
 * view then gets each field of the returned record, or an error.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.DentalBalanceRepository
import br.com.garderia.ui.health.HealthView
import javax.inject.Inject

class DentalBalanceViewModel @Inject constructor(private val repository: DentalBalanceRepository) : ViewModel() {

    var healthView: HealthView? = null

    fun attachView(view: HealthView) {
        healthView = view
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        healthView = null
        super.onCleared()
    }

    fun fetchDentalBalance(year: String) {
        healthView?.showLoading()

        // The first lambda handles success and the second handles failure; both hide loading
        // before anything else is shown.
        repository.fetchDentalBalance(
                year,
                {
                    healthView?.hideLoading()
                            healthView?.fetchDentalBalance(
                                    it.data!!.name,
                                    it.data!!.registry,
                                    it.data!!.initialDate,
                                    it.data!!.endDate,
                                    it.data!!.expenditure,
                                    it.data!!.balance,
                                    it.data!!.expeditureType,
                                    it.data!!.balanceType)
                },
                {
                    healthView?.hideLoading()
                    healthView?.showDentalBalanceError()
                })
    }

    // Percentage of the total balance that has already been spent
    fun setBalanceProgressBar(totalBalance: Long, spentBalance: Long): Long {
        // Example: a total of 2000 and 500 spent gives 500*100/2000 = 25. Integer division
        // truncates the result, and a zero total returns 0 instead of dividing by zero.
        if (totalBalance != 0L) {
            return (spentBalance * 100L) / totalBalance
        }

        return 0L
    }
}
