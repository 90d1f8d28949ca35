/*
 * Stores and reads qualification rows through Room. Writes use insert-or-replace through an
 * insertion adapter, and the table is cleared with a shared delete statement. Reads map each
 * cursor row, by column name, into a QualificationEntity holding type, initial and description.
 * Every write runs in its own transaction, which commits only if the statement finishes. Each read
 * takes a pooled query and releases both the cursor and the query in finally. All members work on
 * the one RoomDatabase given to the constructor.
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

import br.com.garderia.db.entity.QualificationEntity;

import java.util.ArrayList;
import java.util.List;

public final class QualificationDAO_Impl implements QualificationDAO {
  /**
   * Database shared by the adapter, the delete statement and every method; each method asserts on
   * it and opens its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert and insertAll.
   */
  private final EntityInsertionAdapter<QualificationEntity> __insertionAdapterOfQualificationEntity;

  /**
   * Reusable compiled delete; deleteAll must release what it acquires so the statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QualificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualificationEntity = new EntityInsertionAdapter<QualificationEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key already exists replaces the stored row instead of
        // failing the statement.
        return "INSERT OR REPLACE INTO `qualification` (`type`,`initial`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualificationEntity value) {
        // Bind indices are 1-based and follow the column list in createQuery: type, initial,
        // description.
        stmt.bindLong(1, value.getType());
        // bindString is never given null; a null initial or description is stored as SQL NULL
        // instead.
        if (value.getInitial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInitial());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from qualification";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QualificationEntity qualification) {
    // Rejects a call made inside a suspending transaction, before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQualificationEntity.insert(qualification);
      // Without this mark endTransaction rolls back; an exception from insert skips it, so nothing
      // is written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<QualificationEntity> qualifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if the third of five entities fails, none of the five are
      // kept. Entities are inserted in list order, so of two with the same key the later one is
      // the one stored.
      __insertionAdapterOfQualificationEntity.insert(qualifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction in finally, so the
    // statement is returned even when the delete fails.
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
  public List<QualificationEntity> getAll() {
    final String _sql = "select * from qualification";
    // No bind arguments; the pooled query goes back to the pool through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter; a missing
      // column throws.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<QualificationEntity> _result = new ArrayList<QualificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QualificationEntity _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new QualificationEntity(_tmpType,_tmpInitial,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QualificationEntity> getAllByName(final String name) {
    // The parameter is compared with the initial column.
    final String _sql = "select * from qualification where initial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, initial = NULL is never true, so a null name returns an empty list rather than rows
    // whose initial is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<QualificationEntity> _result = new ArrayList<QualificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QualificationEntity _item;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new QualificationEntity(_tmpType,_tmpInitial,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }
}
