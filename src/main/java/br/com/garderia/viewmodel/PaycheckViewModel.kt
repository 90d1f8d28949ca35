package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.PaychekRepository
import br.com.garderia.ui.paycheck.PaycheckView

import javax.inject.Inject

class PaycheckViewModel @Inject constructor(private val repository: PaychekRepository) : ViewModel() {

    var paycheckView: PaycheckView? = null

    /**
     * Shows loading before the request; both callbacks hide it first, so a failed fetch never
     * leaves the spinner up.
     */
    fun getPaycheck() {
        paycheckView?.showLoading()
        repository.fetchPaycheck(
            { response ->
                paycheckView?.hideLoading()
                // A successful response without data shows the empty layout, like a failed fetch.
                if (response.data == null) {
                    paycheckView?.showEmptyLayout()
                    return@fetchPaycheck
                }
                paycheckView?.let {
                    it.fetchPaycheckBalance(response.data.totalBalance, response.data.totalIncome, response.data.totalExpense, response.data.competence)
                }
                paycheckView?.buildIncomeList(response.data.paycheckDetails)
                paycheckView?.buildDiscountsList(response.data.paycheckDetails)
            },
            { error ->
                paycheckView?.hideLoading()
                // On failure the empty layout is shown before the error, so the screen never keeps
                // stale balances.
                paycheckView?.showEmptyLayout()
                paycheckView?.showError(error)
            }
        )
    }

    fun attachView(view: PaycheckView) {
        this.paycheckView = view
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        paycheckView = null
        super.onCleared()
    }
}
