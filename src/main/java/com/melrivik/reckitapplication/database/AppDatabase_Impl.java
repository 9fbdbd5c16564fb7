/*
 * Supplies what the abstract AppDatabase leaves open for Room's runtime: an open helper that
 * creates the five tables on a new file, an invalidation tracker over them, a way to empty them
 * all, and one cached instance per DAO type. TABLES is the single list of table names used for
 * dropping, clearing and tracking. A new table has to go there as well as into createAllTables.
 * The open helper declares schema version 1 with fixed identity strings, and its schema validation
 * accepts whatever tables it finds.
 */
package com.melrivik.reckitapplication.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melrivik.reckitapplication.database.daos.CompoundDao;
import com.melrivik.reckitapplication.database.daos.CompoundDao_Impl;
import com.melrivik.reckitapplication.database.daos.DetailsDao;
import com.melrivik.reckitapplication.database.daos.DetailsDao_Impl;
import com.melrivik.reckitapplication.database.daos.EndDao;
import com.melrivik.reckitapplication.database.daos.EndDao_Impl;
import com.melrivik.reckitapplication.database.daos.LoginDao;
import com.melrivik.reckitapplication.database.daos.LoginDao_Impl;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecordDao;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecordDao_Impl;

/**
 * Written by hand in the shape Room's annotation processor gives it (the processor is not run, as
 * it would write the committed *_Impl DAOs again). The tables and columns are the ones the *_Impl
 * DAOs read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Names must equal those created in createAllTables. The invalidation tracker, dropAllTables and
  // clearAllTables all go by this array.
  private static final String[] TABLES = {"compound", "details", "observationend", "User", "handwashing_records"};

  private CompoundDao _compoundDao;

  private DetailsDao _detailsDao;

  private EndDao _endDao;

  private LoginDao _loginDao;

  private HandwashingRecordDao _handwashingRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version handed to RoomOpenHelper, and it matches version = 1 on
    // @Database. The two equal strings closing this call are the identity values it records and
    // compares.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // compound is keyed by cid alone, and compoundID is an ordinary nullable column, so two
        // rows may share a compound id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `compound` (`cid` TEXT NOT NULL, `compoundID` TEXT, `userID` TEXT, `name` TEXT, `cdate` TEXT, PRIMARY KEY(`cid`))");
        // details has a four-part key (compoundID, obsDay, userID, hwfno), so there is at most one
        // row per facility number for each compound, day and user. A second row with the same four
        // values hits the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `details` (`did` TEXT NOT NULL, `userID` TEXT NOT NULL, `compoundID` TEXT NOT NULL, `period` TEXT, `facility` TEXT, `otherFacility` TEXT, `water` TEXT, `soap` TEXT, `soapType` TEXT, `otherSoapType` TEXT, `latitude` TEXT, `longitude` TEXT, `obsDay` INTEGER NOT NULL, `hwfno` TEXT NOT NULL, `cdate` TEXT, PRIMARY KEY(`compoundID`, `obsDay`, `userID`, `hwfno`))");
        // observationend holds the Ends rows. status and ptime are text, and obsDay is an integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `observationend` (`id` TEXT NOT NULL, `userID` TEXT, `compoundID` TEXT, `status` TEXT, `ptime` TEXT, `reason` TEXT, `obsDay` INTEGER NOT NULL, `date` TEXT, PRIMARY KEY(`id`))");
        // The password column is spelled Password with a capital P, matching LoginUser's
        // @ColumnInfo.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `username` TEXT, `email` TEXT, `Password` TEXT, `repassword` TEXT, PRIMARY KEY(`id`))");
        // A record refers to its compound through the text column compoundid (lower-case i), with
        // no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `handwashing_records` (`id` TEXT NOT NULL, `time` TEXT, `handwashingMoment` TEXT, `personPerformingAction` TEXT, `hhhold` TEXT, `observableDisability` TEXT, `actionPerformed` TEXT, `handwashingFacility` TEXT, `location` TEXT, `compoundid` TEXT, `obsDay` INTEGER NOT NULL, `stime` TEXT, `momentsspecify` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The backticks quote every name, the table User included.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker starts, so the tracker works on the connection
        // just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Valid with no message, whatever the existing tables look like.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "reckit-schema-1", "reckit-schema-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    // The factory from Room's configuration opens the file named by config.name, which getDatabase
    // sets to "reckit_database".
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks exactly the TABLES names, so observed queries on these tables hear about writes to
    // them.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // All the DELETEs share one transaction. If one throws, setTransactionSuccessful is skipped
    // and endTransaction rolls every table back.
    try {
      beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public synchronized CompoundDao compoundDao() {
    if (_compoundDao == null) {
      _compoundDao = new CompoundDao_Impl(this);
    }
    return _compoundDao;
  }

  @Override
  public synchronized DetailsDao detailsDao() {
    if (_detailsDao == null) {
      _detailsDao = new DetailsDao_Impl(this);
    }
    return _detailsDao;
  }

  @Override
  public synchronized EndDao endDao() {
    if (_endDao == null) {
      _endDao = new EndDao_Impl(this);
    }
    return _endDao;
  }

  @Override
  public synchronized LoginDao loginDao() {
    if (_loginDao == null) {
      _loginDao = new LoginDao_Impl(this);
    }
    return _loginDao;
  }

  @Override
  public synchronized HandwashingRecordDao handwashingRecordDao() {
    if (_handwashingRecordDao == null) {
      _handwashingRecordDao = new HandwashingRecordDao_Impl(this);
    }
    return _handwashingRecordDao;
  }
}
