/*
 * Drives the refund list screen. Attaching a view also shows the ARM button when that feature flag
 * is on, and the fetch and search calls pass repository results to the view.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.FeatureRepository
import br.com.garderia.repository.RefundRepository
import br.com.garderia.ui.refund.RefundView

import java.io.Serializable

import javax.inject.Inject

class RefundViewModel @Inject constructor(val repository: RefundRepository) : ViewModel(),
    Serializable {

    var refundListView: RefundView? = null

    fun attachView(view: RefundView) {
        refundListView = view
        checkArmEnable()

    }

    private fun checkArmEnable() {
        if (FeatureRepository.isFeatureEnable("Consulta de ARM")) {
            refundListView?.showButtonArm()
        }
    }

    fun fetchRefundList(month: String, year: String) {
        refundListView?.showLoading()
        refundListView?.showProgressBar()
        // Both callbacks clear the loading and progress indicators. A failed fetch shows the empty
        // layout rather than an error.
        repository.fetchRefundList(month, year, {
            refundListView?.hideLoading()
            refundListView?.hideProgressBar()
            refundListView?.fetchRefundList(it.data!!.totalRefunds, it.data.protocols)
        }, {
            refundListView?.hideLoading()
            refundListView?.hideProgressBar()
            refundListView?.showEmptyLayout()
        })
    }

    fun searchRefundProtocol(code: String) {
        // The code is upper-cased before the lookup, so "ab12" is searched as "AB12". Failures go
        // to showError.
        repository.searchRefundProtocol(code.toUpperCase(), {
            refundListView?.goToDetail(it.data!!)
        }, {
            refundListView?.showError(it!!)
        })
    }
}
