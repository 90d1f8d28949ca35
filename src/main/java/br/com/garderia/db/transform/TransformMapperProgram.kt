/*
 * Converts a program between its stored entity and its response object, copying the id and the
 * name in both directions.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.ProgramEntity
import br.com.garderia.vo.ProgramResponse

object TransformMapperProgram {

    fun from(entity: ProgramEntity): ProgramResponse {
        return ProgramResponse(entity.id, entity.name)
    }

    fun toEntity(response: ProgramResponse): ProgramEntity {
        // The response's description is written into the entity's second field.
        return ProgramEntity(response.id, response.description)
    }


}
