/*
 * Reads and writes the program table. Results are sorted by name, and lookups go by exact name or
 * by a list of ids.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.ProgramEntity

@Dao
interface ProgramDAO {

    @Query("SELECT * FROM ${ProgramEntity.TABLE_NAME} ORDER BY name")
    fun getAll(): List<ProgramEntity>

    /**
     * Exact, case-sensitive equality on name. Every row returned shares that one name.
     */
    @Query("SELECT * FROM ${ProgramEntity.TABLE_NAME} WHERE name = :name ORDER BY name")
    fun getAllByName(name: String): List<ProgramEntity>

    /**
     * Takes program ids, such as the programID values of one clinic's ClinicProgramEntity rows,
     * and returns those programs sorted by name. An empty list gives an empty result.
     */
    @Query("SELECT * FROM ${ProgramEntity.TABLE_NAME} WHERE id IN (:ids) ORDER BY name")
    fun getAllByProgram(ids: List<Int>): List<ProgramEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(programEntity: List<ProgramEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(programEntity: ProgramEntity)

    @Query("DELETE FROM ${ProgramEntity.TABLE_NAME}")
    fun deleteAll()

}
