/*
 * Stores and reads the phone numbers of clinics, several rows per clinic.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.ClinicPhoneEntity

@Dao
interface ClinicPhoneDAO {

    @Query("SELECT * FROM ${ClinicPhoneEntity.TABLE_NAME}")
    fun getAll(): List<ClinicPhoneEntity>

    /**
     * Returns every phone row whose clinic_id matches, in no defined order.
     */
    @Query("SELECT * FROM ${ClinicPhoneEntity.TABLE_NAME} WHERE clinic_id = :clinicID")
    fun getAllByID(clinicID: Int): List<ClinicPhoneEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(clinicPhoneEntity: List<ClinicPhoneEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clinicPhoneEntity: ClinicPhoneEntity)

    @Query("DELETE FROM ${ClinicPhoneEntity.TABLE_NAME}")
    fun deleteAll()
}
