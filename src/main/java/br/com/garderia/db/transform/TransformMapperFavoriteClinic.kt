/*
 * Moves a clinic's seven fields among three shapes: the stored favorite entity, the favorite value
 * object and the general clinic response. fromClinicToFavoriteClinic followed by toEntity turns a
 * listed clinic into a row to save. from followed by fromFavoriteCliniToClinic turns a saved
 * favorite back into a clinic response, copying each field by position.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.FavoriteClinicEntity
import br.com.garderia.vo.ClinicResponse
import br.com.garderia.vo.FavoriteClinic

object TransformMapperFavoriteClinic {

    fun from(entity: FavoriteClinicEntity): FavoriteClinic {
        return FavoriteClinic(
            entity.id,
            entity.name,
            entity.email,
            entity.address,
            entity.neighborhood,
            entity.state,
            entity.city
        )
    }

    fun toEntity(response: FavoriteClinic): FavoriteClinicEntity {
        return FavoriteClinicEntity(
            response.id,
            response.name,
            response.email,
            response.address,
            response.neighborhood,
            response.state,
            response.city
        )
    }

    /**
     * The clinic's id becomes the favorite's id, so both objects carry the same id value.
     */
    fun fromClinicToFavoriteClinic(clinic: ClinicResponse): FavoriteClinic{
        return FavoriteClinic(
            clinic.id,
            clinic.name,
            clinic.email,
            clinic.address,
            clinic.neighborhood,
            clinic.state,
            clinic.city
        )
    }

    fun fromFavoriteCliniToClinic(favorite: FavoriteClinic): ClinicResponse{
        return ClinicResponse(
            favorite.id,
            favorite.name,
            favorite.email,
            favorite.address,
            favorite.neighborhood,
            favorite.state,
            favorite.city
        )
    }
}
