/*
 * Converts a qualification between its entity and response forms; both carry type, initial and
 * description, copied in that same order each way.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.QualificationEntity
import br.com.garderia.vo.QualificationResponse

object TransformMapperQualification {

    fun from(entity: QualificationEntity): QualificationResponse {
        return QualificationResponse(entity.type, entity.initial, entity.description)
    }

    fun toEntity(response: QualificationResponse): QualificationEntity {
        return QualificationEntity(response.type, response.initial, response.description)
    }


}
