package br.com.garderia.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * clinic_id alone is the key, which allows at most one accredited type per clinic.
 */
@Entity(tableName = ClinicAccreditedTypeEntity.TABLE_NAME)
data class ClinicAccreditedTypeEntity(
    @PrimaryKey
    @ColumnInfo(name = "clinic_id")
    val clinicID: Int,
    @ColumnInfo(name = "accredited_type_id")
    val accreditedTypeID: Int
){
    companion object {
        const val TABLE_NAME = "clinic_accredited_type"
    }
}
