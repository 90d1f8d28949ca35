/*
 * Callbacks for loading state, errors and choosing the start or message screen.
 */
package br.com.garderia.ui.reregistration.proofLife

interface ProofLifeView {

    fun showError(error: String)

    fun showLoading()

    fun hideLoading()

    fun showProofLifeStart()

    fun showProofLifeMessage()
}
