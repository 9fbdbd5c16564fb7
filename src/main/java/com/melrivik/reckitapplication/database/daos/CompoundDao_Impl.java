/*
 * Implements CompoundDao on top of a RoomDatabase. The constructor builds one insertion adapter
 * and one delete statement, and every later call reuses them. Writes run inside a database
 * transaction. Each read acquires a RoomSQLiteQuery, runs it through DBUtil, finds the five
 * columns by name, and copies each cursor row into a new Compound, keeping SQL NULL as Java null.
 * Every blocking method first asserts that it is not inside a suspending transaction. The LiveData
 * read runs its query again whenever the compound table is invalidated.
 */
package com.melrivik.reckitapplication.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrivik.reckitapplication.database.entities.Compound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompoundDao_Impl implements CompoundDao {
  // Database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once and reused by insert, binding a Compound's five string fields into the INSERT OR
  // IGNORE statement.
  private final EntityInsertionAdapter<Compound> __insertionAdapterOfCompound;

  // A single compiled DELETE shared across calls, borrowed with acquire and handed back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompoundDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompound = new EntityInsertionAdapter<Compound>(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that conflicts with an existing one is silently skipped and the
        // stored row is kept. The column order here fixes the placeholder indexes 1 to 5 that bind
        // uses below.
        return "INSERT OR IGNORE INTO `compound` (`cid`,`compoundID`,`userID`,`name`,`cdate`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Compound value) {
        // Each field is checked for null so that a missing value is stored as SQL NULL rather than
        // passed to bindString.
        if (value.mID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mID);
        }
        if (value.mCompoundID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mCompoundID);
        }
        if (value.mUserID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mUserID);
        }
        if (value.mName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mName);
        }
        if (value.mCdate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mCdate);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM compound";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Compound compound) {
    // Fails fast when called from inside a suspending transaction, because this method blocks.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompound.insert(compound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction, and the outer finally releases it,
    // so it is returned even when the delete or the commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Compound>> getAllCompounds() {
    final String _sql = "SELECT * FROM compound ORDER BY compoundID ASC";
    // The same statement object is reused for every re-run of the callable below. For that reason
    // it is released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the "compound" table. The false flag means the query is not wrapped in a
    // transaction. Each change to the table re-runs call and posts a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"compound"}, false, new Callable<List<Compound>>() {
      @Override
      public List<Compound> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. If a column is missing from the
          // result, getColumnIndexOrThrow throws instead of reading the wrong data.
          final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfMCompoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundID");
          final int _cursorIndexOfMUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMCdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cdate");
          // The row count is used as the initial capacity, so the list does not have to grow while
          // rows are added.
          final List<Compound> _result = new ArrayList<Compound>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Compound _item;
            _item = new Compound();
            // Checking isNull first keeps a SQL NULL as a Java null instead of whatever getString
            // would return for it.
            if (_cursor.isNull(_cursorIndexOfMID)) {
              _item.mID = null;
            } else {
              _item.mID = _cursor.getString(_cursorIndexOfMID);
            }
            if (_cursor.isNull(_cursorIndexOfMCompoundID)) {
              _item.mCompoundID = null;
            } else {
              _item.mCompoundID = _cursor.getString(_cursorIndexOfMCompoundID);
            }
            if (_cursor.isNull(_cursorIndexOfMUserID)) {
              _item.mUserID = null;
            } else {
              _item.mUserID = _cursor.getString(_cursorIndexOfMUserID);
            }
            if (_cursor.isNull(_cursorIndexOfMName)) {
              _item.mName = null;
            } else {
              _item.mName = _cursor.getString(_cursorIndexOfMName);
            }
            if (_cursor.isNull(_cursorIndexOfMCdate)) {
              _item.mCdate = null;
            } else {
              _item.mCdate = _cursor.getString(_cursorIndexOfMCdate);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including a failed one. The statement is kept,
          // because later invalidations reuse it.
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable itself is finalized, since the callable
      // may run many times while the LiveData is observed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Compound> getAll() {
    final String _sql = "SELECT * FROM compound ORDER BY compoundID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs after the statement is acquired. If the assertion throws, the finally block
    // below is never reached.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread and returns a snapshot, which is empty when the
    // table has no rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMCompoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundID");
      final int _cursorIndexOfMUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMCdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cdate");
      final List<Compound> _result = new ArrayList<Compound>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Compound _item;
        _item = new Compound();
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _item.mID = null;
        } else {
          _item.mID = _cursor.getString(_cursorIndexOfMID);
        }
        if (_cursor.isNull(_cursorIndexOfMCompoundID)) {
          _item.mCompoundID = null;
        } else {
          _item.mCompoundID = _cursor.getString(_cursorIndexOfMCompoundID);
        }
        if (_cursor.isNull(_cursorIndexOfMUserID)) {
          _item.mUserID = null;
        } else {
          _item.mUserID = _cursor.getString(_cursorIndexOfMUserID);
        }
        if (_cursor.isNull(_cursorIndexOfMName)) {
          _item.mName = null;
        } else {
          _item.mName = _cursor.getString(_cursorIndexOfMName);
        }
        if (_cursor.isNull(_cursorIndexOfMCdate)) {
          _item.mCdate = null;
        } else {
          _item.mCdate = _cursor.getString(_cursorIndexOfMCdate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Compound> getAll(final String name) {
    final String _sql = "SELECT * FROM compound where compoundID like '%' || ? ||'%' or name like '%' || ? ||'%'  ORDER BY compoundID ASC";
    // The 2 is the number of bind arguments, matching the two placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same value goes into both placeholders. For example, "ab" yields compoundID LIKE '%ab%'
    // OR name LIKE '%ab%'. A null is bound as NULL, and then nothing matches.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfMCompoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundID");
      final int _cursorIndexOfMUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMCdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cdate");
      final List<Compound> _result = new ArrayList<Compound>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Compound _item;
        _item = new Compound();
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _item.mID = null;
        } else {
          _item.mID = _cursor.getString(_cursorIndexOfMID);
        }
        if (_cursor.isNull(_cursorIndexOfMCompoundID)) {
          _item.mCompoundID = null;
        } else {
          _item.mCompoundID = _cursor.getString(_cursorIndexOfMCompoundID);
        }
        if (_cursor.isNull(_cursorIndexOfMUserID)) {
          _item.mUserID = null;
        } else {
          _item.mUserID = _cursor.getString(_cursorIndexOfMUserID);
        }
        if (_cursor.isNull(_cursorIndexOfMName)) {
          _item.mName = null;
        } else {
          _item.mName = _cursor.getString(_cursorIndexOfMName);
        }
        if (_cursor.isNull(_cursorIndexOfMCdate)) {
          _item.mCdate = null;
        } else {
          _item.mCdate = _cursor.getString(_cursorIndexOfMCdate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every mapped field is a String and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
