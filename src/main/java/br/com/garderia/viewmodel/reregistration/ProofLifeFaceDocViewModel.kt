/*
 * Uploads the photo at ReregistrationManager.photoDocumentUri as a multipart image for rating.
 * When it is accepted, the returned confidence is stored in
 * ReregistrationManager.faceDocumentPercentualTrust, which the finish request reads. ratePhoto
 * shows loading, builds the part, and hides loading in both callbacks.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.core.net.toFile
import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationProofLifeRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFaceDocView

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProofLifeFaceDocViewModel @Inject constructor(val repository: ReregistrationProofLifeRepository) : ViewModel() {

    var view: ProofLifeFaceDocView? = null

    fun attachView(view: ProofLifeFaceDocView) {
        this.view = view
    }

    fun ratePhoto() {

        view?.showLoading()

        val fdMakePost = ReregistrationManager.photoDocumentUri?.toFile()

        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/jpg"), fdMakePost)

        val body = MultipartBody.Part.createFormData(
            "File",
            fdMakePost?.name,
            requestBody
        )

        repository.ratePersonPhotoDocumentQuery(
            body,
            "2",
            ReregistrationManager.person?.id!!,
            {
                view?.hideLoading()
                // Status 0 saves the confidence and moves on, and status 1 shows the server
                // message. Any other status, or null data, only hides loading.
                if (it.data?.status == "0") {
                    ReregistrationManager.faceDocumentPercentualTrust = it.data?.percentualConfianca
                    view?.continueProofLife()
                } else if (it.data?.status == "1") {
                    view?.showError(it.data!!.mensagem)
                }
            }, {
                view?.hideLoading()
                view?.showError(it)
            })
    }
}
