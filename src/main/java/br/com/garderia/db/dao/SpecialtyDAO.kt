/*
 * Reads and writes the specialty table, with a name-prefix search for type-ahead filtering.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.SpecialtyEntity

@Dao
interface SpecialtyDAO {

    @Query("SELECT * FROM ${SpecialtyEntity.TABLE_NAME} ORDER BY name")
    fun getAll(): List<SpecialtyEntity>

    /**
     * Prefix match: "Card" matches "Cardiology". SQLite LIKE ignores ASCII case, % or _ typed in
     * name act as wildcards, and an empty name matches every row.
     */
    @Query("SELECT * FROM ${SpecialtyEntity.TABLE_NAME} WHERE name LIKE :name || '%' ORDER BY name")
    fun getAllByName(name: String): List<SpecialtyEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(specialtyEntity: List<SpecialtyEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(specialtyEntity: SpecialtyEntity)

    @Query("DELETE FROM ${SpecialtyEntity.TABLE_NAME}")
    fun deleteAll()
}
