/*
 * Converts a provider's specialty pairing between its entity and response forms, copying both
 * values unchanged.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.ClinicSpecialtyEntity
import br.com.garderia.vo.ClinicSpecialtyResponse

object TransformMapperClinicSpecialty {

    fun from(entity: ClinicSpecialtyEntity): ClinicSpecialtyResponse {
        return ClinicSpecialtyResponse(entity.provider, entity.specialty)
    }

    fun toEntity(response: ClinicSpecialtyResponse): ClinicSpecialtyEntity {
        // The response's specialties value is stored as the entity's specialty; from copies it
        // back in the second position.
        return ClinicSpecialtyEntity(provider = response.provider, specialty = response.specialties)
    }


}
