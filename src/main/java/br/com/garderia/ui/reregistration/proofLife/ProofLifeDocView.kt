/*
 * Callbacks ProofLifeDocViewModel can drive for the document confirm screen.
 */
package br.com.garderia.ui.reregistration.proofLife

interface ProofLifeDocView {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    fun continueProofLife()
}
