/*
 * Room table row that stores a favorite clinic's name, email and address parts, keyed by an id the
 * caller supplies.
 */
package br.com.garderia.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The optional location fields default to empty strings but may still hold null.
 */
@Entity(tableName = FavoriteClinicEntity.TABLE_NAME)
data class FavoriteClinicEntity(

  @PrimaryKey
  val id: Int,
  val name: String,
  val email: String? = "",
  val address: String? = "",
  val neighborhood: String? = "",
  val state: String? = "",
  val city: String? = "",
) {

  companion object {

    const val TABLE_NAME = "favorite_clinic"

  }
}
