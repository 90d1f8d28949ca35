package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.MedicationBalanceRepository
import br.com.garderia.ui.health.HealthView

import javax.inject.Inject

class MedicationBalanceViewModel @Inject constructor(
    private val repository: MedicationBalanceRepository
) : ViewModel() {

    var healthView: HealthView? = null

    fun attachView(view: HealthView) {
        this.healthView = view
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        healthView = null
        super.onCleared()
    }

    fun fetchMedicationBalance(year: String) {
        // Both callbacks hide the loader. A success without data shows nothing else and no error.
        healthView?.showLoading()
        repository.fetchMedicationBalance(
            year = year,
            success = {
                healthView?.hideLoading()
                it.data?.let { response ->
                    healthView?.fetchMedicationBalance(
                        totalBalance = response.totalBalance,
                        expendedBalance = response.expendedBalance,
                        balanceType = response.balanceType
                    )
                }
            },
            failure = {
                healthView?.hideLoading()
                healthView?.showMedicationBalanceError()
            }
        )
    }

    /**
     * Calcular os valores para mostrar em porcentagem no
     * progressbar de saldo de medicamentos
     * **/
    fun setBalanceProgressBar(totalBalance: Long, spentBalance: Long): Long {
        // A zero total returns 0 instead of dividing by zero, which would throw
        // ArithmeticException for Long.
        if (totalBalance == 0L) return 0L
        // Integer division truncates, e.g. total 300 and spent 100 give 33. Spent above total
        // gives more than 100, since nothing clamps it.
        val rawProgressValue = ((100 * spentBalance) / totalBalance)
        return if (spentBalance == 0L) 0 else rawProgressValue
    }
}
