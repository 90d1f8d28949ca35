/*
 * Room table of accredited types, keyed by a supplied type_id with a required name.
 */
package br.com.garderia.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AccreditedTypeEntity.TABLE_NAME)
data class AccreditedTypeEntity(
    @PrimaryKey
    @ColumnInfo(name = "type_id")
    val typeId: Int,
    @ColumnInfo(name = "name")
    val name: String
) {
    companion object {
        const val TABLE_NAME = "accredited_type"
    }
}
