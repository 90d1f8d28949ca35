/*
 * Keeps a local copy of accredited clinic data in step with a remote source and answers lookup and
 * search queries against it. updateDatabase stores the caller's callback and asks the repository
 * for the remote version. That version is compared with the one saved in shared preferences, and
 * only a higher remote version triggers a full download. The download wipes every clinic table,
 * reinserts the data, saves the new version and reports SUCCESS. The query methods read DAOs
 * directly and return sorted names or mapped responses, while getAllClinic narrows a specialty's
 * clinics by location and then by optional plan, accredited type and qualification; favorites are
 * read and written separately, and clearDatabase never touches them.
 */
package br.com.garderia.db

import android.util.Log
import br.com.garderia.db.transform.TransformMapperAccreditedType
import br.com.garderia.db.transform.TransformMapperClinic
import br.com.garderia.db.transform.TransformMapperClinicAccreditedType
import br.com.garderia.db.transform.TransformMapperClinicPhone
import br.com.garderia.db.transform.TransformMapperClinicProgram
import br.com.garderia.db.transform.TransformMapperClinicQualification
import br.com.garderia.db.transform.TransformMapperClinicSpecialty
import br.com.garderia.db.transform.TransformMapperFavoriteClinic
import br.com.garderia.db.transform.TransformMapperProgram
import br.com.garderia.db.transform.TransformMapperQualification
import br.com.garderia.db.transform.TransformMapperSpecialty
import br.com.garderia.repository.DatabaseRepository
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.vo.AccreditedResponse
import br.com.garderia.vo.ClinicResponse
import br.com.garderia.vo.FavoriteClinic
import br.com.garderia.vo.QualificationResponse
import br.com.garderia.vo.Status

