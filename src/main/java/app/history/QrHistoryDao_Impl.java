/*
 * Implements QrHistoryDao against the QRModel table through Room's statement helpers. The
 * constructor prepares an insert, a delete by id, an update by id and a delete by content; insert,
 * delete, update and deleteByContent each wrap one of these around a single statement.
 * findByContent runs its SELECT at once and returns a list, while getFavourites, getAllDescending
 * and getAllAscending return LiveData that the invalidation tracker of QrDatabase_Impl refreshes
 * after writes to QRModel. All four readers turn a cursor row into a QrHistoryItem the same way,
 * so a column change must be made in every copy and in both bind methods.
 */
package app.history;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.QrHistoryItem;

/**
 * Data access for the QRModel table. Each write runs in its own transaction, and every query maps
 * rows by column name into new QrHistoryItem objects.
 */
public final class QrHistoryDao_Impl implements QrHistoryDao {
  /**
   * Every statement and transaction below runs on this database, which is the QrDatabase_Impl that
   * built this DAO.
   */
  private final RoomDatabase database;

  /**
   * Prepared INSERT OR REPLACE for one item at a time.
   */
  private final EntityInsertionAdapter<QrHistoryItem> insertionAdapter;

  /**
   * Delete and update share one adapter type; handle binds the item, runs the statement and
   * returns the number of rows affected, which these methods ignore.
   */
  private final EntityDeletionOrUpdateAdapter<QrHistoryItem> deleteAdapter;

  /**
   * Rewrites every column of the row that has the item's id.
   */
  private final EntityDeletionOrUpdateAdapter<QrHistoryItem> updateAdapter;

  /**
   * A reusable DELETE keyed on qrContent; acquire and release let one compiled statement serve
   * repeated calls.
   */
  private final SharedSQLiteStatement deleteByContentStatement;

