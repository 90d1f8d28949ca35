/*
 * Converts a clinic phone link between its entity and response forms.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.ClinicPhoneEntity
import br.com.garderia.vo.ClinicPhoneResponse

object TransformMapperClinicPhone {

    fun from(entity: ClinicPhoneEntity):ClinicPhoneResponse{
        // The entity's phone goes first and its clinic id second, the reverse of the named order
        // used in toEntity.
        return ClinicPhoneResponse(entity.phone, entity.clinicID)
    }

    fun toEntity(response: ClinicPhoneResponse): ClinicPhoneEntity{
        return ClinicPhoneEntity(clinicID = response.clinic, phone = response.telephone)
    }


}
