/*
 * Checks the form values held in RefundManager and loads the beneficiary list for the attached
 * form view, passing it the results or errors.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.RefundFormRepository
import br.com.garderia.ui.refund.RefundFormView
import br.com.garderia.ui.refund.manager.RefundManager

import javax.inject.Inject

class RefundFormViewModel @Inject constructor(val repository: RefundFormRepository) : ViewModel() {

    var refundRefundFormView: RefundFormView? = null

    fun attachView(view: RefundFormView) {
        refundRefundFormView = view
    }

    /**
     * Throws instead of returning false when cpfCnpj or date is still null, and a value of 0 fails
     * the check.
     */
    fun validateNewRefundRequest() =
        RefundManager.cpfCnpj!!.isNotEmpty() && RefundManager.date!!.isNotEmpty() && RefundManager.amount.toString() != "" && RefundManager.value != 0

    fun fetchBeneficiaries() {
        repository.fetchBeneficiaries({
            refundRefundFormView?.fetchBeneficiaries(it.data!!)
        }, {
            refundRefundFormView?.showError(it!!)
        })
    }
}
