/*
 * Callbacks ReregistrationFragment implements: loading state, an error message, and four
 * navigation targets.
 */
package br.com.garderia.ui.reregistration

interface ReregistrationView {
    fun hideLoading()
    fun showLoading()
    fun showProofLife()
    fun showError(error: String)
    fun showReregistrationProtocol()
    fun showReregistrationMessage()
    fun showReregistrationStart()

}
