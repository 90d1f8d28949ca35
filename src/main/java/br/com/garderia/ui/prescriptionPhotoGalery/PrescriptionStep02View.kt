package br.com.garderia.ui.prescriptionPhotoGalery

import br.com.garderia.vo.SpecialtyIdList

/**
 * Callbacks the activity implements to receive specialties, success messages and errors.
 */
interface PrescriptionStep02View {

    fun success(message: String?)
    fun showError(message: String)
    fun fetchSpecialties(specialties: List<SpecialtyIdList>?)
}
