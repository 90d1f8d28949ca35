/*
 * Process-wide singleton holding a new prescription form's fields in nullable properties, which
 * stay null until set and keep their values until overwritten.
 */
package br.com.garderia.ui.prescriptionPhotoGalery.manager

object NewPrescriptionManager {

    var selectedSpecialty: Int? = null
    var clinicalDescription: String? = null
    var subject: String? = null
    var annotations: String? = null
    var imageHash: String? = null

    /**
     * Overwrites all five fields in one call with non-null values.
     */
    fun completedForm(
        selectedSpecialty: Int,
        clinicalDescription: String,
        subject: String,
        annotations: String,
        imageHash: String
    ) {
        this.selectedSpecialty = selectedSpecialty
        this.clinicalDescription = clinicalDescription
        this.subject = subject
        this.annotations = annotations
        this.imageHash = imageHash
    }
}
