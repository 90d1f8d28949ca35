/*
 * Keeps the user's favorite clinics. Rows can be added, removed one at a time by id, or all
 * cleared.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.FavoriteClinicEntity

@Dao
interface FavoriteClinicDAO {

    @Query("SELECT * FROM ${FavoriteClinicEntity.TABLE_NAME}")
    fun getAll(): List<FavoriteClinicEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(favoriteClinicEntity: List<FavoriteClinicEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favoriteClinicEntity: FavoriteClinicEntity)

    @Query("DELETE FROM ${FavoriteClinicEntity.TABLE_NAME}")
    fun deleteAll()

    /**
     * Removes the row whose id equals favoriteId. The call does nothing when no row matches.
     */
    @Query("DELETE FROM ${FavoriteClinicEntity.TABLE_NAME} WHERE id = :favoriteId")
    fun delete(favoriteId: Int)
}
