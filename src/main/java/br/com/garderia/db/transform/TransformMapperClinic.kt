/*
 * Copies a clinic's seven fields between its stored entity and its response object, one method for
 * each direction, without checking or changing any value.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.ClinicEntity
import br.com.garderia.vo.ClinicResponse

object TransformMapperClinic {

    fun from(entity: ClinicEntity): ClinicResponse {
        // Arguments are positional, so their order must match the ClinicResponse constructor;
        // reordering them can silently swap fields that share a type.
        return ClinicResponse(
            entity.id,
            entity.name,
            entity.email,
            entity.address,
            entity.neighborhood,
            entity.state,
            entity.city
        )
    }

    fun toEntity(response: ClinicResponse): ClinicEntity {
        return ClinicEntity(
            response.id,
            response.name,
            response.email,
            response.address,
            response.neighborhood,
            response.state,
            response.city
        )
    }


}
