package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.ClinicProgramEntity

@Dao
interface ClinicProgramDAO {

    @Query("SELECT * FROM ${ClinicProgramEntity.TABLE_NAME}")
    fun getAll(): List<ClinicProgramEntity>

    /**
     * clinic_id is the primary key, so this returns at most one row.
     */
    @Query("SELECT * FROM ${ClinicProgramEntity.TABLE_NAME} WHERE clinic_id = :clinicID")
    fun getAllByClinic(clinicID: Int): List<ClinicProgramEntity>

    @Query("SELECT * FROM ${ClinicProgramEntity.TABLE_NAME} WHERE program_id = :programID")
    fun getAllByProgram(programID: Int): List<ClinicProgramEntity>

    /**
     * Since clinic_id is the key, a clinic links to only one program. A later row for the same
     * clinic replaces the earlier one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(clinicProgramEntity: List<ClinicProgramEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clinicProgramEntity: ClinicProgramEntity)

    @Query("DELETE FROM ${ClinicProgramEntity.TABLE_NAME}")
    fun deleteAll()
}
