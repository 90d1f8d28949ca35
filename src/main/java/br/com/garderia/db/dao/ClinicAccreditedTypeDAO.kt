package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.ClinicAccreditedTypeEntity

@Dao
interface ClinicAccreditedTypeDAO {

    @Query("SELECT * FROM ${ClinicAccreditedTypeEntity.TABLE_NAME}")
    fun getAll(): List<ClinicAccreditedTypeEntity>

    /**
     * Returns every clinic mapped to the given type.
     */
    @Query("SELECT * FROM ${ClinicAccreditedTypeEntity.TABLE_NAME} WHERE accredited_type_id = :accreditedTypeID")
    fun getByAccreditedTypeID(accreditedTypeID: Int): List<ClinicAccreditedTypeEntity>

    /**
     * The key is clinic_id with accredited_type_id, so only a repeated pair replaces a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(clinicAccreditedTypeEntity: List<ClinicAccreditedTypeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clinicAccreditedTypeEntity: ClinicAccreditedTypeEntity)

    @Query("DELETE FROM ${ClinicAccreditedTypeEntity.TABLE_NAME}")
    fun deleteAll()
}
