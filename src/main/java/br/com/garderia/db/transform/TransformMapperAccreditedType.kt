/*
 * Converts an accredited type between its stored entity and its response object, in both
 * directions, copying two values by position.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.AccreditedTypeEntity
import br.com.garderia.vo.AccreditedTypeResponse

object TransformMapperAccreditedType {

    fun from(entity: AccreditedTypeEntity): AccreditedTypeResponse {
        return AccreditedTypeResponse(entity.typeId, entity.name)
    }

    fun toEntity(response: AccreditedTypeResponse): AccreditedTypeEntity {
        // Reverses from: the response's id and description go back into the entity in that same
        // order.
        return AccreditedTypeEntity(response.id, response.description)
    }


}
