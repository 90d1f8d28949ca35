package br.com.garderia.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A separate id is the key, letting one clinic have many qualifications. Nothing here prevents
 * duplicate clinic and qualification pairs.
 */
@Entity(tableName = ClinicQualificationEntity.TABLE_NAME)
data class ClinicQualificationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "clinic_id")
    val clinicID: Int,
    @ColumnInfo(name = "qualification_id")
    val qualificationID: Int
){
    companion object {
        const val TABLE_NAME = "clinic_qualification"
    }
}
