/*
 * Implements DramaDao over a RoomDatabase. insert runs one prepared INSERT OR REPLACE inside a
 * transaction. Both reads bind a pooled query and map each cursor row to a DramaEntity through the
 * shared query helper, which always frees the cursor and the statement.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DramaDao_Impl implements DramaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DramaEntity> __insertionAdapterOfDramaEntity;

  public DramaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds an entity's fields into the statement's three placeholders, in the column
    // order written in createQuery.
    this.__insertionAdapterOfDramaEntity = new EntityInsertionAdapter<DramaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `drama` (`time`,`dramaId`,`dramaData`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DramaEntity value) {
        // SQLite placeholders count from 1: time, then dramaId, then dramaData.
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindString(2, value.getDramaId());
        stmt.bindString(3, value.getDramaData());
      }
    };
  }

  @Override
  public void insert(final DramaEntity entity) {
    // Room refuses to run this blocking call inside a coroutine-suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDramaEntity.insert(entity);
      // Without this mark, endTransaction rolls the insert back. That is what happens when insert
      // throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DramaEntity> getAll() {
    final String _sql = "SELECT * FROM drama ORDER BY time DESC";
    // Takes a statement with no arguments from Room's pool; query gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public List<DramaEntity> getDramaById(final String dramaId) {
    final String _sql = "SELECT * FROM drama WHERE dramaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dramaId == null) {
      // A null id binds SQL NULL, and "dramaId = NULL" is never true, so the result is empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dramaId);
    }
    return query(_statement);
  }

  private List<DramaEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name, and a missing column throws.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "dramaId");
      final int _cursorIndexOfDramaData = CursorUtil.getColumnIndexOrThrow(_cursor, "dramaData");
      final List<DramaEntity> _result = new ArrayList<DramaEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DramaEntity _item;
        _item = new DramaEntity();
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setDramaId(_cursor.getString(_cursorIndexOfDramaId));
        _item.setDramaData(_cursor.getString(_cursorIndexOfDramaData));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled statement for reuse after the cursor is closed, even when mapping
      // threw.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
