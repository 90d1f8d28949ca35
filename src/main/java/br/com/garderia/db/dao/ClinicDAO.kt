/*
 * Queries for the clinic table that drive a cascading location filter. The state list feeds the
 * city query, and the chosen state and city feed the neighborhood query. The two clinic queries
 * then narrow by location and by a list of clinic ids.
 */
package br.com.garderia.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.garderia.db.entity.ClinicEntity
import br.com.garderia.db.entity.ClinicSpecialtyEntity

@Dao
interface ClinicDAO {

    @Query("SELECT * FROM ${ClinicEntity.TABLE_NAME} ORDER BY name")
    fun getAll(): List<ClinicEntity>

    /**
     * DISTINCT gives each state once, sorted. The chosen value is what getAllCityByState and the
     * clinic queries compare against.
     */
    @Query("SELECT DISTINCT state FROM ${ClinicEntity.TABLE_NAME} ORDER BY state")
    fun getAllState(): List<String>

    @Query("SELECT DISTINCT city FROM ${ClinicEntity.TABLE_NAME} WHERE state = :state ORDER BY city")
    fun getAllCityByState(state: String): List<String>

    @Query("SELECT DISTINCT neighborhood FROM ${ClinicEntity.TABLE_NAME} WHERE state = :state AND city = :city ORDER BY neighborhood")
    fun getAllNeighborhoodByStateAndCity(state: String, city: String): List<String>

    /**
     * The specialty list holds the ids of the clinics that offer the chosen specialty
     * (ClinicSpecialtyDAO.getAllBySpecialty). An empty list gives no rows. Rows with a null state or city never match.
     */
    @Query("SELECT * FROM ${ClinicEntity.TABLE_NAME} WHERE id IN (:specialty) and state = :state AND city = :city ORDER BY name")
    fun getAllClinicByStateAndCity(state: String, city: String, specialty: List<Int>): List<ClinicEntity>

    /**
     * Every condition must hold. An empty neighborhood list matches nothing, so callers with no
     * neighborhood chosen use getAllClinicByStateAndCity instead.
     */
    @Query("SELECT * FROM ${ClinicEntity.TABLE_NAME} WHERE id IN (:specialty) and state = :state AND city = :city AND neighborhood IN ( :neighborhood ) ORDER BY name")
    fun getAllClinicByStateAndCityAndNeighborhood(
        state: String,
        city: String,
        neighborhood: List<String>,
        specialty: List<Int>
    ): List<ClinicEntity>

    /**
     * REPLACE keys on id, so re-inserting a clinic overwrites all of its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(clinicEntity: List<ClinicEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clinicEntity: ClinicEntity)

    @Query("DELETE FROM ${ClinicEntity.TABLE_NAME}")
    fun deleteAll()
}
