/*
 * Room table row that describes a qualification and is keyed by its numeric type rather than a
 * separate id, carrying an initial and a description.
 */
package br.com.garderia.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = QualificationEntity.TABLE_NAME)
data class QualificationEntity(

    @PrimaryKey
    val type: Int,
    val initial: String,
    val description: String
) {

    companion object {

        const val TABLE_NAME = "qualification"

    }

}
