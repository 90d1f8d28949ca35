/*
 * Uploads the stored document photo for rating and branches on the returned status. ratePhoto
 * reads the file from ReregistrationManager.documentUri and wraps it as a multipart JPEG part
 * named "File". It sends that part with a fixed "1" argument and the person id. The view must be
 * attached first for any result to appear.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import br.com.garderia.repository.reregistration.ReregistrationProofLifeRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.proofLife.ProofLifeDocView
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProofLifeDocViewModel @Inject constructor(
    val repository: ReregistrationProofLifeRepository
) : ViewModel() {

    var view: ProofLifeDocView? = null

    fun attachView(view: ProofLifeDocView) {
        this.view = view
    }

    fun ratePhoto() {
        view?.showLoading()
        // toFile throws for a URI whose scheme is not file. A null documentUri leaves file null.
        val file = ReregistrationManager.documentUri?.toFile()
        val requestFile = RequestBody.create(MediaType.parse("image/jpg"), file)
        val body = MultipartBody.Part.createFormData("File", file?.name, requestFile)

        repository.rateDocumentPhotoQuery(
            body, "1", ReregistrationManager.person?.id!!,
            { success ->
                view?.hideLoading()
                // Status "0" stores the returned confidence percentage in the manager and moves on
                // to the next step. Status "1" shows the server message. Any other status only
                // hides loading.
                if (success.data?.status == "0") {
                    ReregistrationManager.documentPercentualTrust = success.data?.percentualConfianca
                    view?.continueProofLife()
                } else if (success.data?.status == "1") {
                    view?.showError(success.data!!.mensagem)
                }
            },
            { failure ->
                view?.hideLoading()
                view?.showError(failure)
            }
        )
    }
}
