/*
 * Collects up to three uploaded documents for a refund: a receipt, a first order and a second
 * order. uploadDocument compresses the file and uploads it through the repository. On success,
 * whereIsComingFrom picks which id and uri pair to fill and which loading indicator to hide.
 * saveImages later passes all stored values to RefundManager. isOrderAttached lets the screen
 * check whether the first order was uploaded.
 */
package br.com.garderia.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import br.com.garderia.repository.RefundAttachFilesRepository
import br.com.garderia.ui.refund.RefundAttachFilesView
import br.com.garderia.ui.refund.manager.RefundManager
import br.com.garderia.util.CameraUtils
import javax.inject.Inject

class RefundAttachFilesViewModel @Inject constructor(val repository: RefundAttachFilesRepository) : ViewModel() {

    var attachFilesView: RefundAttachFilesView? = null
    /**
     * Stays null until a first-order upload succeeds, and isOrderAttached depends on that.
     */
    var orderID: Int? = null
    /**
     * Unlike the order ids, this starts at 0 rather than null.
     */
    var receiptID: Int = 0
    var secondOrderID: Int? = null

    var orderImage: Uri? = null
    var receiptImage: Uri? = null
    var secondOrderImage: Uri? = null

    fun attachView(view: RefundAttachFilesView) {
        this.attachFilesView = view
    }

    fun uploadDocument(context: Context,  path: String, uri: Uri, whereIsComingFrom: Int) {
        val filePart = CameraUtils.compress(context, path)

        repository.uploadDocument(filePart, { resource ->
            val documentID: Int = resource?.data?.documentId ?: 0;

            // Example: code 2 with documentId 57 sets orderID to 57 and orderImage to uri. Any
            // code other than 0, 2 or 3 stores nothing, yet still shows the success message.
            when(whereIsComingFrom) {
                // receipt
                0 -> {
                    receiptID = documentID
                    receiptImage = uri
                    attachFilesView?.hidePhotoReceiptLoading()
                }
                // first order
                2 -> {
                    orderID = documentID
                    orderImage = uri
                    attachFilesView?.hidePhotoMedicamentDescriptionLoading()
                }
                // second order
                3 -> {
                    secondOrderID = documentID
                    secondOrderImage = uri
                    attachFilesView?.hidePhotoSecondMedicamentDescriptionLoading()
                }
            }

            attachFilesView?.displaySuccessMessage("Documento enviado com sucesso!\nDocumentID: ${resource?.data?.documentId}")
        }, { failed ->
            attachFilesView?.replaceImageByPlaceHolder()
            attachFilesView?.showError(failed)
        })
    }

    fun saveImages(): Boolean {
        return try {
            // If no receipt was uploaded, receiptImage is null and the assertion throws. The catch
            // below turns that, like any other exception, into false.
            RefundManager.addImages(this.orderID, this.secondOrderID, this.receiptID, this.orderImage, this.secondOrderImage, this.receiptImage!!)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun isOrderAttached() : Boolean {
        return this.orderID != null
    }
}
