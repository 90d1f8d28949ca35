/*
 * Stores the links between clinics and specialties, and turns a chosen specialty into the list of
 * clinic ids.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.ClinicSpecialtyEntity

@Dao
interface ClinicSpecialtyDAO {

    @Query("SELECT * FROM ${ClinicSpecialtyEntity.TABLE_NAME}")
    fun getAll(): List<ClinicSpecialtyEntity>

    /**
     * Selects only the provider column, one Int per matching row. That list is the specialty
     * argument that ClinicDAO's clinic queries expect, and it is empty when no clinic offers the
     * specialty.
     */
    @Query("SELECT provider FROM ${ClinicSpecialtyEntity.TABLE_NAME} WHERE specialty = :specialty")
    fun getAllBySpecialty(specialty: Int): List<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(clinicSpecialtyEntity: List<ClinicSpecialtyEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clinicSpecialtyEntity: ClinicSpecialtyEntity)


    @Query("DELETE FROM ${ClinicSpecialtyEntity.TABLE_NAME}")
    fun deleteAll()
}
