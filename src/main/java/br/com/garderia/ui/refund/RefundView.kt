/*
 * Callbacks for the refund list screen: loading states, empty layout, errors, fetched protocols
 * with a total, detail navigation and showButtonArm.
 */
package br.com.garderia.ui.refund

import br.com.garderia.vo.Protocol

interface RefundView {
    fun showError(message: String)
    fun showLoading()
    fun showEmptyLayout()
    fun hideLoading()
    fun showProgressBar()
    fun hideProgressBar()
    fun fetchRefundList(totalRefunds: Long, protocols: List<Protocol>)
    fun goToDetail(protocol: Protocol)
    fun showButtonArm()
}
