/*
 * Declares the callbacks that drive the PPE screen: loading and error display, filling and
 * selecting the answer spinner, validation results, and signalling a successful submission.
 */
package br.com.garderia.ui.reregistration.ppe

import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.vo.reregistration.ValidationResponse

interface PPEView {

    fun showLoading()

    fun hideLoading()

    fun showError(strindId: Int)

    fun showError(error: String)

    fun setupPPE(ppeList: ArrayList<ItemAdapter>)

    fun setPPE(ppe: String)

    fun showSuccess()

    fun showValidation(data: ArrayList<ValidationResponse>)
}
