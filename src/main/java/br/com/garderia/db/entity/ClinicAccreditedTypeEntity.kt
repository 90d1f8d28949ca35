package br.com.garderia.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * clinic_id and accredited_type_id together are the key, so a clinic can hold several accredited types.
 */
@Entity(tableName = ClinicAccreditedTypeEntity.TABLE_NAME, primaryKeys = ["clinic_id", "accredited_type_id"])
data class ClinicAccreditedTypeEntity(
    @ColumnInfo(name = "clinic_id")
    val clinicID: Int,
    @ColumnInfo(name = "accredited_type_id")
    val accreditedTypeID: Int
){
    companion object {
        const val TABLE_NAME = "clinic_accredited_type"
    }
}
