/*
 * Converts a specialty between its stored entity and its response object, copying the id and the
 * name unchanged.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.SpecialtyEntity
import br.com.garderia.vo.SpecialtyResponse

object TransformMapperSpecialty {

    fun from(entity: SpecialtyEntity): SpecialtyResponse {
        return SpecialtyResponse(entity.id, entity.name)
    }

    fun toEntity(response: SpecialtyResponse): SpecialtyEntity {
        // The response's description fills the entity's second field, the one that from reads as
        // name.
        return SpecialtyEntity(response.id, response.description)
    }


}
