/*
 * Stores and reads specialty rows, each an integer id and a name, through Room. Inserts replace
 * any stored row with the same id, and deleteAll empties the table. Each write is wrapped in a
 * transaction that commits only when it completes without an exception. Both read methods turn
 * cursor rows into SpecialtyEntity objects and release their cursor and pooled query in finally.
 */
package br.com.garderia.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.garderia.db.entity.SpecialtyEntity;

import java.util.ArrayList;
import java.util.List;

public final class SpecialtyDAO_Impl implements SpecialtyDAO {
  /**
   * The one database every adapter, statement and query in this DAO runs against.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and shared by insert and insertAll.
   */
  private final EntityInsertionAdapter<SpecialtyEntity> __insertionAdapterOfSpecialtyEntity;

  /**
   * Compiled delete reused across calls; each acquire in deleteAll is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SpecialtyDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecialtyEntity = new EntityInsertionAdapter<SpecialtyEntity>(__db) {
      @Override
      public String createQuery() {
        // If a row with the same id is already stored, it is replaced by the inserted one.
        return "INSERT OR REPLACE INTO `specialty` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialtyEntity value) {
        // Index 1 is id and index 2 is name, matching the column list of createQuery.
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL, since bindString is not called with null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from specialty";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SpecialtyEntity specialty) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpecialtyEntity.insert(specialty);
      // An exception from the adapter skips this line, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SpecialtyEntity> specialties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: an empty list commits nothing, and a failure on any
      // element discards every row inserted before it.
      __insertionAdapterOfSpecialtyEntity.insert(specialties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally after the transaction ends, whether or not the delete
    // succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SpecialtyEntity> getAll() {
    final String _sql = "select * from specialty";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column absent from the result makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count; zero rows yields an empty list.
      final List<SpecialtyEntity> _result = new ArrayList<SpecialtyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpecialtyEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new SpecialtyEntity(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpecialtyEntity> getAllByName(final String name) {
    final String _sql = "select * from specialty where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // name = NULL never matches in SQL, so passing null returns an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<SpecialtyEntity> _result = new ArrayList<SpecialtyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpecialtyEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new SpecialtyEntity(_tmpId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and hands the query back to the pool even when reading a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
