/*
 * Stores and reads `details` rows through Room: insert binds each Details field to a positional
 * INSERT OR IGNORE, deleteAll empties the table with one reusable statement, and two readers map
 * every row of the compoundID-sorted table back into Details objects. Every operation goes through
 * the single RoomDatabase passed to the constructor, and each write runs in its own transaction
 * after checking it is not inside a suspending transaction. getAllDetails returns LiveData whose
 * query Room's invalidation tracker reruns after the details table changes. getAll runs the same
 * query once on the calling thread and returns a plain list.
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

import com.melrivik.reckitapplication.database.entities.Details;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Column names and placeholder positions here must stay in step with the Details entity; the
 * readers fetch columns by name and throw if one is missing.
 */
@SuppressWarnings("unchecked")
public final class DetailsDao_Impl implements DetailsDao {
  /**
   * Shared by every method, so inserts, deletes and reads all see the same database and its
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT for Details, reused across insert calls.
   */
  private final EntityInsertionAdapter<Details> __insertionAdapterOfDetails;

  /**
   * One DELETE statement kept for reuse; callers must acquire it and release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the two statement holders; no SQL is executed until a method is called.
   */
  public DetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetails = new EntityInsertionAdapter<Details>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a row that breaks a uniqueness or NOT NULL constraint get skipped
        // without an error, leaving any existing row unchanged, so inserting the same record twice
        // keeps the first copy.
        return "INSERT OR IGNORE INTO `details` (`did`,`userID`,`compoundID`,`period`,`facility`,`otherFacility`,`water`,`soap`,`soapType`,`otherSoapType`,`latitude`,`longitude`,`obsDay`,`hwfno`,`cdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Details value) {
        if (value.mDid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mDid);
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
        if (value.mPeriod == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mPeriod);
        }
        if (value.mFacility == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mFacility);
        }
        if (value.mOtherFacility == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mOtherFacility);
        }
        if (value.mWater == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mWater);
        }
        if (value.mSoap == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mSoap);
        }
        if (value.mSoapType == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mSoapType);
        }
        if (value.mOtherSoapType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mOtherSoapType);
        }
        if (value.mLatitude == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mLatitude);
        }
        if (value.mLongitude == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mLongitude);
        }
        // obsDay is the only field bound with no null check, as an integer; both readers read it
        // back with getLong.
        stmt.bindLong(13, value.mObsDay);
        if (value.mHwfNo == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mHwfNo);
        }
        if (value.mCdate == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.mCdate);
        }
      }
    };
    // Unconditional delete with no WHERE clause, so every row goes, whichever user or compound it
    // belongs to.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM details";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Details details) {
    // The insert runs inside its own transaction, so the invalidation tracker sees one committed
    // change.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfDetails.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally even when the delete or transaction fails, so
    // later callers can still acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of rows removed is returned here but discarded; deleteAll reports nothing to
        // its caller.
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
  public LiveData<List<Details>> getAllDetails() {
    // Rows come back sorted as text by compoundID, so for example "10" sorts before "9".
    final String _sql = "SELECT * FROM details ORDER BY compoundID ASC";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names only details, so only writes to that table rerun the query; false means
    // the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"details"}, false, new Callable<List<Details>>() {
      @Override
      public List<Details> call() throws Exception {
        // Each rerun opens a fresh cursor on the shared statement; the false argument means the
        // cursor is not copied into memory first, and there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once per run by name, so the loop below stays independent of the
          // column order that SELECT * returns.
          final int _cursorIndexOfMDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
          final int _cursorIndexOfMUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfMCompoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundID");
          final int _cursorIndexOfMPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfMFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "facility");
          final int _cursorIndexOfMOtherFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "otherFacility");
          final int _cursorIndexOfMWater = CursorUtil.getColumnIndexOrThrow(_cursor, "water");
          final int _cursorIndexOfMSoap = CursorUtil.getColumnIndexOrThrow(_cursor, "soap");
          final int _cursorIndexOfMSoapType = CursorUtil.getColumnIndexOrThrow(_cursor, "soapType");
          final int _cursorIndexOfMOtherSoapType = CursorUtil.getColumnIndexOrThrow(_cursor, "otherSoapType");
          final int _cursorIndexOfMLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfMLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfMObsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "obsDay");
          final int _cursorIndexOfMHwfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hwfno");
          final int _cursorIndexOfMCdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cdate");
          // Presized from the row count; an empty table yields an empty list, not null.
          final List<Details> _result = new ArrayList<Details>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Details _item;
            _item = new Details();
            if (_cursor.isNull(_cursorIndexOfMDid)) {
              _item.mDid = null;
            } else {
              _item.mDid = _cursor.getString(_cursorIndexOfMDid);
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
            if (_cursor.isNull(_cursorIndexOfMPeriod)) {
              _item.mPeriod = null;
            } else {
              _item.mPeriod = _cursor.getString(_cursorIndexOfMPeriod);
            }
            if (_cursor.isNull(_cursorIndexOfMFacility)) {
              _item.mFacility = null;
            } else {
              _item.mFacility = _cursor.getString(_cursorIndexOfMFacility);
            }
            if (_cursor.isNull(_cursorIndexOfMOtherFacility)) {
              _item.mOtherFacility = null;
            } else {
              _item.mOtherFacility = _cursor.getString(_cursorIndexOfMOtherFacility);
            }
            if (_cursor.isNull(_cursorIndexOfMWater)) {
              _item.mWater = null;
            } else {
              _item.mWater = _cursor.getString(_cursorIndexOfMWater);
            }
            if (_cursor.isNull(_cursorIndexOfMSoap)) {
              _item.mSoap = null;
            } else {
              _item.mSoap = _cursor.getString(_cursorIndexOfMSoap);
            }
            if (_cursor.isNull(_cursorIndexOfMSoapType)) {
              _item.mSoapType = null;
            } else {
              _item.mSoapType = _cursor.getString(_cursorIndexOfMSoapType);
            }
            if (_cursor.isNull(_cursorIndexOfMOtherSoapType)) {
              _item.mOtherSoapType = null;
            } else {
              _item.mOtherSoapType = _cursor.getString(_cursorIndexOfMOtherSoapType);
            }
            if (_cursor.isNull(_cursorIndexOfMLatitude)) {
              _item.mLatitude = null;
            } else {
              _item.mLatitude = _cursor.getString(_cursorIndexOfMLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfMLongitude)) {
              _item.mLongitude = null;
            } else {
              _item.mLongitude = _cursor.getString(_cursorIndexOfMLongitude);
            }
            _item.mObsDay = _cursor.getLong(_cursorIndexOfMObsDay);
            if (_cursor.isNull(_cursorIndexOfMHwfNo)) {
              _item.mHwfNo = null;
            } else {
              _item.mHwfNo = _cursor.getString(_cursorIndexOfMHwfNo);
            }
            if (_cursor.isNull(_cursorIndexOfMCdate)) {
              _item.mCdate = null;
            } else {
              _item.mCdate = _cursor.getString(_cursorIndexOfMCdate);
            }
            _result.add(_item);
          }
          // The cursor is closed in finally, but the statement is kept because the LiveData may
          // run this callable again.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is garbage-collected, since it is
      // reused for every rerun of the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Details> getAll() {
    final String _sql = "SELECT * FROM details ORDER BY compoundID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData reader, this query runs directly on the caller's thread, so the check is
    // made before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfMUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfMCompoundID = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundID");
      final int _cursorIndexOfMPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfMFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "facility");
      final int _cursorIndexOfMOtherFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "otherFacility");
      final int _cursorIndexOfMWater = CursorUtil.getColumnIndexOrThrow(_cursor, "water");
      final int _cursorIndexOfMSoap = CursorUtil.getColumnIndexOrThrow(_cursor, "soap");
      final int _cursorIndexOfMSoapType = CursorUtil.getColumnIndexOrThrow(_cursor, "soapType");
      final int _cursorIndexOfMOtherSoapType = CursorUtil.getColumnIndexOrThrow(_cursor, "otherSoapType");
      final int _cursorIndexOfMLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfMLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMObsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "obsDay");
      final int _cursorIndexOfMHwfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hwfno");
      final int _cursorIndexOfMCdate = CursorUtil.getColumnIndexOrThrow(_cursor, "cdate");
      // With no matching rows the loop never runs, and an empty list is returned.
      final List<Details> _result = new ArrayList<Details>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Details _item;
        _item = new Details();
        if (_cursor.isNull(_cursorIndexOfMDid)) {
          _item.mDid = null;
        } else {
          _item.mDid = _cursor.getString(_cursorIndexOfMDid);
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
        if (_cursor.isNull(_cursorIndexOfMPeriod)) {
          _item.mPeriod = null;
        } else {
          _item.mPeriod = _cursor.getString(_cursorIndexOfMPeriod);
        }
        if (_cursor.isNull(_cursorIndexOfMFacility)) {
          _item.mFacility = null;
        } else {
          _item.mFacility = _cursor.getString(_cursorIndexOfMFacility);
        }
        if (_cursor.isNull(_cursorIndexOfMOtherFacility)) {
          _item.mOtherFacility = null;
        } else {
          _item.mOtherFacility = _cursor.getString(_cursorIndexOfMOtherFacility);
        }
        if (_cursor.isNull(_cursorIndexOfMWater)) {
          _item.mWater = null;
        } else {
          _item.mWater = _cursor.getString(_cursorIndexOfMWater);
        }
        if (_cursor.isNull(_cursorIndexOfMSoap)) {
          _item.mSoap = null;
        } else {
          _item.mSoap = _cursor.getString(_cursorIndexOfMSoap);
        }
        if (_cursor.isNull(_cursorIndexOfMSoapType)) {
          _item.mSoapType = null;
        } else {
          _item.mSoapType = _cursor.getString(_cursorIndexOfMSoapType);
        }
        if (_cursor.isNull(_cursorIndexOfMOtherSoapType)) {
          _item.mOtherSoapType = null;
        } else {
          _item.mOtherSoapType = _cursor.getString(_cursorIndexOfMOtherSoapType);
        }
        if (_cursor.isNull(_cursorIndexOfMLatitude)) {
          _item.mLatitude = null;
        } else {
          _item.mLatitude = _cursor.getString(_cursorIndexOfMLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfMLongitude)) {
          _item.mLongitude = null;
        } else {
          _item.mLongitude = _cursor.getString(_cursorIndexOfMLongitude);
        }
        _item.mObsDay = _cursor.getLong(_cursorIndexOfMObsDay);
        if (_cursor.isNull(_cursorIndexOfMHwfNo)) {
          _item.mHwfNo = null;
        } else {
          _item.mHwfNo = _cursor.getString(_cursorIndexOfMHwfNo);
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
      // Closes the cursor first, then returns the statement for reuse, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String or to the obsDay integer, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
