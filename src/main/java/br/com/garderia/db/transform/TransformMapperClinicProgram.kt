/*
 * Converts a clinic's link to a program between its entity and response forms, copying both ids
 * unchanged.
 */
package br.com.garderia.db.transform

import br.com.garderia.db.entity.ClinicProgramEntity
import br.com.garderia.vo.ClinicProgramsResponse

object TransformMapperClinicProgram{

    fun from(entity: ClinicProgramEntity): ClinicProgramsResponse{
        return ClinicProgramsResponse(entity.clinicID, entity.programID)
    }

    fun toEntity(response: ClinicProgramsResponse): ClinicProgramEntity{
        // Named arguments bind clinic to clinicID and program to programID whatever the
        // constructor order is.
        return ClinicProgramEntity(clinicID = response.clinic, programID = response.program)
    }

}
