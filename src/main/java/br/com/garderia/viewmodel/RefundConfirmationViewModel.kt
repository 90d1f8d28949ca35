/*
 * Builds a refund request from the values collected in the shared RefundManager object and sends
 * it through the repository, reporting the outcome to the attached view. attachView must run
 * first, or the safe calls skip every view update.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.RefundConfirmationRepository
import br.com.garderia.ui.refund.RefundConfirmationView
import br.com.garderia.ui.refund.manager.RefundManager
import br.com.garderia.vo.NewRefundRequest

import javax.inject.Inject

class RefundConfirmationViewModel @Inject constructor(val repository: RefundConfirmationRepository) : ViewModel() {

    var refundConfirmationView: RefundConfirmationView? = null

    fun attachView(view: RefundConfirmationView) {
        refundConfirmationView = view
    }

    fun postNewRefundRequest() {
        val refund = RefundManager
        refundConfirmationView?.showLoading()

        // Every field read with !! must already have been set by earlier steps, or this throws.
        // The CPF/CNPJ keeps only its digits, so "123.456.789-01" becomes "12345678901".
        val newRefundRequest = NewRefundRequest(
            refund.refundType!!.refundTypeId,
            refund.beneficiary!!.beneficiary,
            refund.cpfCnpj!!.replace(Regex("[^\\d]"), ""),
            refund.date!!,
            refund.amount,
            refund.refundType!!.event,
            refund.value,
            true,
            refund.idsImages
        )
        repository.postNewRefundRequest(newRefundRequest, {
            refundConfirmationView?.confirmNewRefundRequest("Solicitação enviada com sucesso.\nCódigo do reembolso: ${it.data?.paymentIdentifier}")
        }, {
            refundConfirmationView?.hideLoading()
            refundConfirmationView?.showError(it!!)
        })
    }
}
