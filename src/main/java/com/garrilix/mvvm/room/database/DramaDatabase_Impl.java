/*
 * Implements the Room database that stores one `drama` table keyed by dramaId. createOpenHelper
 * wires a version-1 RoomOpenHelper delegate that creates, drops, validates and opens that schema,
 * and hands it to the configured SQLite helper factory. The invalidation tracker watches the same
 * table, clearAllTables empties it, and getDao lazily builds one DAO bound to this instance.
 */
package com.garrilix.mvvm.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DramaDao;
import unnamed.DramaDao_Impl;

public final class DramaDatabase_Impl extends DramaDatabase {
  /**
   * Volatile so that the double-checked creation in getDao publishes a fully built DAO to other
   * threads.
   */
  private volatile DramaDao dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed at the end is the schema identity that createAllTables writes into
    // room_master_table row 42. RoomOpenHelper compares the two when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drama` (`time` INTEGER NOT NULL, `dramaId` TEXT NOT NULL, `dramaData` TEXT NOT NULL, PRIMARY KEY(`dramaId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ab16cd60bd9906ef7602f6aadb28444')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `drama`");
        // Registered callbacks are told about the destructive wipe only after the table is gone;
        // the null check covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is initialised before user
        // callbacks run, so those callbacks can already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration; this schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape mirrors the CREATE statement: three NOT NULL columns, with dramaId at
        // primary-key position 1, the others at 0, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsDrama = new HashMap<String, TableInfo.Column>(3);
        _columnsDrama.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("dramaId", new TableInfo.Column("dramaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrama.put("dramaData", new TableInfo.Column("dramaData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrama = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrama = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrama = new TableInfo("drama", _columnsDrama, _foreignKeysDrama, _indicesDrama);
        final TableInfo _existingDrama = TableInfo.read(_db, "drama");
        // Any difference, for example `time` stored as TEXT in the file, fails validation, and the
        // message prints both the expected and the found layout.
        if (! _infoDrama.equals(_existingDrama)) {
          return new RoomOpenHelper.ValidationResult(false, "drama(com.garrilix.mvvm.room.entity.DramaEntity).\n"
                  + " Expected:\n" + _infoDrama + "\n"
                  + " Found:\n" + _existingDrama);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ab16cd60bd9906ef7602f6aadb28444", "61d0229af05c14e2d53a84e2ed0dd218");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so only writes to `drama` invalidate observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "drama");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `drama`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint moves the changes into the main file and
      // VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DramaDao.class, DramaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DramaDao getDao() {
    // The fast path skips the lock once the field is set. The second null check inside the lock
    // means only one DramaDao_Impl is ever created, even when threads race.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new DramaDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
