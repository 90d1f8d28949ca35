/*
 * Reads and writes the qualification table. getAllByName matches on the initial column rather than
 * on a name.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.QualificationEntity

@Dao
interface QualificationDAO {

    /**
     * Returns all qualifications in no defined order, because this query has no ORDER BY, unlike
     * the program and specialty lists.
     */
    @Query("SELECT * FROM ${QualificationEntity.TABLE_NAME}")
    fun getAll(): List<QualificationEntity>

    /**
     * Exact match on the qualification's initial, the column the filter screens pass.
     */
    @Query("SELECT * FROM ${QualificationEntity.TABLE_NAME} WHERE initial = :initial")
    fun getAllByName(initial: String): List<QualificationEntity>

    /**
     * REPLACE overwrites any stored row whose primary key equals an incoming row's key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(qualificationEntity: List<QualificationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(qualificationEntity: QualificationEntity)

    @Query("DELETE FROM ${QualificationEntity.TABLE_NAME}")
    fun deleteAll()
}
