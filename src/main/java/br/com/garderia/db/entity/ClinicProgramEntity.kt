package br.com.garderia.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * clinic_id and program_id together are the key, so a clinic can link to several programs.
 */
@Entity(tableName = ClinicProgramEntity.TABLE_NAME, primaryKeys = ["clinic_id", "program_id"])
data class ClinicProgramEntity(
    @ColumnInfo(name = "clinic_id")
    val clinicID: Int,
    @ColumnInfo(name = "program_id")
    val programID: Int
){
    companion object {
        const val TABLE_NAME = "clinic_program"
    }
}
