/*
 * Compresses a chosen photo and uploads it as the prescription image, reporting progress and
 * outcome to the attached step-one view.
 */
package br.com.garderia.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.NewPrescriptionRepository
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionStep01View
import br.com.garderia.util.CameraUtils

import javax.inject.Inject

class PrescriptionStep01ViewModel @Inject constructor(private val repository: NewPrescriptionRepository) : ViewModel() {

    var prescriptionStep01View: PrescriptionStep01View? = null
    /**
     * Set from the upload response on success. It stays null until then and is null if the
     * response or its hash is null.
     */
    var imageHash: String? = null

    fun attachView(step01View: PrescriptionStep01View) {
        this.prescriptionStep01View = step01View
    }

    fun uploadImage(context: Context, path: String) {

        prescriptionStep01View?.showLoading()

        // Compression runs on the calling thread after the loading indicator is shown and before
        // the request starts.
        val body = CameraUtils.compress(context, path)

        repository.uploadImage(body,
                { response ->
                    prescriptionStep01View?.hideLoading()
                    prescriptionStep01View?.displaySuccessMessage("Imagem incluída com sucesso.")
                    this.imageHash = response?.hash
                },
                {
                    prescriptionStep01View?.hideLoading()
                    prescriptionStep01View?.showError(it)
                })

    }

}
