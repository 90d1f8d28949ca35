/*
 * Callbacks a medicament screen implements for errors, success messages and document refreshes.
 */
package br.com.garderia.ui.refundArm.medicament

interface MedicamentSelectView {
    fun showError(message: String?)
    fun displaySuccessMessage(message: String)
    fun updateUploadDocuments()
}
