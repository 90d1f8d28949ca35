/*
 * Compresses the image at path, uploads it through the repository, and keeps the returned document
 * id and the image Uri so that saveImages can pass both to RefundArmManager. The attached view
 * gets success or error feedback, so attachView should run before uploadDocument.
 */
package br.com.garderia.viewmodel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.RefundAttachFilesRepository
import br.com.garderia.ui.refundArm.manager.RefundArmManager
import br.com.garderia.ui.refundArm.medicament.MedicamentSelectView
import br.com.garderia.util.CameraUtils

import javax.inject.Inject

class MedicamentSelectViewModel @Inject constructor(
    val repository: RefundAttachFilesRepository
) : ViewModel() {
    var medicamentSelectView: MedicamentSelectView? = null
    var receiptID: Int = 0
    var receiptImage: Uri? = null

    fun attachView(view: MedicamentSelectView) {
        this.medicamentSelectView = view
    }

    fun uploadDocument(context: Context, path: String, uri: Uri) {
        val multipart = CameraUtils.compress(context, path)
        repository.uploadDocument(
            multipart,
            {
                // A response without a document id leaves receiptID at 0.
                this.receiptID = it?.data?.documentId ?: 0
                this.receiptImage = uri
                medicamentSelectView?.updateUploadDocuments()
                medicamentSelectView?.displaySuccessMessage("Documento enviado com sucesso!\nDocumentID: ${it?.data?.documentId}")
            },
            {
                medicamentSelectView?.showError(it)
            }
        )
    }

    fun saveImages() {
        // Call this only after a successful upload has set receiptImage, or the non-null assertion
        // throws.
        RefundArmManager.addReceiptImages(receiptID, receiptImage!!)
    }
}
