/*
 * One row per clinic, keyed by a supplied id. Only the name is required, and the other columns
 * default to an empty string.
 */
package br.com.garderia.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults of "" apply only in Kotlin, and the columns still accept null. Rows with a null state
 * or city never match ClinicDAO's filters.
 */
@Entity(tableName = ClinicEntity.TABLE_NAME)
data class ClinicEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "email")
    val email: String? = "",
    @ColumnInfo(name = "address")
    val address: String? = "",
    @ColumnInfo(name = "neighborhood")
    val neighborhood: String? = "",
    @ColumnInfo(name = "state")
    val state: String? = "",
    @ColumnInfo(name = "city")
    val city: String? = ""
){
    companion object {
        const val TABLE_NAME = "clinic"
    }
}
