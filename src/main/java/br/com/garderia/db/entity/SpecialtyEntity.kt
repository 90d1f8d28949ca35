/*
 * Room table row that names a specialty under an id the caller supplies, which Room does not
 * generate.
 */
package br.com.garderia.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SpecialtyEntity.TABLE_NAME)
data class SpecialtyEntity(

    @PrimaryKey
    val id: Int,
    val name: String,
) {

    companion object {

        const val TABLE_NAME = "specialty"

    }

}
