/*
 * Submits a new prescription request built from form fields plus a stored image hash, and loads
 * specialties for the step-two view. setImageHash must run before insertNewPrescription, because
 * imgHash is lateinit and reading it unset throws. validateRequest checks the shared
 * NewPrescriptionManager state rather than this class's fields.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.NewPrescriptionRepository
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionStep02View
import br.com.garderia.ui.prescriptionPhotoGalery.manager.NewPrescriptionManager
import br.com.garderia.vo.ReceiptRequest

import javax.inject.Inject

class PrescriptionStep02ViewModel @Inject constructor(private val repository: NewPrescriptionRepository) : ViewModel() {

    var view: PrescriptionStep02View? = null
    lateinit var imgHash: String

    fun attachView(view: PrescriptionStep02View) {
        this.view = view
    }

    fun setImageHash(imageHash: String) {
        this.imgHash = imageHash
    }

    fun insertNewPrescription(specialty: Int, accredited: String, subject: String, textMessage: String) {

        repository.insertNewRequest(ReceiptRequest(specialty, accredited, subject, textMessage, imgHash),
                {
                    view?.success(it)
                },
                {
                    view?.showError(it)
                }
        )

    }

    /**
     * Returns true only when the selected specialty is non-null and not 0, and clinical
     * description, subject, annotations and the manager's image hash are all non-empty. The first
     * failing check returns false.
     */
    fun validateRequest(): Boolean {
        if (NewPrescriptionManager.selectedSpecialty == null
                || (NewPrescriptionManager.selectedSpecialty != null && NewPrescriptionManager.selectedSpecialty == 0))
            return false
        if (NewPrescriptionManager.clinicalDescription!!.isEmpty()) {
            return false
        }

        if (NewPrescriptionManager.subject!!.isEmpty()) {
            return false

        }
        if (NewPrescriptionManager.annotations!!.isEmpty()) {
            return false
        }

        if (NewPrescriptionManager.imageHash!!.isNotEmpty()) {
            return true
        } else {
            return false
        }
    }

    fun fetchSpecialties(){

        // Failures of this call and of the insert both reach the view through the same showError
        // path.
        repository.fetchSpecialties({
            view?.fetchSpecialties(it)
        },{
            view?.showError(it)
        })

    }



}
