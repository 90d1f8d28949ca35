/*
 * Read, write and clear access to the accredited_type table, whose rows are keyed by type_id.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.AccreditedTypeEntity

@Dao
interface AccreditedTypeDAO {

    @Query("SELECT * FROM ${AccreditedTypeEntity.TABLE_NAME}")
    fun getAll(): List<AccreditedTypeEntity>

    /**
     * LIMIT 1 means the list holds at most one entity, the first exact match on name. It is empty
     * when no name matches.
     */
    @Query("SELECT * FROM ${AccreditedTypeEntity.TABLE_NAME} WHERE name = :name LIMIT 1")
    fun getAllByName(name: String): List<AccreditedTypeEntity>

    /**
     * REPLACE keys on type_id, so an incoming row with an existing type_id overwrites that row's
     * name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(accreditedTypeEntity: List<AccreditedTypeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(accreditedTypeEntity: AccreditedTypeEntity)

    @Query("DELETE FROM ${AccreditedTypeEntity.TABLE_NAME}")
    fun deleteAll()
}
