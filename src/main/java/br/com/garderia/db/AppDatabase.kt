/*
 * Room database that stores clinics, their phones, and their links to accredited types, programs,
 * qualifications and specialties, plus a favorites table, all at schema version 1. Each entity in
 * the list becomes one table, and each abstract accessor below returns the DAO for one of those
 * tables. Callers get a DAO from the built instance and run their queries through it. Room
 * generates the concrete subclass, so this class only declares the tables and the accessors.
 */
package br.com.garderia.db

import androidx.room.Database
import androidx.room.RoomDatabase
import br.com.garderia.db.dao.AccreditedTypeDAO
import br.com.garderia.db.dao.ClinicAccreditedTypeDAO
import br.com.garderia.db.dao.ClinicDAO
import br.com.garderia.db.dao.ClinicPhoneDAO
import br.com.garderia.db.dao.ClinicProgramDAO
import br.com.garderia.db.dao.ClinicQualificationDAO
import br.com.garderia.db.dao.ClinicSpecialtyDAO
import br.com.garderia.db.dao.FavoriteClinicDAO
import br.com.garderia.db.dao.ProgramDAO
import br.com.garderia.db.dao.QualificationDAO
import br.com.garderia.db.dao.SpecialtyDAO
import br.com.garderia.db.entity.AccreditedTypeEntity
import br.com.garderia.db.entity.ClinicAccreditedTypeEntity
import br.com.garderia.db.entity.ClinicEntity
import br.com.garderia.db.entity.ClinicPhoneEntity
import br.com.garderia.db.entity.ClinicProgramEntity
import br.com.garderia.db.entity.ClinicQualificationEntity
import br.com.garderia.db.entity.ClinicSpecialtyEntity
import br.com.garderia.db.entity.FavoriteClinicEntity
import br.com.garderia.db.entity.ProgramEntity
import br.com.garderia.db.entity.QualificationEntity
import br.com.garderia.db.entity.SpecialtyEntity

/**
 * With exportSchema on, Room writes the schema of version 1 out at build time. Changing any listed
 * entity changes that schema, so it also needs a higher version and a migration before an existing
 * database file will open.
 */
@Database(
    entities = [
        AccreditedTypeEntity::class,
        ClinicAccreditedTypeEntity::class,
        ClinicEntity::class,
        ClinicPhoneEntity::class,
        ClinicProgramEntity::class,
        ClinicQualificationEntity::class,
        ClinicSpecialtyEntity::class,
        FavoriteClinicEntity::class,
        ProgramEntity::class,
        QualificationEntity::class,
        SpecialtyEntity::class,
    ],
    version = 1,
    exportSchema = true
)
/**
 * The class is abstract because Room generates its implementation. Each accessor returns that
 * generated DAO, which is bound to this database's connection.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun accreditedTypeDAO(): AccreditedTypeDAO
    abstract fun clinicAccreditedTypeDAO(): ClinicAccreditedTypeDAO
    abstract fun clinicDAO(): ClinicDAO
    abstract fun clinicPhoneDAO(): ClinicPhoneDAO
    abstract fun clinicProgramDAO(): ClinicProgramDAO
    abstract fun clinicQualificationDAO(): ClinicQualificationDAO
    abstract fun clinicSpecialtyDAO(): ClinicSpecialtyDAO
    abstract fun favoriteClinicDAO(): FavoriteClinicDAO
    abstract fun programDAO(): ProgramDAO
    abstract fun qualificationDAO(): QualificationDAO
    abstract fun specialtyDAO(): SpecialtyDAO
}
