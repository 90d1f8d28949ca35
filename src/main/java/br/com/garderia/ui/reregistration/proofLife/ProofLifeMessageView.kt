/*
 * Callbacks the message screen implements; configureMessage receives the pin code text.
 */
package br.com.garderia.ui.reregistration.proofLife

interface ProofLifeMessageView {

    fun showError(error: String)

    fun showLoading()

    fun hideLoading()

    fun configureMessage(pinCode: String)

}
