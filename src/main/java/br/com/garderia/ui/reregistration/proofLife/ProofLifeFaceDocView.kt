/*
 * Callbacks for errors, loading state and continuing the face-with-document step.
 */
package br.com.garderia.ui.reregistration.proofLife

interface ProofLifeFaceDocView {

    fun showError(error: String)

    fun showLoading()

    fun hideLoading()

    fun continueProofLife()

}
