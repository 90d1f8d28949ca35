/*
 * Callbacks a view model uses to show loading state and success or error messages.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

interface PrescriptionDetailView {
    fun showSuccessMessage(message: String)
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
}
