/*
 * Callbacks through which the step-one view model drives its screen.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

interface PrescriptionStep01View {
    fun showError(message: String)
    fun displaySuccessMessage(message: String)
    fun showLoading()
    fun hideLoading()
}
