/*
 * Sets up the app's SQLite database through Room for eleven tables (clinics, favorite clinics,
 * phones, programs, qualifications, specialties, accredited types, and the link tables between
 * them). createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and checks these
 * tables, and hands the result to the configured open helper factory. The open hook stores the
 * database and starts the invalidation tracker, and createInvalidationTracker watches the same
 * eleven table names. clearAllTables empties every table in one transaction and then compacts the
 * file. Each DAO accessor builds its implementation once on first use and caches it in a volatile
 * field shared by all later callers.
 */
package br.com.garderia.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.garderia.db.dao.AccreditedTypeDAO;
import br.com.garderia.db.dao.AccreditedTypeDAO_Impl;
import br.com.garderia.db.dao.ClinicAccreditedTypeDAO;
import br.com.garderia.db.dao.ClinicAccreditedTypeDAO_Impl;
import br.com.garderia.db.dao.ClinicDAO;
import br.com.garderia.db.dao.ClinicDAO_Impl;
import br.com.garderia.db.dao.ClinicPhoneDAO;
import br.com.garderia.db.dao.ClinicPhoneDAO_Impl;
import br.com.garderia.db.dao.ClinicProgramDAO;
import br.com.garderia.db.dao.ClinicProgramDAO_Impl;
import br.com.garderia.db.dao.ClinicQualificationDAO;
import br.com.garderia.db.dao.ClinicQualificationDAO_Impl;
import br.com.garderia.db.dao.ClinicSpecialtyDAO;
import br.com.garderia.db.dao.ClinicSpecialtyDAO_Impl;
import br.com.garderia.db.dao.FavoriteClinicDAO;
import br.com.garderia.db.dao.FavoriteClinicDAO_Impl;
import br.com.garderia.db.dao.ProgramDAO;
import br.com.garderia.db.dao.ProgramDAO_Impl;
import br.com.garderia.db.dao.QualificationDAO;
import br.com.garderia.db.dao.QualificationDAO_Impl;
import br.com.garderia.db.dao.SpecialtyDAO;
import br.com.garderia.db.dao.SpecialtyDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every table name appears in four places here: the CREATE/DROP lists, the validation block, the
 * invalidation tracker and clearAllTables. Adding or renaming a table means changing all four, or
 * validation, change notification or clearing will miss it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the lazily built DAO and stays null until the first accessor call. The field is volatile
   * so the unlocked read in the accessor sees a fully built object published by another thread.
   * The ten fields below follow the same rule.
   */
  private volatile AccreditedTypeDAO _accreditedTypeDAO;

  private volatile ClinicAccreditedTypeDAO _clinicAccreditedTypeDAO;

  private volatile ClinicDAO _clinicDAO;

  private volatile ClinicPhoneDAO _clinicPhoneDAO;

  private volatile ClinicProgramDAO _clinicProgramDAO;

  private volatile ClinicQualificationDAO _clinicQualificationDAO;

  private volatile ClinicSpecialtyDAO _clinicSpecialtyDAO;

  private volatile ProgramDAO _programDAO;

  private volatile QualificationDAO _qualificationDAO;

  private volatile SpecialtyDAO _specialtyDAO;

  private volatile FavoriteClinicDAO _favoriteClinicDAO;

  /**
   * Returns the open helper that runs the schema hooks below whenever the database is first
   * created, opened or migrated. The name and context come from the passed configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The two hash strings after the delegate
    // are checked against the stored schema, and the first must equal the value written into
    // room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new file. Every statement uses IF NOT EXISTS, so running it again over
      // tables that already exist leaves their rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // type_id is supplied by the caller, not generated, because the key has no AUTOINCREMENT.
        // Inserting an existing type_id conflicts with the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accredited_type` (`type_id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`type_id`))");
        // The pair key allows a clinic to link to many accredited types, but inserting (5, 3) a
        // second time conflicts instead of adding a duplicate row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clinic_accredited_type` (`clinic_id` INTEGER NOT NULL, `accredited_type_id` INTEGER NOT NULL, PRIMARY KEY(`clinic_id`, `accredited_type_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clinic` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT, `address` TEXT, `neighborhood` TEXT, `state` TEXT, `city` TEXT, PRIMARY KEY(`id`))");
        // The generated id lets one clinic_id hold any number of phone rows. Nothing stops the
        // same phone text from being stored twice for the same clinic.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clinic_phone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clinic_id` INTEGER NOT NULL, `phone` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clinic_program` (`clinic_id` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, PRIMARY KEY(`clinic_id`, `program_id`))");
        // Unlike clinic_program, this link table has its own AUTOINCREMENT id and no unique pair.
        // Inserting (clinic 5, qualification 3) twice on an empty table gives two rows with ids 1
        // and 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clinic_qualification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clinic_id` INTEGER NOT NULL, `qualification_id` INTEGER NOT NULL)");
        // The table name is clinical_specialty, and its columns are provider and specialty, not
        // clinic_id and specialty_id. Queries against it must use these names as they stand.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clinical_specialty` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider` INTEGER NOT NULL, `specialty` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qualification` (`type` INTEGER NOT NULL, `initial` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `specialty` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // favorite_clinic repeats clinic's columns in a separate table. A favorite therefore keeps
        // its own copy of the clinic data, and updating a row in clinic does not change it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_clinic` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT, `address` TEXT, `neighborhood` TEXT, `state` TEXT, `city` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is left out of dropAllTables and clearAllTables. It survives both, and
        // INSERT OR REPLACE rewrites its single row whenever the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dcb30230d494e696fa423ef3b20b62d3')");
      }

      // Runs when a destructive migration throws the data away. The drops mirror the creates, and
      // room_master_table is kept.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `accredited_type`");
        _db.execSQL("DROP TABLE IF EXISTS `clinic_accredited_type`");
        _db.execSQL("DROP TABLE IF EXISTS `clinic`");
        _db.execSQL("DROP TABLE IF EXISTS `clinic_phone`");
        _db.execSQL("DROP TABLE IF EXISTS `clinic_program`");
        _db.execSQL("DROP TABLE IF EXISTS `clinic_qualification`");
        _db.execSQL("DROP TABLE IF EXISTS `clinical_specialty`");
        _db.execSQL("DROP TABLE IF EXISTS `program`");
        _db.execSQL("DROP TABLE IF EXISTS `qualification`");
        _db.execSQL("DROP TABLE IF EXISTS `specialty`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_clinic`");
        // Callbacks run only after all eleven drops, so a listener sees the emptied schema. A null
        // list just skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. It only forwards to any registered callbacks,
      // which see the empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters here. mDatabase is set first so the invalidation tracker and the
      // callbacks work against this open connection, and the tracker is started before the
      // callbacks so their writes are already observed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before a migration runs. With no FTS tables in this
      // schema, there are none to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after a migration, because validation runs separately through
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo, reads the real one from the database and
      // compares them. It returns a failed result at the first mismatch, so later tables are not
      // checked, and returns success only if all eleven match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccreditedType = new HashMap<String, TableInfo.Column>(2);
        // The arguments are column name, type affinity, NOT NULL flag, primary-key position
        // (1-based, with 0 meaning not in the key), default value and origin. type_id at position
        // 1 matches PRIMARY KEY(`type_id`).
        _columnsAccreditedType.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccreditedType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the stored table must have none either. An index
        // added by hand to the real table would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccreditedType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccreditedType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccreditedType = new TableInfo("accredited_type", _columnsAccreditedType, _foreignKeysAccreditedType, _indicesAccreditedType);
        final TableInfo _existingAccreditedType = TableInfo.read(_db, "accredited_type");
        // The message names the table and its entity class and prints the expected and found
        // layouts, which is the quickest way to see which column differs.
        if (! _infoAccreditedType.equals(_existingAccreditedType)) {
          return new RoomOpenHelper.ValidationResult(false, "accredited_type(br.com.garderia.db.entity.AccreditedTypeEntity).\n"
                  + " Expected:\n" + _infoAccreditedType + "\n"
                  + " Found:\n" + _existingAccreditedType);
        }
        final HashMap<String, TableInfo.Column> _columnsClinicAccreditedType = new HashMap<String, TableInfo.Column>(2);
        // clinic_id and accredited_type_id form a composite key, so a clinic can hold each accredited
        // type at most once.
        _columnsClinicAccreditedType.put("clinic_id", new TableInfo.Column("clinic_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 must agree with the order in PRIMARY KEY(`clinic_id`, `accredited_type_id`);
        // swapping the order in the CREATE statement would fail validation.
        _columnsClinicAccreditedType.put("accredited_type_id", new TableInfo.Column("accredited_type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinicAccreditedType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinicAccreditedType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinicAccreditedType = new TableInfo("clinic_accredited_type", _columnsClinicAccreditedType, _foreignKeysClinicAccreditedType, _indicesClinicAccreditedType);
        final TableInfo _existingClinicAccreditedType = TableInfo.read(_db, "clinic_accredited_type");
        if (! _infoClinicAccreditedType.equals(_existingClinicAccreditedType)) {
          return new RoomOpenHelper.ValidationResult(false, "clinic_accredited_type(br.com.garderia.db.entity.ClinicAccreditedTypeEntity).\n"
                  + " Expected:\n" + _infoClinicAccreditedType + "\n"
                  + " Found:\n" + _existingClinicAccreditedType);
        }
        // The false flags on email, address, neighborhood, state and city must match those columns
        // having no NOT NULL in the CREATE statement. Making one NOT NULL in only one of the two
        // places fails validation.
        final HashMap<String, TableInfo.Column> _columnsClinic = new HashMap<String, TableInfo.Column>(7);
        _columnsClinic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinic.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinic.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinic.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinic.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinic.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinic = new TableInfo("clinic", _columnsClinic, _foreignKeysClinic, _indicesClinic);
        final TableInfo _existingClinic = TableInfo.read(_db, "clinic");
        if (! _infoClinic.equals(_existingClinic)) {
          return new RoomOpenHelper.ValidationResult(false, "clinic(br.com.garderia.db.entity.ClinicEntity).\n"
                  + " Expected:\n" + _infoClinic + "\n"
                  + " Found:\n" + _existingClinic);
        }
        // The NOT NULL flag on id matches the INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
        // declaration. clinic_id and phone carry position 0 because only id is in the key.
        final HashMap<String, TableInfo.Column> _columnsClinicPhone = new HashMap<String, TableInfo.Column>(3);
        _columnsClinicPhone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicPhone.put("clinic_id", new TableInfo.Column("clinic_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicPhone.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinicPhone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinicPhone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinicPhone = new TableInfo("clinic_phone", _columnsClinicPhone, _foreignKeysClinicPhone, _indicesClinicPhone);
        final TableInfo _existingClinicPhone = TableInfo.read(_db, "clinic_phone");
        if (! _infoClinicPhone.equals(_existingClinicPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "clinic_phone(br.com.garderia.db.entity.ClinicPhoneEntity).\n"
                  + " Expected:\n" + _infoClinicPhone + "\n"
                  + " Found:\n" + _existingClinicPhone);
        }
        // Positions 1 and 2 follow PRIMARY KEY(`clinic_id`, `program_id`), the same rule as
        // clinic_accredited_type above.
        final HashMap<String, TableInfo.Column> _columnsClinicProgram = new HashMap<String, TableInfo.Column>(2);
        _columnsClinicProgram.put("clinic_id", new TableInfo.Column("clinic_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicProgram.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinicProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinicProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinicProgram = new TableInfo("clinic_program", _columnsClinicProgram, _foreignKeysClinicProgram, _indicesClinicProgram);
        final TableInfo _existingClinicProgram = TableInfo.read(_db, "clinic_program");
        if (! _infoClinicProgram.equals(_existingClinicProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "clinic_program(br.com.garderia.db.entity.ClinicProgramEntity).\n"
                  + " Expected:\n" + _infoClinicProgram + "\n"
                  + " Found:\n" + _existingClinicProgram);
        }
        // Only id is in the key here, so clinic_id and qualification_id both carry position 0.
        // This matches the lack of any uniqueness on the pair.
        final HashMap<String, TableInfo.Column> _columnsClinicQualification = new HashMap<String, TableInfo.Column>(3);
        _columnsClinicQualification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicQualification.put("clinic_id", new TableInfo.Column("clinic_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicQualification.put("qualification_id", new TableInfo.Column("qualification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinicQualification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinicQualification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinicQualification = new TableInfo("clinic_qualification", _columnsClinicQualification, _foreignKeysClinicQualification, _indicesClinicQualification);
        final TableInfo _existingClinicQualification = TableInfo.read(_db, "clinic_qualification");
        if (! _infoClinicQualification.equals(_existingClinicQualification)) {
          return new RoomOpenHelper.ValidationResult(false, "clinic_qualification(br.com.garderia.db.entity.ClinicQualificationEntity).\n"
                  + " Expected:\n" + _infoClinicQualification + "\n"
                  + " Found:\n" + _existingClinicQualification);
        }
        // The table name clinical_specialty is checked against the entity ClinicSpecialtyEntity.
        // Renaming either one must keep them in step with the CREATE and DROP statements.
        final HashMap<String, TableInfo.Column> _columnsClinicalSpecialty = new HashMap<String, TableInfo.Column>(3);
        _columnsClinicalSpecialty.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicalSpecialty.put("provider", new TableInfo.Column("provider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClinicalSpecialty.put("specialty", new TableInfo.Column("specialty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClinicalSpecialty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClinicalSpecialty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClinicalSpecialty = new TableInfo("clinical_specialty", _columnsClinicalSpecialty, _foreignKeysClinicalSpecialty, _indicesClinicalSpecialty);
        final TableInfo _existingClinicalSpecialty = TableInfo.read(_db, "clinical_specialty");
        if (! _infoClinicalSpecialty.equals(_existingClinicalSpecialty)) {
          return new RoomOpenHelper.ValidationResult(false, "clinical_specialty(br.com.garderia.db.entity.ClinicSpecialtyEntity).\n"
                  + " Expected:\n" + _infoClinicalSpecialty + "\n"
                  + " Found:\n" + _existingClinicalSpecialty);
        }
        // Same layout as accredited_type and specialty: a caller-supplied integer key plus a
        // required name.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(2);
        _columnsProgram.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgram = new TableInfo("program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.read(_db, "program");
        if (! _infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "program(br.com.garderia.db.entity.ProgramEntity).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // The key column here is type, not id, and both initial and description must be present.
        final HashMap<String, TableInfo.Column> _columnsQualification = new HashMap<String, TableInfo.Column>(3);
        _columnsQualification.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("initial", new TableInfo.Column("initial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualification = new TableInfo("qualification", _columnsQualification, _foreignKeysQualification, _indicesQualification);
        final TableInfo _existingQualification = TableInfo.read(_db, "qualification");
        if (! _infoQualification.equals(_existingQualification)) {
          return new RoomOpenHelper.ValidationResult(false, "qualification(br.com.garderia.db.entity.QualificationEntity).\n"
                  + " Expected:\n" + _infoQualification + "\n"
                  + " Found:\n" + _existingQualification);
        }
        // The specialty table holds the names, while the specialty column of clinical_specialty
        // holds an integer. Nothing here ties the two together with a foreign key.
        final HashMap<String, TableInfo.Column> _columnsSpecialty = new HashMap<String, TableInfo.Column>(2);
        _columnsSpecialty.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialty.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecialty = new TableInfo("specialty", _columnsSpecialty, _foreignKeysSpecialty, _indicesSpecialty);
        final TableInfo _existingSpecialty = TableInfo.read(_db, "specialty");
        if (! _infoSpecialty.equals(_existingSpecialty)) {
          return new RoomOpenHelper.ValidationResult(false, "specialty(br.com.garderia.db.entity.SpecialtyEntity).\n"
                  + " Expected:\n" + _infoSpecialty + "\n"
                  + " Found:\n" + _existingSpecialty);
        }
        // This column set must stay the same as clinic's only if both entities keep the same
        // fields. Each table is validated on its own, so changing one does not affect the other's
        // check.
        final HashMap<String, TableInfo.Column> _columnsFavoriteClinic = new HashMap<String, TableInfo.Column>(7);
        _columnsFavoriteClinic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteClinic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteClinic.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteClinic.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteClinic.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteClinic.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteClinic.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteClinic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteClinic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteClinic = new TableInfo("favorite_clinic", _columnsFavoriteClinic, _foreignKeysFavoriteClinic, _indicesFavoriteClinic);
        final TableInfo _existingFavoriteClinic = TableInfo.read(_db, "favorite_clinic");
        if (! _infoFavoriteClinic.equals(_existingFavoriteClinic)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_clinic(br.com.garderia.db.entity.FavoriteClinicEntity).\n"
                  + " Expected:\n" + _infoFavoriteClinic + "\n"
                  + " Found:\n" + _existingFavoriteClinic);
        }
        // Reached only when all eleven tables matched, and a null message goes with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dcb30230d494e696fa423ef3b20b62d3", "99e9b490d5f3bddb6af2098fc5abd2c7");
    // The SQLite file name and the callback that runs the delegate hooks above are taken from the
    // Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides the concrete helper, and this method only returns
    // what it builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes notify observers. The maps are empty because the schema has no
   * FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these names are tracked, so a table left off this list would change without notifying
    // observers that depend on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accredited_type","clinic_accredited_type","clinic","clinic_phone","clinic_program","clinic_qualification","clinical_specialty","program","qualification","specialty","favorite_clinic");
  }

  /**
   * Removes every row from all eleven tables but keeps the tables and room_master_table, so the
   * schema check still passes on the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM can take a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes share one transaction, so if any of them throws, none take effect.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `accredited_type`");
      _db.execSQL("DELETE FROM `clinic_accredited_type`");
      _db.execSQL("DELETE FROM `clinic`");
      _db.execSQL("DELETE FROM `clinic_phone`");
      _db.execSQL("DELETE FROM `clinic_program`");
      _db.execSQL("DELETE FROM `clinic_qualification`");
      _db.execSQL("DELETE FROM `clinical_specialty`");
      _db.execSQL("DELETE FROM `program`");
      _db.execSQL("DELETE FROM `qualification`");
      _db.execSQL("DELETE FROM `specialty`");
      _db.execSQL("DELETE FROM `favorite_clinic`");
      // Without this mark, endTransaction would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Closes the transaction on both success and failure before any cleanup runs.
      super.endTransaction();
      // Copies the write-ahead log back into the main file so VACUUM can shrink the whole file.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so this skips it when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The first read needs no lock. Only when the field is null does the code take the lock, check
   * again and build the object, so two threads racing here still get the same instance.
   */
  @Override
  public AccreditedTypeDAO accreditedTypeDAO() {
    if (_accreditedTypeDAO != null) {
      return _accreditedTypeDAO;
    } else {
      synchronized(this) {
        // A second check inside the lock is needed because another thread may have built the DAO
        // between the unlocked read and taking the lock.
        if(_accreditedTypeDAO == null) {
          _accreditedTypeDAO = new AccreditedTypeDAO_Impl(this);
        }
        return _accreditedTypeDAO;
      }
    }
  }

  /**
   * Same one-time creation as accreditedTypeDAO. The lock is this database object, which all
   * eleven accessors share.
   */
  @Override
  public ClinicAccreditedTypeDAO clinicAccreditedTypeDAO() {
    if (_clinicAccreditedTypeDAO != null) {
      return _clinicAccreditedTypeDAO;
    } else {
      synchronized(this) {
        if(_clinicAccreditedTypeDAO == null) {
          _clinicAccreditedTypeDAO = new ClinicAccreditedTypeDAO_Impl(this);
        }
        return _clinicAccreditedTypeDAO;
      }
    }
  }

  /**
   * Returns the single ClinicDAO_Impl bound to this database, built on the first call.
   */
  @Override
  public ClinicDAO clinicDAO() {
    if (_clinicDAO != null) {
      return _clinicDAO;
    } else {
      synchronized(this) {
        if(_clinicDAO == null) {
          _clinicDAO = new ClinicDAO_Impl(this);
        }
        return _clinicDAO;
      }
    }
  }

  /**
   * Built once and then reused. Every phone query goes through the one instance tied to this
   * database.
   */
  @Override
  public ClinicPhoneDAO clinicPhoneDAO() {
    if (_clinicPhoneDAO != null) {
      return _clinicPhoneDAO;
    } else {
      synchronized(this) {
        if(_clinicPhoneDAO == null) {
          _clinicPhoneDAO = new ClinicPhoneDAO_Impl(this);
        }
        return _clinicPhoneDAO;
      }
    }
  }

  /**
   * Same double-checked creation, working on the clinic_program link table through
   * ClinicProgramDAO_Impl.
   */
  @Override
  public ClinicProgramDAO clinicProgramDAO() {
    if (_clinicProgramDAO != null) {
      return _clinicProgramDAO;
    } else {
      synchronized(this) {
        if(_clinicProgramDAO == null) {
          _clinicProgramDAO = new ClinicProgramDAO_Impl(this);
        }
        return _clinicProgramDAO;
      }
    }
  }

  /**
   * Built on first use and cached in a volatile field, then returned without locking afterwards.
   */
  @Override
  public ClinicQualificationDAO clinicQualificationDAO() {
    if (_clinicQualificationDAO != null) {
      return _clinicQualificationDAO;
    } else {
      synchronized(this) {
        if(_clinicQualificationDAO == null) {
          _clinicQualificationDAO = new ClinicQualificationDAO_Impl(this);
        }
        return _clinicQualificationDAO;
      }
    }
  }

  /**
   * Returns the DAO whose implementation is bound to this database, which holds the
   * clinical_specialty table.
   */
  @Override
  public ClinicSpecialtyDAO clinicSpecialtyDAO() {
    if (_clinicSpecialtyDAO != null) {
      return _clinicSpecialtyDAO;
    } else {
      synchronized(this) {
        if(_clinicSpecialtyDAO == null) {
          _clinicSpecialtyDAO = new ClinicSpecialtyDAO_Impl(this);
        }
        return _clinicSpecialtyDAO;
      }
    }
  }

  /**
   * Builds ProgramDAO_Impl once under the shared lock and returns the cached instance on later
   * calls.
   */
  @Override
  public ProgramDAO programDAO() {
    if (_programDAO != null) {
      return _programDAO;
    } else {
      synchronized(this) {
        if(_programDAO == null) {
          _programDAO = new ProgramDAO_Impl(this);
        }
        return _programDAO;
      }
    }
  }

  /**
   * Follows the same double-checked pattern, so concurrent first calls still produce one instance.
   */
  @Override
  public QualificationDAO qualificationDAO() {
    if (_qualificationDAO != null) {
      return _qualificationDAO;
    } else {
      synchronized(this) {
        if(_qualificationDAO == null) {
          _qualificationDAO = new QualificationDAO_Impl(this);
        }
        return _qualificationDAO;
      }
    }
  }

  /**
   * Built lazily and cached. Until the first call, the field stays null.
   */
  @Override
  public SpecialtyDAO specialtyDAO() {
    if (_specialtyDAO != null) {
      return _specialtyDAO;
    } else {
      synchronized(this) {
        if(_specialtyDAO == null) {
          _specialtyDAO = new SpecialtyDAO_Impl(this);
        }
        return _specialtyDAO;
      }
    }
  }

  /**
   * Serves the favorite_clinic table, which is separate from clinic. It is created once under the
   * same shared lock as the other accessors.
   */
  @Override
  public FavoriteClinicDAO favoriteClinicDAO() {
    if (_favoriteClinicDAO != null) {
      return _favoriteClinicDAO;
    } else {
      synchronized(this) {
        if(_favoriteClinicDAO == null) {
          _favoriteClinicDAO = new FavoriteClinicDAO_Impl(this);
        }
        return _favoriteClinicDAO;
      }
    }
  }
}