class DatabaseManager(
    val databaseRepository: DatabaseRepository,
    val sharedPreferencesService: SharedPreferencesService,
    val appDatabase: AppDatabase,
) {

    /**
     * Written by checkIfHasDownloadDatabase just before the download starts and read by
     * requestDatabase after it succeeds, so it carries the pending version across the asynchronous
     * fetch.
     */
    var versionRemote: Int = 0
    /**
     * Must be assigned by updateDatabase before any private sync step runs, or invoking it throws
     * UninitializedPropertyAccessException; a second updateDatabase call overwrites it, so an
     * earlier in-flight sync reports to the newer callback.
     */
    private lateinit var completed: (Status) -> Unit

    /**
     * The callback receives SUCCESS or ERROR, but it is never invoked when a response has a status
     * other than SUCCESS or ERROR, or when it has SUCCESS with null data.
     */
    fun updateDatabase(completed: (Status) -> Unit) {
        Log.d(
            "Accredited Database",
            "Iniciando atualização do banco de dados =====================>"
        )
        // Must be set before requestVersionDatabase, because the repository callbacks invoke
        // completed.
        this.completed = completed
        requestVersionDatabase()
    }

    fun getAllStates(): List<String> {
        return appDatabase.clinicDAO().getAllState().sorted()
    }

    fun getAllCityByState(state: String): List<String> {
        return appDatabase.clinicDAO().getAllCityByState(state).sorted()
    }

    /**
     * Removes null and empty neighborhood entries before sorting so blank values never reach the
     * caller.
     */
    fun getAllNeighborhoodByCity(state: String, city: String): List<String> {
        return appDatabase.clinicDAO().getAllNeighborhoodByStateAndCity(state, city)
            .filter {
                it.isNullOrEmpty().not()
            }
            .sorted()
    }

    fun getAllAccreditedType(): List<String> {
        return appDatabase.accreditedTypeDAO().getAll().map { it.name }.sorted()
    }

    fun getAllPlans(): List<String> {
        return appDatabase.programDAO().getAll().map { it.name }.sorted()
    }

    fun getAllSpecialties(): List<String> {
        return appDatabase.specialtyDAO().getAll().map { it.name }.sorted()
    }

    fun getAllQualification(): List<QualificationResponse> {
        return appDatabase.qualificationDAO().getAll().map {
            TransformMapperQualification.from(it)
        }
    }

    /**
     * Returns only the first phone row the DAO gives for the clinic, or null when the clinic has
     * none.
     */
    fun getPhone(clinicID: Int): String? {
        val list = appDatabase.clinicPhoneDAO().getAllByID(clinicID)
        if (list.isNotEmpty()) {
            return list.first().phone
        }
        return null
    }

    /**
     * Returns an empty list when the specialty name matches nothing. A filter that is null is
     * skipped, and so is a filter whose name matches no record: the list stays as it is rather
     * than becoming empty. For each name only the first matching record's id is used.
     */
    fun getAllClinic(
        specialty: String,
        state: String,
        city: String,
        neighborhood: List<String>,
        plan: String?,
        accreditedType: String?,
        qualification: String?
    ): List<ClinicResponse> {
        val specialties = appDatabase.specialtyDAO().getAllByName(specialty)
        val clinics = arrayListOf<ClinicResponse>()

        if (specialties.isNotEmpty()) {
            val clinicSpecialties =
                appDatabase.clinicSpecialtyDAO().getAllBySpecialty(specialties.first().id)

            // An empty neighborhood list means no neighborhood restriction, so every clinic in the
            // state and city with the specialty is returned.
            if (neighborhood.isNotEmpty()) {
                clinics.addAll(
                    appDatabase.clinicDAO()
                        .getAllClinicByStateAndCityAndNeighborhood(
                            state,
                            city,
                            neighborhood,
                            clinicSpecialties
                        ).map {
                            TransformMapperClinic.from(it)
                        }
                )
            } else {
                clinics.addAll(
                    appDatabase.clinicDAO()
                        .getAllClinicByStateAndCity(
                            state, city, clinicSpecialties
                        ).map {
                            TransformMapperClinic.from(it)
                        }
                )
            }

            // Keeps only clinics linked to the plan, e.g. clinics 1, 2 and 3 with program links to
            // clinics 2 and 3 leave clinics 2 and 3.
            plan?.let { plan ->
                val programs = appDatabase.programDAO().getAllByName(plan)

                if (programs.isNotEmpty()) {
                    val clinicPrograms =
                        appDatabase.clinicProgramDAO().getAllByProgram(programs.first().id).map {
                            TransformMapperClinicProgram.from(it)
                        }
                    // Each clinic scans the whole link list, so the cost grows with clinics times
                    // links.
                    val newClinics = clinics.filter { clinic ->
                        clinicPrograms.any { clinic.id == it.clinic }
                    }
                    // The list is cleared and refilled in place so the later filters and the final
                    // sort work on the narrowed set.
                    clinics.clear()
                    clinics.addAll(newClinics)
                }
            }

            accreditedType?.let { accreditedType ->
                val accreditedTypes = appDatabase.accreditedTypeDAO().getAllByName(accreditedType)

                if (accreditedTypes.isNotEmpty()) {
                    // The lookup uses typeId of the matched accredited type, not a general id
                    // field.
                    val clinicAccreditedTypes = appDatabase.clinicAccreditedTypeDAO()
                        .getByAccreditedTypeID(accreditedTypes.first().typeId)

                    val newClinics = clinics.filter { clinic ->
                        clinicAccreditedTypes.any { it.clinicID == clinic.id }
                    }
                    clinics.clear()
                    clinics.addAll(newClinics)
                }
            }

            qualification?.let { qualification ->
                val qualifications = appDatabase.qualificationDAO().getAllByName(qualification)

                if(qualifications.isNotEmpty()){
                    // The qualification's type field serves as the id for the clinic-qualification
                    // lookup.
                    val clinicQualifications = appDatabase.clinicQualificationDAO().getAllByQualificationID(qualifications.first().type)
                    val newClinics = clinics.filter { clinic ->
                        clinicQualifications.any { it.clinicID == clinic.id }
                    }
                    clinics.clear()
                    clinics.addAll(newClinics)
                }
            }

        }
        // Sorting happens after all filters, so the caller always gets name order regardless of
        // the DAO's order.
        return clinics.sortedBy { it.name }
    }

    /**
     * Collects the program ids linked to the clinic, then resolves them to names in one DAO call;
     * the name order is whatever that DAO returns.
     */
    fun getAllNamePlansByClinic(clinicID: Int): List<String> {
        val clinicPlans = appDatabase.clinicProgramDAO().getAllByClinic(clinicID)
        val plansID = clinicPlans.map { it.programID }
        return appDatabase.programDAO().getAllByProgram(plansID).map { it.name }
    }

    fun getAllFavorites(): List<FavoriteClinic> {
        return appDatabase.favoriteClinicDAO().getAll().map { TransformMapperFavoriteClinic.from(it) }
    }

    fun insertFavorite(favorite: FavoriteClinic) {
       appDatabase.favoriteClinicDAO().insert(TransformMapperFavoriteClinic.toEntity(favorite))
    }

    fun removeFavorite(favoriteId: Int) {
        appDatabase.favoriteClinicDAO().delete(favoriteId)
    }

    /**
     * Stores the version in the field before downloading so requestDatabase can persist it once
     * the data is saved; with no newer version the sync ends with SUCCESS and nothing is
     * downloaded.
     */
    private fun checkIfHasDownloadDatabase(versionRemote: Int) {
        if (hasDownloadDatabase(versionRemote)) {
            this.versionRemote = versionRemote
            requestDatabase()
        } else {
            completed.invoke(Status.SUCCESS)
        }
    }

    private fun hasDownloadDatabase(versionRemote: Int): Boolean {
        // Strictly greater than the stored version, e.g. stored 3 and remote 4 downloads, while a
        // remote 3 or 2 does not.
        return versionRemote > sharedPreferencesService.getVersionDatabase()
    }

    /**
     * Empties the ten clinic-related tables, leaving favorites in place so they survive a database
     * refresh.
     */
    fun clearDatabase() {
        appDatabase.accreditedTypeDAO().deleteAll()
        appDatabase.clinicAccreditedTypeDAO().deleteAll()
        appDatabase.clinicDAO().deleteAll()
        appDatabase.clinicPhoneDAO().deleteAll()
        appDatabase.clinicProgramDAO().deleteAll()
        appDatabase.clinicQualificationDAO().deleteAll()
        appDatabase.clinicSpecialtyDAO().deleteAll()
        appDatabase.programDAO().deleteAll()
        appDatabase.qualificationDAO().deleteAll()
        appDatabase.specialtyDAO().deleteAll()
    }

    private fun requestVersionDatabase() {
        Log.d("Accredited Database", "Buscando ultima versão do banco de dados")
        // A SUCCESS response whose data is null does nothing, and any status other than SUCCESS or
        // ERROR is ignored; in both cases completed is not called.
        databaseRepository.fetchDatabaseVersion(
            success = {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { version ->
                            checkIfHasDownloadDatabase(version.version)
                        }
                    }
                    Status.ERROR -> {
                        completed.invoke(Status.ERROR)
                    }
                    else -> {

                    }
                }
            },
            failure = {
                completed.invoke(Status.ERROR)
            }
        )
    }

    private fun requestDatabase() {
        Log.d("Accredited Database", "Buscando nova base de dados")
        // Follows the same status handling as the version request, so a transport failure and an
        // ERROR status both report ERROR.
        databaseRepository.fetchDatabaseAccredited(
            success = {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { database ->
                            saveDatabase(database)
                            // The version is saved only after saveDatabase returns; if an insert
                            // throws, the stored version stays old and the next update downloads
                            // again.
                            sharedPreferencesService.setVersionDatabase(versionRemote)
                            completed.invoke(Status.SUCCESS)
                        }
                    }
                    Status.ERROR -> {
                        completed.invoke(Status.ERROR)
                    }
                    else -> {

                    }
                }
            },
            failure = {
                completed.invoke(Status.ERROR)
            }
        )
    }

    /**
     * Clears the tables first so rows from the previous version never mix with the new ones, then
     * maps each list in the response to entities through its mapper and inserts it.
     */
    private fun saveDatabase(accredited: AccreditedResponse) {
        Log.d("Accredited Database", "Apagando banco de dados atual")
        clearDatabase()

        Log.d("Accredited Database", "Salvando banco de dados")
        // Inside with, each DAO call resolves on appDatabase; the log line after each insert marks
        // how far the save got.
        with(appDatabase) {
            accreditedTypeDAO().insertAll(accredited.accreditedType.map {
                TransformMapperAccreditedType.toEntity(it)
            })
            Log.d("Accredited Database", "Accredited type salvo")
            clinicAccreditedTypeDAO().insertAll(accredited.clinicalAccreditedTypes.map {
                TransformMapperClinicAccreditedType.toEntity(it)
            })
            Log.d("Accredited Database", "Clinical accredited type salvo")
            clinicDAO().insertAll(accredited.clinics.map {
                TransformMapperClinic.toEntity(it)
            })
            Log.d("Accredited Database", "Clinic salvo")
            clinicPhoneDAO().insertAll(accredited.clinicalPhone.map {
                TransformMapperClinicPhone.toEntity(it)
            })
            Log.d("Accredited Database", "Clinic Phone salvo")
            clinicProgramDAO().insertAll(accredited.clinicalPrograms.map {
                TransformMapperClinicProgram.toEntity(it)
            })
            Log.d("Accredited Database", "Clinical program salvo")
            clinicQualificationDAO().insertAll(accredited.clinicalQualificationTypes.map {
                TransformMapperClinicQualification.toEntity(it)
            })
            Log.d("Accredited Database", "Clinical Qualification salvo")
            clinicSpecialtyDAO().insertAll(accredited.clinicalSpecialties.map {
                TransformMapperClinicSpecialty.toEntity(it)
            })
            Log.d("Accredited Database", "Clinical specialties salvo")
            programDAO().insertAll(accredited.programs.map {
                TransformMapperProgram.toEntity(it)
            })
            Log.d("Accredited Database", "Program salvo")
            qualificationDAO().insertAll(accredited.qualificationTypes.map {
                TransformMapperQualification.toEntity(it)
            })
            Log.d("Accredited Database", "Qualification type salvo")
            specialtyDAO().insertAll(accredited.specialties.map {
                TransformMapperSpecialty.toEntity(it)
            })
            Log.d("Accredited Database", "specialties salvo")

            Log.d("Accredited Database", "Banco de dados atualizado!")
        }
    }

}
