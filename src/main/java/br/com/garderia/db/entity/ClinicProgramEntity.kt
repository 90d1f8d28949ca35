package br.com.garderia.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * clinic_id alone is the key, so each clinic maps to at most one program.
 */
@Entity(tableName = ClinicProgramEntity.TABLE_NAME)
data class ClinicProgramEntity(
    @PrimaryKey
    @ColumnInfo(name = "clinic_id")
    val clinicID: Int,
    @ColumnInfo(name = "program_id")
    val programID: Int
){
    companion object {
        const val TABLE_NAME = "clinic_program"
    }
}
