/*
 * Error callback that the month list screen implements.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

interface PrescriptionHistoryMonthListView {
    fun showError(message: String)
}
