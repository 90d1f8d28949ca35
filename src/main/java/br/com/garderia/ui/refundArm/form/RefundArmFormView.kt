/*
 * Callbacks through which the refund form shows success and error messages.
 */
package br.com.garderia.ui.refundArm.form

interface RefundArmFormView {
    fun displaySuccessMessage(message: String)
    fun showError(message: String)
}
