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
     * clinic_id is the primary key of this table, so each clinic has at most one accredited type.
     * This returns every clinic mapped to the given type.
     */
    @Query("SELECT * FROM ${ClinicAccreditedTypeEntity.TABLE_NAME} WHERE accredited_type_id = :accreditedTypeID")
    fun getByAccreditedTypeID(accreditedTypeID: Int): List<ClinicAccreditedTypeEntity>

    /**
     * Because the key is clinic_id, inserting a second type for the same clinic replaces the first
     * instead of adding a row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(clinicAccreditedTypeEntity: List<ClinicAccreditedTypeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clinicAccreditedTypeEntity: ClinicAccreditedTypeEntity)

    @Query("DELETE FROM ${ClinicAccreditedTypeEntity.TABLE_NAME}")
    fun deleteAll()
}
