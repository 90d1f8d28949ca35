/*
 * Uploads one side of a supporting document photo as a multipart JPEG and moves the flow on once
 * the server accepts it. The document and type ids come from the document chosen earlier in
 * ReregistrationManager, so setCorroborativeDocument has to run first. attachView must come before
 * savePhoto, or no loading or error feedback appears.
 */
package br.com.garderia.viewmodel.reregistration

import android.net.Uri

import androidx.core.net.toFile
import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationCorroborativeDocumentRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.corroborativeDocument.CorroborativeDocumentConfirmView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CorroborativeDocumentConfirmViewModel @Inject constructor(
    val repositoryCorroborativeDocument: ReregistrationCorroborativeDocumentRepository,
    val repository: ReregistrationRepository
) : ViewModel()
{

    var view: CorroborativeDocumentConfirmView? = null

    fun attachView(view: CorroborativeDocumentConfirmView)
    {
        this.view = view
    }

    fun savePhoto(documentType: String, documentPhoto: Uri)
    {
        view?.showLoading()

        // toFile accepts only file-scheme Uris and throws for any other scheme. The same file
        // supplies both the request body and the part's filename.
        val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), documentPhoto.toFile())
        val file = MultipartBody.Part.createFormData("File", documentPhoto.toFile().name, requestBody)
        val carId = ReregistrationManager.getCorroborativeDocument().tipoDocumentoId
        val pessoaId = ReregistrationManager.getCorroborativeDocument().tipo
        // This throws if no person is loaded in ReregistrationManager, and it does so before any
        // request is sent.
        val idUser = ReregistrationManager.person?.id!!

        repositoryCorroborativeDocument.saveCorroborativeDocumentDataQuery(carId, documentType, pessoaId, file, idUser,
            success = {
                if(documentType == "frente")
                    ReregistrationManager.corroborativeDocumentSaved = true
                view?.continueCorroborativeDocument()
                view?.hideLoading()
            },
            failure = {
                view?.hideLoading()
                view?.showError(it)
            })
    }
}