  /**
   * All statements are built once here and reused for the life of this object; their placeholders
   * are numbered from 1.
   */
  public QrHistoryDao_Impl(RoomDatabase __db) {
    // Each statement helper below holds this same database.
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<QrHistoryItem>(__db) {
      // Example: a new item with id 0 is stored under the next AUTOINCREMENT id, but insert
      // returns nothing, so the caller's item keeps id 0; an item read back with id 7 replaces row
      // 7 with all eight of its values.
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so the row gets no caller-chosen id; any other id replaces
        // an existing row with that id through OR REPLACE.
        return "INSERT OR REPLACE INTO `QRModel` (`id`,`created_at`,`qrContent`,`qrFormat`,`qrResultType`,`qrResultText`,`isFavourite`,`qrBitmap`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Called for each insert; it binds all eight placeholders every time, so none keeps a value
      // from the previous item.
      @Override
      public void bind(SupportSQLiteStatement statement, QrHistoryItem entity) {
        // Bind positions must follow the column order in the INSERT list; reordering either side
        // stores values in the wrong columns without any error.
        statement.bindLong(1, entity.getId());
        // created_at is stored as given, and the ORDER BY queries sort on it.
        statement.bindLong(2, entity.getCreatedAt());
        // Nullable text fields are bound as SQL NULL rather than an empty string, and the queries
        // below read NULL back as null.
        if (entity.getQrContent() == null) {
          statement.bindNull(3);
        } else {
          // Each nullable column repeats this null test, because binding a null string directly is
          // rejected.
          statement.bindString(3, entity.getQrContent());
        }
        if (entity.getQrFormat() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQrFormat());
        }
        if (entity.getQrResultType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getQrResultType());
        }
        if (entity.getQrResultText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQrResultText());
        }
        // The flag is stored as 1 or 0; getFavourites filters on isFavourite = 1, and the readers
        // treat any non-zero value as true.
        final int _tmp = entity.isFavourite() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // qrBitmap is a TEXT column, so the item's string is stored as is and null stays NULL.
        if (entity.getQrBitmap() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getQrBitmap());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<QrHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row; every other field of the passed item is ignored.
        return "DELETE FROM `QRModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QrHistoryItem entity) {
        // Since insert never stores id 0 (nullif turns it into NULL), deleting an item that still
        // has id 0 removes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    // The update and delete adapters each compile their statement once and reuse it across calls.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<QrHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes this statement on a constraint failure. If no row has the given id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `QRModel` SET `id` = ?,`created_at` = ?,`qrContent` = ?,`qrFormat` = ?,`qrResultType` = ?,`qrResultText` = ?,`isFavourite` = ?,`qrBitmap` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QrHistoryItem entity) {
        // Positions 1 to 8 follow the insert's bind order, so a column added to the table must go
        // in at the same place in both methods.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        if (entity.getQrContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQrContent());
        }
        if (entity.getQrFormat() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQrFormat());
        }
        if (entity.getQrResultType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getQrResultType());
        }
        if (entity.getQrResultText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQrResultText());
        }
        // Same 1/0 encoding as the insert, so an update moves a row into or out of getFavourites.
        final int _tmp = entity.isFavourite() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getQrBitmap() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getQrBitmap());
        }
        // Position 9 feeds the WHERE clause, so the row keeps its id while the other columns are
        // overwritten.
        statement.bindLong(9, entity.getId());
      }
    };
    // Unlike the adapters, this statement is bound and run by deleteByContent itself.
    this.deleteByContentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QRModel WHERE qrContent = ?";
        // The same SQL text is returned on every call, so one compiled statement fits every use.
        return _query;
      }
    };
  }

  /**
   * Returns a shared immutable empty list; callers must not add to it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final QrHistoryItem item) {
    // The check comes before beginTransaction, so nothing is opened if it throws.
    this.database.assertNotSuspendingTransaction();
    // Room's beginTransaction; the endTransaction in finally pairs with it on every path.
    this.database.beginTransaction();
    try {
      // If the id already exists, OR REPLACE drops the old row and writes this one; either way
      // QRModel counts as changed for the tracker.
      this.insertionAdapter.insert(item);
      // Reached only if the adapter returns normally; an exception skips this mark, and
      // endTransaction then ends the transaction without committing.
      this.database.setTransactionSuccessful();
    } finally {
      // Once no transaction is left open, Room also has the invalidation tracker check for changes
      // here, which is what refreshes the LiveData queries.
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final QrHistoryItem item) {
    this.database.assertNotSuspendingTransaction();
    // Same order as insert: the check, then a transaction around the single statement.
    this.database.beginTransaction();
    try {
      // Deletes the row whose id equals item.getId(); finding no such row is not an error.
      this.deleteAdapter.handle(item);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final QrHistoryItem item) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Writes every column of the matching row from item, so a partly filled item blanks what it
      // lacks: a null qrContent becomes NULL in the table.
      this.updateAdapter.handle(item);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByContent(final String qrContent) {
    // Throws inside a suspending transaction, before the statement is taken.
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction and released in finally
    // after it ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = this.deleteByContentStatement.acquire();
    // A null argument binds NULL, and qrContent = NULL matches no row in SQL, so nothing is
    // deleted.
    if (qrContent == null) {
      _stmt.bindNull(1);
    } else {
      // Matching is exact and case-sensitive under SQLite's default BINARY collation: "ABC" does
      // not remove "abc".
      _stmt.bindString(1, qrContent);
    }
    // Only the execution is inside the transaction; the bind above has already set the content
    // value.
    this.database.beginTransaction();
    try {
      // Removes every row with this content, not just the first.
      _stmt.executeUpdateDelete();
      // Success is marked only after the delete returns, so a failure leaves the table as it was.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByContentStatement.release(_stmt);
    }
  }

  @Override
  public List<QrHistoryItem> findByContent(final String qrContent) {
    // Same exact equality as deleteByContent, so every stored duplicate of one content is
    // returned.
    final String _sql = "SELECT * FROM QRModel WHERE qrContent = ?";
    // Sized for one argument; it is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With null, the equality never holds in SQL and an empty list is returned.
    if (qrContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrContent);
    }
    this.database.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, unlike the LiveData queries below.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Indices are resolved by column name once per cursor, so the column order of SELECT * does
      // not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
      final int _cursorIndexOfQrContent = CursorUtil.getColumnIndex(_cursor, "qrContent");
      final int _cursorIndexOfQrFormat = CursorUtil.getColumnIndex(_cursor, "qrFormat");
      final int _cursorIndexOfQrResultType = CursorUtil.getColumnIndex(_cursor, "qrResultType");
      final int _cursorIndexOfQrResultText = CursorUtil.getColumnIndex(_cursor, "qrResultText");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndex(_cursor, "isFavourite");
      final int _cursorIndexOfQrBitmap = CursorUtil.getColumnIndex(_cursor, "qrBitmap");
      // Initial capacity is the row count; no matches give an empty list, never null.
      final List<QrHistoryItem> _result = new ArrayList<QrHistoryItem>(_cursor.getCount());
      // Rows are added in the order SQLite returns them, since this query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final QrHistoryItem _item;
        // A new item is made per row with the no-argument constructor and then filled by setters,
        // so each setter must accept the stored values.
        _item = new QrHistoryItem();
        final int _tmpId;
        // id is read as an int, while created_at below is read as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpQrContent;
        // The isNull test turns a NULL cell into a null field for each text column, matching the
        // NULL binds in the adapters.
        if (_cursor.isNull(_cursorIndexOfQrContent)) {
          _tmpQrContent = null;
        } else {
          _tmpQrContent = _cursor.getString(_cursorIndexOfQrContent);
        }
        // Text values are set as read, with no trimming or defaulting.
        _item.setQrContent(_tmpQrContent);
        final String _tmpQrFormat;
        if (_cursor.isNull(_cursorIndexOfQrFormat)) {
          _tmpQrFormat = null;
        } else {
          _tmpQrFormat = _cursor.getString(_cursorIndexOfQrFormat);
        }
        _item.setQrFormat(_tmpQrFormat);
        final String _tmpQrResultType;
        if (_cursor.isNull(_cursorIndexOfQrResultType)) {
          _tmpQrResultType = null;
        } else {
          _tmpQrResultType = _cursor.getString(_cursorIndexOfQrResultType);
        }
        _item.setQrResultType(_tmpQrResultType);
        final String _tmpQrResultText;
        if (_cursor.isNull(_cursorIndexOfQrResultText)) {
          _tmpQrResultText = null;
        } else {
          _tmpQrResultText = _cursor.getString(_cursorIndexOfQrResultText);
        }
        _item.setQrResultText(_tmpQrResultText);
        final boolean _tmpIsFavourite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        // Any non-zero stored value counts as favourite.
        _tmpIsFavourite = _tmp != 0;
        _item.setFavourite(_tmpIsFavourite);
        final String _tmpQrBitmap;
        if (_cursor.isNull(_cursorIndexOfQrBitmap)) {
          _tmpQrBitmap = null;
        } else {
          _tmpQrBitmap = _cursor.getString(_cursorIndexOfQrBitmap);
        }
        _item.setQrBitmap(_tmpQrBitmap);
        _result.add(_item);
      }
      // Example: two rows whose content is "x" give a list of two items, each with its own id.
      return _result;
    } finally {
      // Closed on every path, including an exception while mapping, so the cursor never outlives
      // this call.
      _cursor.close();
      // Released after the cursor closes, so a later acquire may hand the statement out again.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<QrHistoryItem>> getFavourites() {
    // Matches the 1/0 encoding written by the adapters; newest first.
    final String _sql = "SELECT * FROM QRModel WHERE isFavourite = 1 ORDER BY created_at desc";
    // No arguments to bind, so the same statement can be rerun unchanged.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns call whenever QRModel changes, each time on a new cursor.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"QRModel"}, false, new Callable<List<QrHistoryItem>>() {
      @Override
      public List<QrHistoryItem> call() throws Exception {
        // No cursor copy and no cancellation signal; Room runs this callable off the main thread.
        final Cursor _cursor = DBUtil.query(QrHistoryDao_Impl.this.database, _statement, false, null);
        // The try starts right after the query, so the cursor is closed whatever the mapping does.
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfQrContent = CursorUtil.getColumnIndex(_cursor, "qrContent");
          final int _cursorIndexOfQrFormat = CursorUtil.getColumnIndex(_cursor, "qrFormat");
          final int _cursorIndexOfQrResultType = CursorUtil.getColumnIndex(_cursor, "qrResultType");
          final int _cursorIndexOfQrResultText = CursorUtil.getColumnIndex(_cursor, "qrResultText");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndex(_cursor, "isFavourite");
          final int _cursorIndexOfQrBitmap = CursorUtil.getColumnIndex(_cursor, "qrBitmap");
          // With no favourite rows the loop never runs, and observers still receive an empty list.
          final List<QrHistoryItem> _result = new ArrayList<QrHistoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QrHistoryItem _item;
            _item = new QrHistoryItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpQrContent;
            if (_cursor.isNull(_cursorIndexOfQrContent)) {
              _tmpQrContent = null;
            } else {
              _tmpQrContent = _cursor.getString(_cursorIndexOfQrContent);
            }
            _item.setQrContent(_tmpQrContent);
            final String _tmpQrFormat;
            if (_cursor.isNull(_cursorIndexOfQrFormat)) {
              _tmpQrFormat = null;
            } else {
              _tmpQrFormat = _cursor.getString(_cursorIndexOfQrFormat);
            }
            _item.setQrFormat(_tmpQrFormat);
            final String _tmpQrResultType;
            if (_cursor.isNull(_cursorIndexOfQrResultType)) {
              _tmpQrResultType = null;
            } else {
              _tmpQrResultType = _cursor.getString(_cursorIndexOfQrResultType);
            }
            _item.setQrResultType(_tmpQrResultType);
            final String _tmpQrResultText;
            if (_cursor.isNull(_cursorIndexOfQrResultText)) {
              _tmpQrResultText = null;
            } else {
              _tmpQrResultText = _cursor.getString(_cursorIndexOfQrResultText);
            }
            _item.setQrResultText(_tmpQrResultText);
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            // The WHERE clause admits only the value 1, so every item here comes back with
            // isFavourite true.
            _tmpIsFavourite = _tmp != 0;
            _item.setFavourite(_tmpIsFavourite);
            final String _tmpQrBitmap;
            if (_cursor.isNull(_cursorIndexOfQrBitmap)) {
              _tmpQrBitmap = null;
            } else {
              _tmpQrBitmap = _cursor.getString(_cursorIndexOfQrBitmap);
            }
            _item.setQrBitmap(_tmpQrBitmap);
            // Rows arrive sorted by created_at descending, so index 0 is the newest favourite.
            _result.add(_item);
          }
          // Each run hands observers a new list object.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement outlives single runs and is released
          // from finalize once the callable is collected.
          _cursor.close();
        }
      }

      // The garbage collector calls this at no fixed time once the callable can no longer be
      // reached.
      @Override
      protected void finalize() {
        // Releasing here rather than in call keeps the statement valid for every rerun.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<QrHistoryItem>> getAllDescending() {
    // Newest first; rows with the same created_at have no guaranteed order.
    final String _sql = "SELECT * FROM QRModel ORDER BY created_at desc";
    // Each call of this method makes its own statement and its own LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false means a run is not wrapped in a transaction; observers receive a fresh list on
    // each run, and earlier lists are not changed in place.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"QRModel"}, false, new Callable<List<QrHistoryItem>>() {
      @Override
      public List<QrHistoryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(QrHistoryDao_Impl.this.database, _statement, false, null);
        try {
          // Same lookup by name as the other readers; a column not present gives -1 here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfQrContent = CursorUtil.getColumnIndex(_cursor, "qrContent");
          final int _cursorIndexOfQrFormat = CursorUtil.getColumnIndex(_cursor, "qrFormat");
          final int _cursorIndexOfQrResultType = CursorUtil.getColumnIndex(_cursor, "qrResultType");
          final int _cursorIndexOfQrResultText = CursorUtil.getColumnIndex(_cursor, "qrResultText");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndex(_cursor, "isFavourite");
          final int _cursorIndexOfQrBitmap = CursorUtil.getColumnIndex(_cursor, "qrBitmap");
          // Example: rows created at 100, 300 and 200 come out as 300, 200, 100.
          final List<QrHistoryItem> _result = new ArrayList<QrHistoryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QrHistoryItem _item;
            _item = new QrHistoryItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpQrContent;
            if (_cursor.isNull(_cursorIndexOfQrContent)) {
              _tmpQrContent = null;
            } else {
              _tmpQrContent = _cursor.getString(_cursorIndexOfQrContent);
            }
            _item.setQrContent(_tmpQrContent);
            final String _tmpQrFormat;
            if (_cursor.isNull(_cursorIndexOfQrFormat)) {
              _tmpQrFormat = null;
            } else {
              _tmpQrFormat = _cursor.getString(_cursorIndexOfQrFormat);
            }
            _item.setQrFormat(_tmpQrFormat);
            final String _tmpQrResultType;
            if (_cursor.isNull(_cursorIndexOfQrResultType)) {
              _tmpQrResultType = null;
            } else {
              _tmpQrResultType = _cursor.getString(_cursorIndexOfQrResultType);
            }
            _item.setQrResultType(_tmpQrResultType);
            final String _tmpQrResultText;
            if (_cursor.isNull(_cursorIndexOfQrResultText)) {
              _tmpQrResultText = null;
            } else {
              _tmpQrResultText = _cursor.getString(_cursorIndexOfQrResultText);
            }
            _item.setQrResultText(_tmpQrResultText);
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            // No filter here, so favourites and other rows are mixed, each with its own flag.
            _tmpIsFavourite = _tmp != 0;
            _item.setFavourite(_tmpIsFavourite);
            final String _tmpQrBitmap;
            if (_cursor.isNull(_cursorIndexOfQrBitmap)) {
              _tmpQrBitmap = null;
            } else {
              _tmpQrBitmap = _cursor.getString(_cursorIndexOfQrBitmap);
            }
            _item.setQrBitmap(_tmpQrBitmap);
            // Items are added in cursor order, which keeps the SQL sort.
            _result.add(_item);
          }
          // A new list each run; observers receive it whole.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same lifetime rule as in getFavourites: the statement must survive every rerun.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<QrHistoryItem>> getAllAscending() {
    // Oldest first; ties on created_at have no guaranteed order.
    final String _sql = "SELECT * FROM QRModel ORDER BY created_at asc";
    // Example: rows created at 100, 300 and 200 come out as 100, 200, 300, the reverse of
    // getAllDescending when times differ.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A LiveData separate from getAllDescending, though both rerun on the same QRModel changes.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"QRModel"}, false, new Callable<List<QrHistoryItem>>() {
      @Override
      public List<QrHistoryItem> call() throws Exception {
        // Runs each time the tracker reports a change to QRModel while the LiveData has active
        // observers.
        final Cursor _cursor = DBUtil.query(QrHistoryDao_Impl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfQrContent = CursorUtil.getColumnIndex(_cursor, "qrContent");
          final int _cursorIndexOfQrFormat = CursorUtil.getColumnIndex(_cursor, "qrFormat");
          final int _cursorIndexOfQrResultType = CursorUtil.getColumnIndex(_cursor, "qrResultType");
          final int _cursorIndexOfQrResultText = CursorUtil.getColumnIndex(_cursor, "qrResultText");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndex(_cursor, "isFavourite");
          final int _cursorIndexOfQrBitmap = CursorUtil.getColumnIndex(_cursor, "qrBitmap");
          final List<QrHistoryItem> _result = new ArrayList<QrHistoryItem>(_cursor.getCount());
          // Zero rows give an empty list that observers still receive.
          while (_cursor.moveToNext()) {
            final QrHistoryItem _item;
            _item = new QrHistoryItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpQrContent;
            if (_cursor.isNull(_cursorIndexOfQrContent)) {
              _tmpQrContent = null;
            } else {
              _tmpQrContent = _cursor.getString(_cursorIndexOfQrContent);
            }
            _item.setQrContent(_tmpQrContent);
            final String _tmpQrFormat;
            if (_cursor.isNull(_cursorIndexOfQrFormat)) {
              _tmpQrFormat = null;
            } else {
              _tmpQrFormat = _cursor.getString(_cursorIndexOfQrFormat);
            }
            _item.setQrFormat(_tmpQrFormat);
            final String _tmpQrResultType;
            if (_cursor.isNull(_cursorIndexOfQrResultType)) {
              _tmpQrResultType = null;
            } else {
              _tmpQrResultType = _cursor.getString(_cursorIndexOfQrResultType);
            }
            _item.setQrResultType(_tmpQrResultType);
            final String _tmpQrResultText;
            if (_cursor.isNull(_cursorIndexOfQrResultText)) {
              _tmpQrResultText = null;
            } else {
              _tmpQrResultText = _cursor.getString(_cursorIndexOfQrResultText);
            }
            _item.setQrResultText(_tmpQrResultText);
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            // isFavourite is NOT NULL, so getInt here always reads a stored number.
            _tmpIsFavourite = _tmp != 0;
            _item.setFavourite(_tmpIsFavourite);
            final String _tmpQrBitmap;
            if (_cursor.isNull(_cursorIndexOfQrBitmap)) {
              _tmpQrBitmap = null;
            } else {
              _tmpQrBitmap = _cursor.getString(_cursorIndexOfQrBitmap);
            }
            _item.setQrBitmap(_tmpQrBitmap);
            // After the loop, the last item added is the newest.
            _result.add(_item);
          }
          // Returned to the tracker, which posts it to the observers of the LiveData.
          return _result;
        } finally {
          // Closed only once the list is built, because every item has already copied its values
          // out of the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same lifetime rule as in getFavourites: the statement must survive every rerun.
        _statement.release();
      }
    });
  }
}
