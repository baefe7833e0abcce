/*
 * Implements QrDatabase for Room: it creates, checks and drops the QRModel table through a
 * RoomOpenHelper, watches QRModel for change notifications, and lazily builds the single
 * QrHistoryDao_Impl. Room calls createOpenHelper and createInvalidationTracker while initialising,
 * and the open helper then routes create, open and validation events to the delegate below. The
 * identity hash written to room_master_table and the one given to RoomOpenHelper are compared on
 * open, so a mismatch stops the database from opening.
 */
package app.history;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

/** QrDatabase as Room generates it: the QRModel table, its schema check and the DAO. */
public final class QrDatabase_Impl extends QrDatabase {
  private volatile QrHistoryDao _qrHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version, matching version = 1 on QrDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and nullability here must equal what onValidateSchema expects: id, created_at
        // and isFavourite are NOT NULL, and the text columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QRModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `qrContent` TEXT, `qrFormat` TEXT, `qrResultType` TEXT, `qrResultText` TEXT, `isFavourite` INTEGER NOT NULL, `qrBitmap` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ffbc8ade11677859d6631d1142d35fb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it falls back to a destructive migration, so every history row is
        // lost before the callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `QRModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database file and passes the event to any registered
      // callbacks.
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
        // Stored first so the invalidation tracker and the callbacks work against the database
        // just opened.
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
        // Drops Room's FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table: each Column gives name, type, NOT NULL flag and primary-key
        // position, and only id has position 1.
        final HashMap<String, TableInfo.Column> _columnsQRModel = new HashMap<String, TableInfo.Column>(8);
        _columnsQRModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQRModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQRModel.put("qrContent", new TableInfo.Column("qrContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQRModel.put("qrFormat", new TableInfo.Column("qrFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQRModel.put("qrResultType", new TableInfo.Column("qrResultType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQRModel.put("qrResultText", new TableInfo.Column("qrResultText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQRModel.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQRModel.put("qrBitmap", new TableInfo.Column("qrBitmap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQRModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQRModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQRModel = new TableInfo("QRModel", _columnsQRModel, _foreignKeysQRModel, _indicesQRModel);
        // Reads the live schema; any difference in columns, types, nullability, keys or indices
        // fails validation with both descriptions in the message.
        final TableInfo _existingQRModel = TableInfo.read(_db, "QRModel");
        if (! _infoQRModel.equals(_existingQRModel)) {
          return new RoomOpenHelper.ValidationResult(false, "QRModel(model.QrHistoryItem).\n"
                  + " Expected:\n" + _infoQRModel + "\n"
                  + " Found:\n" + _existingQRModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ffbc8ade11677859d6631d1142d35fb", "0ffbc8ade11677859d6631d1142d35fb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow or view tables; QRModel is the only table watched, so a write to it reruns the
    // LiveData queries of QrHistoryDao_Impl.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "QRModel");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `QRModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the delete has committed or failed: a full WAL checkpoint, then
      // VACUUM when no enclosing transaction is open, rebuilds the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // No type converters are needed for this DAO, so an empty list is registered.
    _typeConvertersMap.put(QrHistoryDao.class, QrHistoryDao_Impl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  public QrHistoryDao qrHistoryDao() {
    // Once the DAO exists, the volatile field gives a lock-free fast path; the lock below lets
    // only one thread build it.
    if (_qrHistoryDao != null) {
      return _qrHistoryDao;
    }
    synchronized (this) {
      if (_qrHistoryDao == null) {
        _qrHistoryDao = new QrHistoryDao_Impl(this);
      }
      return _qrHistoryDao;
    }
  }
}
