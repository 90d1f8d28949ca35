package br.com.garderia.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The row id is the key, so one clinic can have many phone rows under the same clinic_id.
 */
@Entity(tableName = ClinicPhoneEntity.TABLE_NAME)
data class ClinicPhoneEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "clinic_id")
    val clinicID: Int,
    @ColumnInfo(name = "phone")
    val phone: String
){
    companion object {
        const val TABLE_NAME = "clinic_phone"
    }
}
