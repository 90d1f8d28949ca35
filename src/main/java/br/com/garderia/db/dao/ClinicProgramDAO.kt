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
     * Returns every program link of one clinic.
     */
    @Query("SELECT * FROM ${ClinicProgramEntity.TABLE_NAME} WHERE clinic_id = :clinicID")
    fun getAllByClinic(clinicID: Int): List<ClinicProgramEntity>

    @Query("SELECT * FROM ${ClinicProgramEntity.TABLE_NAME} WHERE program_id = :programID")
    fun getAllByProgram(programID: Int): List<ClinicProgramEntity>

    /**
     * The key is clinic_id with program_id, so a clinic links to several programs and only a
     * repeated pair replaces a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(clinicProgramEntity: List<ClinicProgramEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clinicProgramEntity: ClinicProgramEntity)

    @Query("DELETE FROM ${ClinicProgramEntity.TABLE_NAME}")
    fun deleteAll()
}
