/*
 * Converts a clinic's link to a qualification between its entity and response forms; both carry
 * only the clinic id and the qualification id.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.ClinicQualificationEntity
import br.com.garderia.vo.ClinicQualificationTypesResponse

object TransformMapperClinicQualification {

    fun from(entity: ClinicQualificationEntity): ClinicQualificationTypesResponse{
        return ClinicQualificationTypesResponse(entity.clinicID, entity.qualificationID)
    }

    fun toEntity(response: ClinicQualificationTypesResponse): ClinicQualificationEntity{
        // Named arguments keep each id on its own field even if the entity's constructor order
        // changes.
        return ClinicQualificationEntity(clinicID = response.clinic, qualificationID = response.qualification)
    }

}
