/*
 * Lists receipt upload slots, each with an image view that shows the attached picture. A tap on
 * the image passes the row position, progress bar and image view to the caller's callback. The
 * caller records the chosen Uri with updateUploadDocuments and adds an empty slot with
 * addUploadDocument. Neither method notifies the RecyclerView, so the caller has to trigger a
 * rebind for the change to appear.
 */
package br.com.garderia.ui.refundArm.medicament

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.util.CameraUtils
import br.com.garderia.util.ImageFilePath
import br.com.garderia.vo.UploadDocument

class UploadDocumentAdapter(
    val uploadDocuments: ArrayList<UploadDocument>,
    val onClickUploadDocument: (position: Int, progressBar: ProgressBar, imageView: ImageView) -> Unit
) : RecyclerView.Adapter<UploadDocumentAdapter.UploadDocumentViewHolder>() {

    open class UploadDocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadDocumentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_upload_receipt,
            parent, false)
        return UploadDocumentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: UploadDocumentViewHolder, position: Int) {
        val uploadDocument = uploadDocuments[position]

        val ivAttachReceiptFromGallery: ImageView = holder.itemView.findViewById(R.id.ivAttachReceiptFromGallery)
        ivAttachReceiptFromGallery.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val progressBar: ProgressBar = holder.itemView.findViewById(R.id.progressBarPhoto)
                // position is captured at bind time, so the callback gets the index the row had
                // when it was last bound.
                onClickUploadDocument(position, progressBar, ivAttachReceiptFromGallery)
            }
        })

        // A slot from addUploadDocument has a null Uri and loads no image.
        uploadDocument.documentUri?.let {
            // The nullable equals returns false for a null scheme, so scheme-less Uris take the
            // file-path branch.
            if (uploadDocument.documentUri?.scheme.equals("content")) {
                // Loads the URI itself if the content URI cannot be resolved to a path.
                val filePath: String = ImageFilePath.getPath(ivAttachReceiptFromGallery.context, (uploadDocument.documentUri)!!) ?: ""
                CameraUtils.setPicUri(uploadDocument.documentUri!!, filePath, ivAttachReceiptFromGallery)
            } else {
                // Non-content Uris, such as file ones, are loaded through their raw path.
                val imagePath = uploadDocument.documentUri!!.path!!
                CameraUtils.setPicFile(imagePath, ivAttachReceiptFromGallery)
            }
        }
    }

    fun updateUploadDocuments(position: Int, uri: Uri) {
        uploadDocuments[position].documentUri = uri
    }

    fun addUploadDocument() {
        // documentId 0 with a null Uri marks a slot that has no image yet.
        uploadDocuments.add(UploadDocument(0, null))
    }

    override fun getItemCount(): Int {
        return uploadDocuments.size
    }
}
