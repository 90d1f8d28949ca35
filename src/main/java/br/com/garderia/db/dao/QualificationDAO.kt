package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.QualificationEntity

@Dao
interface QualificationDAO {

    @Query("SELECT * FROM ${QualificationEntity.TABLE_NAME} ORDER BY name")
    fun getAll(): List<QualificationEntity>

    /**
     * Prefix search with both sides lowercased. Example: "car" matches "Cardiologia". A '%' or '_'
     * inside the input also acts as a wildcard.
     */
    @Query("SELECT * FROM ${QualificationEntity.TABLE_NAME} WHERE LOWER(name) like LOWER(:initial) || '%' ORDER BY name")
    fun getAllByName(initial: String): List<QualificationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(qualificationEntity: List<QualificationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(qualificationEntity: QualificationEntity)

    @Query("DELETE FROM ${QualificationEntity.TABLE_NAME}")
    fun deleteAll()
}
