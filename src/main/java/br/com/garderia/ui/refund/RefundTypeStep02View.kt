/*
 * Callbacks the refund type screen gives its view model for loading, errors and results.
 */
package br.com.garderia.ui.refund

import br.com.garderia.vo.RefundType

interface RefundTypeStep02View {
    fun showError(message: String)
    fun showLoading()
    fun hideLoading()
    fun fetchRefundTypeList(refundTypes: List<RefundType>)
}
