/*
 * Uploads the face photo at ReregistrationManager.photoUri for rating. When it is accepted, the
 * returned observations are kept in ReregistrationManager.photoObs, which the finish request later
 * sends. The flow matches the document-photo rating: loading is shown, the multipart part is
 * built, and loading is hidden in both callbacks.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.core.net.toFile
import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationProofLifeRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFaceView

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProofLifeFaceViewModel @Inject constructor(val repository: ReregistrationProofLifeRepository) : ViewModel() {

    var view: ProofLifeFaceView? = null

    fun attachView(view: ProofLifeFaceView) {
        this.view = view
    }

    fun ratePhoto() {

        view?.showLoading()

        val fdMakePost = ReregistrationManager.photoUri?.toFile()

        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/jpg"), fdMakePost)

        val body = MultipartBody.Part.createFormData(
            "File",
            fdMakePost?.name,
            requestBody
        )

        // Sends the string 0 where the document rating sends 2, and needs the person id to be set.
        repository.ratePersonPhotoQuery(
            body,
            "0",
            ReregistrationManager.person?.id!!,
            {
                view?.hideLoading()
                // Only status 0 stores the observations and continues. Status 1 shows the server
                // message, and any other status just ends loading.
                if (it.data?.status == "0") {
                    ReregistrationManager.photoObs = it.data?.observacoes
                    view?.continueProofLife()
                }  else if (it.data?.status == "1") {
                    view?.showError(it.data!!.mensagem)
                }
            }, {
                view?.hideLoading()
                view?.showError(it)
            })
    }
}
