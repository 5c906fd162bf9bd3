/*
 * Implements the abstract database for Room. It supplies the open helper that creates, validates
 * and opens the six tables at schema version 2, the invalidation tracker that watches them, a
 * lazily created DAO, and a bulk wipe of every table. RoomOpenHelper drives the lifecycle: on a
 * new file it runs createAllTables and then onCreate; after migration steps it runs
 * validateMigration; on every open it runs onOpen, which wires the connection into the tracker.
 * Each table's shape is written twice, in the CREATE statements and in the expected TableInfo
 * maps, and the two must agree or opening a migrated file throws.
 */
package com.jaltanix.ilo.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class LLODatabase_Impl extends LLODatabase {
  /**
   * Cached DAO. It is volatile so the unlocked read in lloDAO() sees a fully constructed instance.
   */
  private volatile LLODAO _lLODAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) carries the schema version, which RoomOpenHelper compares with the file's
    // version to decide between creating, migrating or plainly opening. The two strings after the
    // delegate are the identity hashes it checks against room_master_table on open, throwing if
    // neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has a nullable INTEGER id as its primary key, and no column is NOT NULL. IF
        // NOT EXISTS keeps the statements from failing when a table is already present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resources` (`id` INTEGER, `categoryType` INTEGER, `filename` TEXT, `filenameAr` TEXT, `fileUrl` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // A new install gets participantType here directly. Only a version-1 file receives it
        // through MIGRATION_1_2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attendees` (`id` INTEGER, `name` TEXT, `email` TEXT, `emailVerifiedAt` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `phone` TEXT, `gender` TEXT, `country` TEXT, `organization` TEXT, `type` TEXT, `confirmed` TEXT, `cvUrl` TEXT, `participantType` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER, `title` TEXT, `titleAr` TEXT, `body` TEXT, `bodyAr` TEXT, `userId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `about` (`id` INTEGER, `htmlBody` TEXT, `htmlBodyAr` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // speakers and courses are TEXT because TypeConvert turns those lists into JSON strings.
        // userRegistered is the only INTEGER column besides id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` INTEGER, `dayNum` TEXT, `fromTime` TEXT, `toTime` TEXT, `type` TEXT, `title` TEXT, `details` TEXT, `titleAr` TEXT, `detailsAr` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `userRegistered` INTEGER, `speakers` TEXT, `courses` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` INTEGER, `countryCode` TEXT, `countryName` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single identity row. INSERT OR REPLACE overwrites any earlier
        // one, so after creation the stored hash equals the one checked on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"79187f04fc8505c3c54e8b86a5f10d2b\")");
      }

      // Drops the six entity tables but not room_master_table. RoomOpenHelper calls this when it
      // rebuilds the file instead of migrating, and then calls createAllTables, which recreates
      // the tables and rewrites the identity row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `resources`");
        _db.execSQL("DROP TABLE IF EXISTS `attendees`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `about`");
        _db.execSQL("DROP TABLE IF EXISTS `sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `countries`");
      }

      // Runs after createAllTables on a newly created file. The tables already exist here, so it
      // only forwards to the registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set before internalInitInvalidationTracker so the tracker prepares change
      // tracking on this connection. Callbacks run last, so they see a fully wired database.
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

      // Runs after the migration steps finish. For each table in turn it builds the expected
      // columns, foreign keys and indices, reads the actual ones with TableInfo.read, and on the
      // first mismatch throws IllegalStateException listing both. A migration that leaves the
      // schema wrong therefore fails at open instead of producing wrong reads later.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsResources = new HashMap<String, TableInfo.Column>(7);
        // Column takes the name, declared type, notNull and primary-key position. Position 1 marks
        // id as the first and only key column; 0 means the column is outside the key. Each map's
        // capacity equals its column count (7 here) and only sizes the map.
        _columnsResources.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsResources.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", false, 0));
        _columnsResources.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsResources.put("filenameAr", new TableInfo.Column("filenameAr", "TEXT", false, 0));
        _columnsResources.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0));
        _columnsResources.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsResources.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        // The expected foreign-key and index sets are empty, so the table being compared must
        // declare none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResources = new TableInfo("resources", _columnsResources, _foreignKeysResources, _indicesResources);
        final TableInfo _existingResources = TableInfo.read(_db, "resources");
        if (! _infoResources.equals(_existingResources)) {
          throw new IllegalStateException("Migration didn't properly handle resources(com.jaltanix.ilo.model.resources.Resource).\n"
                  + " Expected:\n" + _infoResources + "\n"
                  + " Found:\n" + _existingResources);
        }
        // Attendees has 14 columns in version 2, one more than a version-1 file before its
        // migration.
        final HashMap<String, TableInfo.Column> _columnsAttendees = new HashMap<String, TableInfo.Column>(14);
        _columnsAttendees.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAttendees.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAttendees.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsAttendees.put("emailVerifiedAt", new TableInfo.Column("emailVerifiedAt", "TEXT", false, 0));
        _columnsAttendees.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAttendees.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsAttendees.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsAttendees.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsAttendees.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsAttendees.put("organization", new TableInfo.Column("organization", "TEXT", false, 0));
        _columnsAttendees.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAttendees.put("confirmed", new TableInfo.Column("confirmed", "TEXT", false, 0));
        _columnsAttendees.put("cvUrl", new TableInfo.Column("cvUrl", "TEXT", false, 0));
        // Mirrors the column that MIGRATION_1_2 adds: TEXT, nullable and outside the key. If a
        // version-1 file were opened without that ALTER, participantType would be missing,
        // resources would still pass, and the attendees comparison below would throw with both
        // listings.
        _columnsAttendees.put("participantType", new TableInfo.Column("participantType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendees = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendees = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendees = new TableInfo("attendees", _columnsAttendees, _foreignKeysAttendees, _indicesAttendees);
        final TableInfo _existingAttendees = TableInfo.read(_db, "attendees");
        if (! _infoAttendees.equals(_existingAttendees)) {
          throw new IllegalStateException("Migration didn't properly handle attendees(com.jaltanix.ilo.model.register.User).\n"
                  + " Expected:\n" + _infoAttendees + "\n"
                  + " Found:\n" + _existingAttendees);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(8);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotifications.put("titleAr", new TableInfo.Column("titleAr", "TEXT", false, 0));
        _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsNotifications.put("bodyAr", new TableInfo.Column("bodyAr", "TEXT", false, 0));
        _columnsNotifications.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsNotifications.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsNotifications.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          throw new IllegalStateException("Migration didn't properly handle notifications(com.jaltanix.ilo.model.notifications.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsAbout = new HashMap<String, TableInfo.Column>(5);
        _columnsAbout.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAbout.put("htmlBody", new TableInfo.Column("htmlBody", "TEXT", false, 0));
        _columnsAbout.put("htmlBodyAr", new TableInfo.Column("htmlBodyAr", "TEXT", false, 0));
        _columnsAbout.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAbout.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbout = new TableInfo("about", _columnsAbout, _foreignKeysAbout, _indicesAbout);
        final TableInfo _existingAbout = TableInfo.read(_db, "about");
        if (! _infoAbout.equals(_existingAbout)) {
          throw new IllegalStateException("Migration didn't properly handle about(com.jaltanix.ilo.model.about.About).\n"
                  + " Expected:\n" + _infoAbout + "\n"
                  + " Found:\n" + _existingAbout);
        }
        // In sessions, dayNum is declared TEXT even though the DAO filters it with an Integer
        // argument, and that affinity decides how the comparison behaves.
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(14);
        _columnsSessions.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSessions.put("dayNum", new TableInfo.Column("dayNum", "TEXT", false, 0));
        _columnsSessions.put("fromTime", new TableInfo.Column("fromTime", "TEXT", false, 0));
        _columnsSessions.put("toTime", new TableInfo.Column("toTime", "TEXT", false, 0));
        _columnsSessions.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSessions.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSessions.put("details", new TableInfo.Column("details", "TEXT", false, 0));
        _columnsSessions.put("titleAr", new TableInfo.Column("titleAr", "TEXT", false, 0));
        _columnsSessions.put("detailsAr", new TableInfo.Column("detailsAr", "TEXT", false, 0));
        _columnsSessions.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsSessions.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsSessions.put("userRegistered", new TableInfo.Column("userRegistered", "INTEGER", false, 0));
        _columnsSessions.put("speakers", new TableInfo.Column("speakers", "TEXT", false, 0));
        _columnsSessions.put("courses", new TableInfo.Column("courses", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(_db, "sessions");
        if (! _infoSessions.equals(_existingSessions)) {
          throw new IllegalStateException("Migration didn't properly handle sessions(com.jaltanix.ilo.model.agenda.Session).\n"
                  + " Expected:\n" + _infoSessions + "\n"
                  + " Found:\n" + _existingSessions);
        }
        // Countries is checked last, so a mismatch here means the five earlier tables already
        // matched.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(3);
        _columnsCountries.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCountries.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        _columnsCountries.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(_db, "countries");
        if (! _infoCountries.equals(_existingCountries)) {
          throw new IllegalStateException("Migration didn't properly handle countries(com.jaltanix.ilo.model.country.Country).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
      }
    }, "79187f04fc8505c3c54e8b86a5f10d2b", "3cf7d82ed252b76df5daf7796bad2568");
    // Wraps the callback in a configuration that carries the file name set on the builder
    // ("LLO.db" in LLODatabase).
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory configured on the builder builds the actual SQLite helper, so the callback above
    // only takes effect through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists all six tables so that LiveData and paging queries on any of them are invalidated and
   * rerun after writes through this database.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "resources","attendees","notifications","about","sessions","countries");
  }

  /**
   * Deletes every row of all six tables inside one transaction, then checkpoints and compacts the
   * file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six DELETEs commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `resources`");
      _db.execSQL("DELETE FROM `attendees`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `about`");
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `countries`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main file before VACUUM. The
      // cursor is closed at once because only the side effect matters. Being in finally, this also
      // runs after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction, so it is skipped when the caller had already
      // begun one. For example, if clearAllTables is called within an outer transaction, that
      // outer transaction is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Creates one DAO per database with double-checked locking on this instance. Later calls return
   * the cached object from the first branch without locking.
   */
  @Override
  public LLODAO lloDAO() {
    if (_lLODAO != null) {
      return _lLODAO;
    } else {
      synchronized(this) {
        if(_lLODAO == null) {
          _lLODAO = new LLODAO_Impl(this);
        }
        return _lLODAO;
      }
    }
  }
}
