/*
 * Room table row that pairs a provider number with a specialty number.
 */
package br.com.garderia.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id left at 0 is generated by Room on insert, and nothing stops the same pair from being
 * stored twice.
 */
@Entity(tableName = ClinicSpecialtyEntity.TABLE_NAME)
data class ClinicSpecialtyEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val provider: Int,
    val specialty: Int,
) {

    companion object {

        const val TABLE_NAME = "clinical_specialty"

    }

}
