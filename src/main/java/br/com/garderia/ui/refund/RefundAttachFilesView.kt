/*
 * Callbacks an attach-files screen implements to receive success messages, errors, placeholder
 * resets and per-photo loading completion.
 */
package br.com.garderia.ui.refund

interface RefundAttachFilesView {
    fun displaySuccessMessage(message: String)
    fun replaceImageByPlaceHolder()
    fun hidePhotoMedicamentDescriptionLoading()
    fun hidePhotoSecondMedicamentDescriptionLoading()
    fun hidePhotoReceiptLoading()
    fun showError(message: String)
}
