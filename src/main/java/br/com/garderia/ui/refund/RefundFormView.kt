/*
 * Callbacks that deliver beneficiaries and error messages to the form screen.
 */
package br.com.garderia.ui.refund

import br.com.garderia.vo.BeneficiaryReceipt

interface RefundFormView {
    fun fetchBeneficiaries(beneficiaries: List<BeneficiaryReceipt>)
    fun showError(message: String)
}
