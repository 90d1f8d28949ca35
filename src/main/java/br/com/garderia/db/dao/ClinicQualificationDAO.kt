/*
 * Stores and reads links between clinics and qualifications. Lookups go by qualification.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.ClinicQualificationEntity

@Dao
interface ClinicQualificationDAO {

    @Query("SELECT * FROM ${ClinicQualificationEntity.TABLE_NAME}")
    fun getAll(): List<ClinicQualificationEntity>

    /**
     * Returns the link rows of one qualification, from which callers take the clinic ids.
     */
    @Query("SELECT * FROM ${ClinicQualificationEntity.TABLE_NAME} WHERE qualification_id = :qualificationID")
    fun getAllByQualificationID(qualificationID: Int): List<ClinicQualificationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(clinicQualificationEntity: List<ClinicQualificationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clinicQualificationEntity: ClinicQualificationEntity)

    @Query("DELETE FROM ${ClinicQualificationEntity.TABLE_NAME}")
    fun deleteAll()
}
