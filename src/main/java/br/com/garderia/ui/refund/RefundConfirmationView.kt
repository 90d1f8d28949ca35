/*
 * Callbacks RefundConfirmationActivity implements for loading, error and success states.
 */
package br.com.garderia.ui.refund

interface RefundConfirmationView {
    fun showError(message : String)
    fun showLoading()
    fun hideLoading()
    fun confirmNewRefundRequest(successMessage: String)
}
