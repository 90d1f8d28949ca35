/*
 * Room table row that holds a program name under an id the caller supplies, since Room does not
 * generate it.
 */
package br.com.garderia.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ProgramEntity.TABLE_NAME)
data class ProgramEntity(

    @PrimaryKey
    val id: Int,
    val name: String
) {

    companion object {

        const val TABLE_NAME = "program"

    }

}
