/*
 * Callbacks the single-document screen implements: loading, front and back thumbnail URIs, title,
 * errors by resource id or text, and validation results.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument

import android.net.Uri

import br.com.garderia.vo.reregistration.ValidationResponse

import java.util.ArrayList

interface CorroborativeDocumentView {
    fun showLoading()

    fun hideLoading()

    fun showFrontThumbnail(uri: Uri)

    fun showBackThumbnail(uri: Uri)

    fun setCorroborativeDocumentName(documentName: String)

    fun showError(strindId: Int)

    fun showError(error: String)

    fun showValidation(data: ArrayList<ValidationResponse>)
}
