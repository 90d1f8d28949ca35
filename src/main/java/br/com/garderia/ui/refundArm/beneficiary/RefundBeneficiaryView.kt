/*
 * Callbacks the refund beneficiary screen implements and hands to its view model through
 * attachView: loading, progress, errors, the fetched list and the finish result.
 */
package br.com.garderia.ui.refundArm.beneficiary

import br.com.garderia.vo.BeneficiaryResponse

import java.util.ArrayList

interface RefundBeneficiaryView {
    fun showError(message: String)

    fun showLoading()

    fun hideLoading()

    fun hideProgress()

    fun fetchRefundBeneficiariesList(beneficiaryList: ArrayList<BeneficiaryResponse>)

    fun finishRefundArm(paymentIdentifier: String)

    fun displaySuccessMessage(message: String)
}
