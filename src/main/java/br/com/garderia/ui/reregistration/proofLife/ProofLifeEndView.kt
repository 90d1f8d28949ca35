/*
 * Callbacks ProofLifeEndViewModel can drive for the final proof-of-life screen.
 */
package br.com.garderia.ui.reregistration.proofLife

interface ProofLifeEndView {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    fun finish()
}
