/*
 * Converts a clinic's link to an accredited type between its entity and response forms; each side
 * holds only the clinic id and the accredited type id.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.ClinicAccreditedTypeEntity
import br.com.garderia.vo.ClinicAccreditedTypesResponse

object TransformMapperClinicAccreditedType {
    fun from(entity: ClinicAccreditedTypeEntity): ClinicAccreditedTypesResponse {
        return ClinicAccreditedTypesResponse(entity.clinicID, entity.accreditedTypeID)
    }

    fun toEntity(response: ClinicAccreditedTypesResponse): ClinicAccreditedTypeEntity {
        // The response calls the ids clinic and accredited; they go back by position in the same
        // order.
        return ClinicAccreditedTypeEntity(response.clinic, response.accredited)
    }

}
