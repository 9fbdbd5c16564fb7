/*
 * Stores and reads rows of the observationend table through Room: a single-row insert that
 * silently skips conflicting rows, a bulk delete, two reads of the whole table sorted by
 * compoundID (one live, one blocking) and a lookup of one row for a compoundID and obsDay pair.
 * The constructor builds a reusable insertion adapter and a shared delete statement, both tied to
 * the RoomDatabase held in __db. Every method then runs its SQL against that same database. Each
 * row is mapped to an Ends object column by column: text columns become null where the column is
 * NULL, and obsDay is read as a long.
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

import com.melrivik.reckitapplication.database.entities.Ends;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EndDao_Impl implements EndDao {
  // Shared by both helpers built in the constructor and by every method; all reads and writes go
  // through this one database.
  private final RoomDatabase __db;

  // Reused for every insert: it supplies the INSERT OR IGNORE text and binds one Ends into its
  // eight placeholders.
  private final EntityInsertionAdapter<Ends> __insertionAdapterOfEnds;

  // A single compiled DELETE statement that each deleteAll call acquires and releases.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Both helpers only hold their query text here and compile it against __db when a method first
  // needs it.
  public EndDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnds = new EntityInsertionAdapter<Ends>(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that breaks a uniqueness or not-null constraint is dropped without
        // an exception, so insert gives the caller no sign that nothing was written. The column
        // order here fixes the placeholder indexes used in bind below.
        return "INSERT OR IGNORE INTO `observationend` (`id`,`userID`,`compoundID`,`status`,`ptime`,`reason`,`obsDay`,`date`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Ends value) {
        // Placeholders are 1-based and follow the column list above. Each String field is bound as
        // SQL NULL when it is null, so bindString never receives a null.
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mId);
        }
        if (value.mUserID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mUserID);
        }
        if (value.mCompoundID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mCompoundID);
        }
        if (value.mStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mStatus);
        }
        if (value.mPtime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mPtime);
        }
        if (value.mReason == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mReason);
        }
        // obsDay is a primitive long, so it is bound directly with no null branch; index 7 matches
        // its place in the column list.
        stmt.bindLong(7, value.mObsDay);
        if (value.mDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mDate);
        }
      }
    };
    // SharedSQLiteStatement compiles this text once and hands the same statement out again while
    // no other caller holds it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM observationend";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Ends end) {
    // Throws if the call comes from inside a suspending transaction, where this blocking access is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnds.insert(end);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the outer finally, so it is
    // released even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row and ignores the returned count; on an empty table it simply deletes
        // nothing.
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
  public LiveData<List<Ends>> getAllEnds() {
    final String _sql = "SELECT * FROM observationend ORDER BY compoundID ASC";
    // Acquired once and reused by every rerun of call(), so it is not released after each query
    // the way the blocking reads release theirs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the tracker watches, and false means each refresh query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"observationend"}, false, new Callable<List<Ends>>() {
      @Override
      public List<Ends> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run; if a column is missing,
          // getColumnIndexOrThrow throws rather than letting a wrong column be read.
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfMCompoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundID");
          final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMPtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ptime");
          final int _cursorIndexOfMReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfMObsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "obsDay");
          final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // getCount only presizes the list. An empty table yields an empty list, never null.
          final List<Ends> _result = new ArrayList<Ends>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ends _item;
            _item = new Ends();
            if (_cursor.isNull(_cursorIndexOfMId)) {
              _item.mId = null;
            } else {
              _item.mId = _cursor.getString(_cursorIndexOfMId);
            }
            if (_cursor.isNull(_cursorIndexOfMUserID)) {
              _item.mUserID = null;
            } else {
              _item.mUserID = _cursor.getString(_cursorIndexOfMUserID);
            }
            if (_cursor.isNull(_cursorIndexOfMCompoundID)) {
              _item.mCompoundID = null;
            } else {
              _item.mCompoundID = _cursor.getString(_cursorIndexOfMCompoundID);
            }
            if (_cursor.isNull(_cursorIndexOfMStatus)) {
              _item.mStatus = null;
            } else {
              _item.mStatus = _cursor.getString(_cursorIndexOfMStatus);
            }
            if (_cursor.isNull(_cursorIndexOfMPtime)) {
              _item.mPtime = null;
            } else {
              _item.mPtime = _cursor.getString(_cursorIndexOfMPtime);
            }
            if (_cursor.isNull(_cursorIndexOfMReason)) {
              _item.mReason = null;
            } else {
              _item.mReason = _cursor.getString(_cursorIndexOfMReason);
            }
            // obsDay is read with getLong and no NULL check, unlike the text columns around it.
            _item.mObsDay = _cursor.getLong(_cursorIndexOfMObsDay);
            if (_cursor.isNull(_cursorIndexOfMDate)) {
              _item.mDate = null;
            } else {
              _item.mDate = _cursor.getString(_cursorIndexOfMDate);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must survive for later
          // refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this callable is garbage-collected, since
        // call() may run many times before that.
        _statement.release();
      }
    });
  }

  @Override
  public List<Ends> getAll() {
    final String _sql = "SELECT * FROM observationend ORDER BY compoundID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfMCompoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundID");
      final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMPtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ptime");
      final int _cursorIndexOfMReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMObsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "obsDay");
      final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<Ends> _result = new ArrayList<Ends>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ends _item;
        _item = new Ends();
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _item.mId = null;
        } else {
          _item.mId = _cursor.getString(_cursorIndexOfMId);
        }
        if (_cursor.isNull(_cursorIndexOfMUserID)) {
          _item.mUserID = null;
        } else {
          _item.mUserID = _cursor.getString(_cursorIndexOfMUserID);
        }
        if (_cursor.isNull(_cursorIndexOfMCompoundID)) {
          _item.mCompoundID = null;
        } else {
          _item.mCompoundID = _cursor.getString(_cursorIndexOfMCompoundID);
        }
        if (_cursor.isNull(_cursorIndexOfMStatus)) {
          _item.mStatus = null;
        } else {
          _item.mStatus = _cursor.getString(_cursorIndexOfMStatus);
        }
        if (_cursor.isNull(_cursorIndexOfMPtime)) {
          _item.mPtime = null;
        } else {
          _item.mPtime = _cursor.getString(_cursorIndexOfMPtime);
        }
        if (_cursor.isNull(_cursorIndexOfMReason)) {
          _item.mReason = null;
        } else {
          _item.mReason = _cursor.getString(_cursorIndexOfMReason);
        }
        _item.mObsDay = _cursor.getLong(_cursorIndexOfMObsDay);
        if (_cursor.isNull(_cursorIndexOfMDate)) {
          _item.mDate = null;
        } else {
          _item.mDate = _cursor.getString(_cursorIndexOfMDate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ends getEndsID(final String Name, final long x) {
    // Among rows matching both compoundID and obsDay, the highest date value sorts first and LIMIT
    // 1 keeps only that row. date is compared in its stored form, so for text values the order is
    // string order.
    final String _sql = "select  * from observationend WHERE compoundID = ? and obsDay = ? ORDER BY date  DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null Name binds SQL NULL, and compoundID = NULL is never true, so a null Name always leads
    // to a null result.
    if (Name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Name);
    }
    _argIndex = 2;
    // x is matched against obsDay. For example, getEndsID("A", 3) returns the top-dated row with
    // compoundID A and obsDay 3, or null if there is none.
    _statement.bindLong(_argIndex, x);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfMCompoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundID");
      final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMPtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ptime");
      final int _cursorIndexOfMReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMObsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "obsDay");
      final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final Ends _result;
      // moveToFirst is false when no row matches, so the method returns null rather than throwing;
      // callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new Ends();
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _result.mId = null;
        } else {
          _result.mId = _cursor.getString(_cursorIndexOfMId);
        }
        if (_cursor.isNull(_cursorIndexOfMUserID)) {
          _result.mUserID = null;
        } else {
          _result.mUserID = _cursor.getString(_cursorIndexOfMUserID);
        }
        if (_cursor.isNull(_cursorIndexOfMCompoundID)) {
          _result.mCompoundID = null;
        } else {
          _result.mCompoundID = _cursor.getString(_cursorIndexOfMCompoundID);
        }
        if (_cursor.isNull(_cursorIndexOfMStatus)) {
          _result.mStatus = null;
        } else {
          _result.mStatus = _cursor.getString(_cursorIndexOfMStatus);
        }
        if (_cursor.isNull(_cursorIndexOfMPtime)) {
          _result.mPtime = null;
        } else {
          _result.mPtime = _cursor.getString(_cursorIndexOfMPtime);
        }
        if (_cursor.isNull(_cursorIndexOfMReason)) {
          _result.mReason = null;
        } else {
          _result.mReason = _cursor.getString(_cursorIndexOfMReason);
        }
        _result.mObsDay = _cursor.getLong(_cursorIndexOfMObsDay);
        if (_cursor.isNull(_cursorIndexOfMDate)) {
          _result.mDate = null;
        } else {
          _result.mDate = _cursor.getString(_cursorIndexOfMDate);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room reads this list of type converters. It is empty because every column maps straight to a
  // String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
