/*
 * Uploads a single document for the refund form and keeps its result for later saving.
 * uploadDocument compresses the file at path, sends it through the repository, and on success
 * stores the returned document id and the local uri before showing a message on the attached view.
 * On failure the view only gets the error. saveImages then hands the stored pair to
 * RefundArmManager.
 */
package br.com.garderia.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import br.com.garderia.repository.RefundAttachFilesRepository
import br.com.garderia.ui.refundArm.form.RefundArmFormView
import br.com.garderia.ui.refundArm.manager.RefundArmManager
import br.com.garderia.util.CameraUtils
import javax.inject.Inject

class RefundArmFilesViewModel @Inject constructor(val repository: RefundAttachFilesRepository) : ViewModel() {

    var refundArmFormView: RefundArmFormView? = null
    var orderID: Int = 0
    var orderImage: Uri? = null

    fun attachView(view: RefundArmFormView) {
        this.refundArmFormView = view
    }

    fun uploadDocument(context: Context,  path: String, uri: Uri) {
        val filePart = CameraUtils.compress(context, path)

        repository.uploadDocument(filePart, { resource ->
            orderID = resource?.data?.documentId ?: 0;
            orderImage = uri;

            refundArmFormView?.displaySuccessMessage("Documento enviado com sucesso!\nDocumentID: ${resource?.data?.documentId}")
        }, { failed ->
            refundArmFormView?.showError(failed)
        })
    }

    fun saveImages() {
        // Call only after a successful upload: orderImage is still null before that, and the
        // assertion throws.
        RefundArmManager.addOrderImages(this.orderID, this.orderImage!!)
    }
}
