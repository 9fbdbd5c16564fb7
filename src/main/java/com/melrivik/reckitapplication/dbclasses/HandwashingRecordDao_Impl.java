/*
 * Stores and reads rows of the handwashing_records table through a Room database. The constructor
 * builds two reusable statements on the shared db: an insert adapter that binds all 13 columns,
 * and a DELETE with no WHERE clause. insert and deleteAllRecords run their statement inside a
 * transaction. The three queries either map raw column values by name (getAllRecords, getAll) or
 * turn coded columns into label text with CASE expressions and read them by fixed position
 * (getRecordById). Every public operation first asserts it is not inside a suspending transaction,
 * and each query closes its cursor and releases its statement in a finally block.
 */
package com.melrivik.reckitapplication.dbclasses;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HandwashingRecordDao_Impl implements HandwashingRecordDao {
  // Every read and write goes through this database; the constructor stores it before building the
  // two statements that depend on it.
  private final RoomDatabase db;

  // Built once and reused for every insert; with INSERT OR ABORT, a constraint conflict aborts the
  // statement instead of replacing the existing row.
  private final EntityInsertionAdapter<HandwashingRecord> __insertionAdapterOfHandwashingRecord;

  // Holds one DELETE statement that is acquired and released on each call to deleteAllRecords
  // rather than compiled every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public HandwashingRecordDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfHandwashingRecord = new EntityInsertionAdapter<HandwashingRecord>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 13 placeholders line up one to one, so bind must use the same
        // positions: id is 1, obsDay is 11 and momentsspecify is 13.
        return "INSERT OR ABORT INTO `handwashing_records` (`id`,`time`,`handwashingMoment`,`personPerformingAction`,`hhhold`,`observableDisability`,`actionPerformed`,`handwashingFacility`,`location`,`compoundid`,`obsDay`,`stime`,`momentsspecify`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HandwashingRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getHandwashingMoment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHandwashingMoment());
        }
        if (value.getPersonPerformingAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPersonPerformingAction());
        }
        if (value.getHhhold() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHhhold());
        }
        if (value.getObservableDisability() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getObservableDisability());
        }
        if (value.getActionPerformed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActionPerformed());
        }
        if (value.getHandwashingFacility() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHandwashingFacility());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getCompoundid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompoundid());
        }
        // obsDay is a primitive long, so it needs no null check and is always bound as an integer.
        stmt.bindLong(11, value.getObsDay());
        if (value.getStime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStime());
        }
        if (value.getMomentsspecify() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMomentsspecify());
        }
      }
    };
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "DELETE FROM handwashing_records";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HandwashingRecord handwashingRecord) {
    // Fails fast if called from inside a suspending transaction, where blocking database work is
    // not allowed on this path.
    db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in the finally
    // block rolls the insert back.
    db.beginTransaction();
    try {
      __insertionAdapterOfHandwashingRecord.insert(handwashingRecord);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally
    // block. It therefore goes back to the shared holder even if beginTransaction or the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    try {
      db.beginTransaction();
      try {
        // The count of deleted rows that executeUpdateDelete returns is discarded; an empty table
        // simply deletes nothing.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  @Override
  public List<HandwashingRecord> getAllRecords() {
    // Returns every row with no filter, sorted by the time column in descending order.
    final String _sql = "SELECT * FROM handwashing_records order by time desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied, so it must stay open until the loop ends and
    // is closed only in the finally block.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * does not
      // fix the column order. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHandwashingMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "handwashingMoment");
      final int _cursorIndexOfPersonPerformingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "personPerformingAction");
      final int _cursorIndexOfHhhold = CursorUtil.getColumnIndexOrThrow(_cursor, "hhhold");
      final int _cursorIndexOfObservableDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "observableDisability");
      final int _cursorIndexOfActionPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPerformed");
      final int _cursorIndexOfHandwashingFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "handwashingFacility");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCompoundid = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundid");
      final int _cursorIndexOfObsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "obsDay");
      final int _cursorIndexOfStime = CursorUtil.getColumnIndexOrThrow(_cursor, "stime");
      final int _cursorIndexOfMomentsspecify = CursorUtil.getColumnIndexOrThrow(_cursor, "momentsspecify");
      // The list is sized from the row count, so an empty table returns an empty list, never null.
      final List<HandwashingRecord> _result = new ArrayList<HandwashingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HandwashingRecord _item;
        _item = new HandwashingRecord();
        final String _tmpId;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes Java null
        // rather than whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpHandwashingMoment;
        if (_cursor.isNull(_cursorIndexOfHandwashingMoment)) {
          _tmpHandwashingMoment = null;
        } else {
          _tmpHandwashingMoment = _cursor.getString(_cursorIndexOfHandwashingMoment);
        }
        _item.setHandwashingMoment(_tmpHandwashingMoment);
        final String _tmpPersonPerformingAction;
        if (_cursor.isNull(_cursorIndexOfPersonPerformingAction)) {
          _tmpPersonPerformingAction = null;
        } else {
          _tmpPersonPerformingAction = _cursor.getString(_cursorIndexOfPersonPerformingAction);
        }
        _item.setPersonPerformingAction(_tmpPersonPerformingAction);
        final String _tmpHhhold;
        if (_cursor.isNull(_cursorIndexOfHhhold)) {
          _tmpHhhold = null;
        } else {
          _tmpHhhold = _cursor.getString(_cursorIndexOfHhhold);
        }
        _item.setHhhold(_tmpHhhold);
        final String _tmpObservableDisability;
        if (_cursor.isNull(_cursorIndexOfObservableDisability)) {
          _tmpObservableDisability = null;
        } else {
          _tmpObservableDisability = _cursor.getString(_cursorIndexOfObservableDisability);
        }
        _item.setObservableDisability(_tmpObservableDisability);
        final String _tmpActionPerformed;
        if (_cursor.isNull(_cursorIndexOfActionPerformed)) {
          _tmpActionPerformed = null;
        } else {
          _tmpActionPerformed = _cursor.getString(_cursorIndexOfActionPerformed);
        }
        _item.setActionPerformed(_tmpActionPerformed);
        final String _tmpHandwashingFacility;
        if (_cursor.isNull(_cursorIndexOfHandwashingFacility)) {
          _tmpHandwashingFacility = null;
        } else {
          _tmpHandwashingFacility = _cursor.getString(_cursorIndexOfHandwashingFacility);
        }
        _item.setHandwashingFacility(_tmpHandwashingFacility);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpCompoundid;
        if (_cursor.isNull(_cursorIndexOfCompoundid)) {
          _tmpCompoundid = null;
        } else {
          _tmpCompoundid = _cursor.getString(_cursorIndexOfCompoundid);
        }
        _item.setCompoundid(_tmpCompoundid);
        final long _tmpObsDay;
        // obsDay is read straight into a long with no isNull check, matching the primitive field
        // it fills.
        _tmpObsDay = _cursor.getLong(_cursorIndexOfObsDay);
        _item.setObsDay(_tmpObsDay);
        final String _tmpStime;
        if (_cursor.isNull(_cursorIndexOfStime)) {
          _tmpStime = null;
        } else {
          _tmpStime = _cursor.getString(_cursorIndexOfStime);
        }
        _item.setStime(_tmpStime);
        final String _tmpMomentsspecify;
        if (_cursor.isNull(_cursorIndexOfMomentsspecify)) {
          _tmpMomentsspecify = null;
        } else {
          _tmpMomentsspecify = _cursor.getString(_cursorIndexOfMomentsspecify);
        }
        _item.setMomentsspecify(_tmpMomentsspecify);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose compoundid equals id and whose obsDay equals x, newest time first.
  // Several coded columns come back as display text instead of their stored values.
  @Override
  public List<HandwashingRecord> getRecordById(final String id, final long x) {
    // Each CASE turns a stored code into a label, and any code not listed becomes an empty string.
    // For example, handwashingFacility 2 returns 'At other type of handwashing facility', and
    // handwashingFacility 7 returns ''. The select list also reorders the columns, placing
    // handwashingFacility at position 2 and handwashingMoment at position 3.
    final String _sql = "Select Id, time,CASE WHEN handwashingFacility=1 THEN 'At the designated HWF'    WHEN handwashingFacility=2 THEN 'At other type of handwashing facility'     WHEN handwashingFacility=3 THEN 'With a mobile vessel' ELSE '' END AS handwashingFacility,  CASE WHEN handwashingMoment=1 THEN 'Before preparing food' WHEN handwashingMoment=2 THEN 'Before eating' WHEN handwashingMoment=3 THEN 'Before feeding a child' WHEN handwashingMoment=4 THEN 'After using the toilet/practicing open defecation' WHEN handwashingMoment=5 THEN 'After cleaning a childs bottom' WHEN handwashingMoment=6 THEN 'After eating' WHEN handwashingMoment=7 THEN 'After food preparation' WHEN handwashingMoment=8 THEN 'When hands are visibly dirty (e.g. after farm work)' WHEN handwashingMoment=9 THEN 'When returning to the house or compound having been outside' WHEN handwashingMoment=10 THEN 'Before breastfeeding' WHEN handwashingMoment=11 THEN 'Other (Please specify)'    ELSE ''END AS handwashingMoment,  CASE WHEN actionPerformed=1 THEN 'Not seen'      WHEN actionPerformed=2 THEN 'No action taken (hands not washed)'    WHEN actionPerformed=3  THEN 'Hands rinsed with water'    WHEN actionPerformed=4 THEN 'Hands washed with water and soap'    WHEN actionPerformed=5 THEN 'Hands washed with ash'    WHEN actionPerformed=6  THEN 'Hands cleaned with sanitizer' ELSE '' END AS actionPerformed, CASE WHEN hhhold=1  THEN 'Household A' WHEN hhhold=2 THEN 'Household B'    WHEN hhhold=3 THEN 'Household C'   WHEN hhhold=4 THEN 'Other Household' ELSE '' END AS hhhold,  CASE WHEN observableDisability=1  THEN 'Yes'    WHEN observableDisability=2 THEN 'No' ELSE '' END AS observableDisability,  CASE WHEN personPerformingAction=1 THEN 'Adult male (18-60)'    WHEN personPerformingAction=2 THEN 'Adult female (18-60)'    WHEN personPerformingAction=3 THEN 'Male child (6-17)'    WHEN personPerformingAction=4 THEN 'Female child (6-17)'    WHEN personPerformingAction=5 THEN 'Young male child (<5)'    WHEN personPerformingAction=6 THEN 'Young female child (<5)'    WHEN personPerformingAction=7 THEN 'Older male (>60)'    WHEN personPerformingAction=8 THEN 'Older female (>60)'  ELSE '' END AS personPerformingAction,  CASE WHEN location=1 THEN 'Near shared compound toilet'     WHEN location=2 THEN 'Near kitchen'     WHEN location=3 THEN 'Outside the house'    WHEN location=4 THEN 'Elsewhere in the house or compound' ELSE '' END AS location, compoundid,obsDay,stime,momentsspecify from handwashing_records WHERE compoundid = ? and obsDay = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, and compoundid = NULL is never true in SQL, so the result is an empty
    // list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, x);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The indexes are fixed positions in the select list, not lookups by name. Reordering,
      // adding or removing a column in the SQL means updating every index below to match.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTime = 1;
      final int _cursorIndexOfHandwashingFacility = 2;
      final int _cursorIndexOfHandwashingMoment = 3;
      final int _cursorIndexOfActionPerformed = 4;
      final int _cursorIndexOfHhhold = 5;
      final int _cursorIndexOfObservableDisability = 6;
      final int _cursorIndexOfPersonPerformingAction = 7;
      final int _cursorIndexOfLocation = 8;
      final int _cursorIndexOfCompoundid = 9;
      final int _cursorIndexOfObsDay = 10;
      final int _cursorIndexOfStime = 11;
      final int _cursorIndexOfMomentsspecify = 12;
      // The rows are mapped the same way as in getAllRecords, but the coded fields now hold label
      // text, or an empty string for unmatched codes.
      final List<HandwashingRecord> _result = new ArrayList<HandwashingRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HandwashingRecord _item;
        _item = new HandwashingRecord();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpHandwashingFacility;
        if (_cursor.isNull(_cursorIndexOfHandwashingFacility)) {
          _tmpHandwashingFacility = null;
        } else {
          _tmpHandwashingFacility = _cursor.getString(_cursorIndexOfHandwashingFacility);
        }
        _item.setHandwashingFacility(_tmpHandwashingFacility);
        final String _tmpHandwashingMoment;
        if (_cursor.isNull(_cursorIndexOfHandwashingMoment)) {
          _tmpHandwashingMoment = null;
        } else {
          _tmpHandwashingMoment = _cursor.getString(_cursorIndexOfHandwashingMoment);
        }
        _item.setHandwashingMoment(_tmpHandwashingMoment);
        final String _tmpActionPerformed;
        if (_cursor.isNull(_cursorIndexOfActionPerformed)) {
          _tmpActionPerformed = null;
        } else {
          _tmpActionPerformed = _cursor.getString(_cursorIndexOfActionPerformed);
        }
        _item.setActionPerformed(_tmpActionPerformed);
        final String _tmpHhhold;
        if (_cursor.isNull(_cursorIndexOfHhhold)) {
          _tmpHhhold = null;
        } else {
          _tmpHhhold = _cursor.getString(_cursorIndexOfHhhold);
        }
        _item.setHhhold(_tmpHhhold);
        final String _tmpObservableDisability;
        if (_cursor.isNull(_cursorIndexOfObservableDisability)) {
          _tmpObservableDisability = null;
        } else {
          _tmpObservableDisability = _cursor.getString(_cursorIndexOfObservableDisability);
        }
        _item.setObservableDisability(_tmpObservableDisability);
        final String _tmpPersonPerformingAction;
        if (_cursor.isNull(_cursorIndexOfPersonPerformingAction)) {
          _tmpPersonPerformingAction = null;
        } else {
          _tmpPersonPerformingAction = _cursor.getString(_cursorIndexOfPersonPerformingAction);
        }
        _item.setPersonPerformingAction(_tmpPersonPerformingAction);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpCompoundid;
        if (_cursor.isNull(_cursorIndexOfCompoundid)) {
          _tmpCompoundid = null;
        } else {
          _tmpCompoundid = _cursor.getString(_cursorIndexOfCompoundid);
        }
        _item.setCompoundid(_tmpCompoundid);
        final long _tmpObsDay;
        // obsDay is not wrapped in a CASE, so it is read back as the same number that was bound as
        // x.
        _tmpObsDay = _cursor.getLong(_cursorIndexOfObsDay);
        _item.setObsDay(_tmpObsDay);
        final String _tmpStime;
        if (_cursor.isNull(_cursorIndexOfStime)) {
          _tmpStime = null;
        } else {
          _tmpStime = _cursor.getString(_cursorIndexOfStime);
        }
        _item.setStime(_tmpStime);
        final String _tmpMomentsspecify;
        if (_cursor.isNull(_cursorIndexOfMomentsspecify)) {
          _tmpMomentsspecify = null;
        } else {
          _tmpMomentsspecify = _cursor.getString(_cursorIndexOfMomentsspecify);
        }
        _item.setMomentsspecify(_tmpMomentsspecify);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite returning a single record, this matches compoundid as a substring and keeps only the
  // first row in ascending compoundid order.
  @Override
  public HandwashingRecord getAll(final String q, final long x) {
    // The query matches a compoundid that contains q anywhere, within the rows whose obsDay equals
    // x. For example, q "12" matches both "A12" and "120", and "120" sorts after "A12"? No: digits
    // sort before letters, so "120" comes first and is returned. Any % or _ inside q also acts as
    // a LIKE wildcard.
    final String _sql = "SELECT * FROM handwashing_records where compoundid like '%' || ? ||'%' and obsDay = ? ORDER BY compoundID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null q makes the concatenated pattern NULL in SQLite, so LIKE matches nothing and the
    // method returns null.
    if (q == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, q);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, x);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The columns are resolved by name here because SELECT * is used, as in getAllRecords.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfHandwashingMoment = CursorUtil.getColumnIndexOrThrow(_cursor, "handwashingMoment");
      final int _cursorIndexOfPersonPerformingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "personPerformingAction");
      final int _cursorIndexOfHhhold = CursorUtil.getColumnIndexOrThrow(_cursor, "hhhold");
      final int _cursorIndexOfObservableDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "observableDisability");
      final int _cursorIndexOfActionPerformed = CursorUtil.getColumnIndexOrThrow(_cursor, "actionPerformed");
      final int _cursorIndexOfHandwashingFacility = CursorUtil.getColumnIndexOrThrow(_cursor, "handwashingFacility");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCompoundid = CursorUtil.getColumnIndexOrThrow(_cursor, "compoundid");
      final int _cursorIndexOfObsDay = CursorUtil.getColumnIndexOrThrow(_cursor, "obsDay");
      final int _cursorIndexOfStime = CursorUtil.getColumnIndexOrThrow(_cursor, "stime");
      final int _cursorIndexOfMomentsspecify = CursorUtil.getColumnIndexOrThrow(_cursor, "momentsspecify");
      final HandwashingRecord _result;
      // Only the first row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new HandwashingRecord();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpHandwashingMoment;
        if (_cursor.isNull(_cursorIndexOfHandwashingMoment)) {
          _tmpHandwashingMoment = null;
        } else {
          _tmpHandwashingMoment = _cursor.getString(_cursorIndexOfHandwashingMoment);
        }
        _result.setHandwashingMoment(_tmpHandwashingMoment);
        final String _tmpPersonPerformingAction;
        if (_cursor.isNull(_cursorIndexOfPersonPerformingAction)) {
          _tmpPersonPerformingAction = null;
        } else {
          _tmpPersonPerformingAction = _cursor.getString(_cursorIndexOfPersonPerformingAction);
        }
        _result.setPersonPerformingAction(_tmpPersonPerformingAction);
        final String _tmpHhhold;
        if (_cursor.isNull(_cursorIndexOfHhhold)) {
          _tmpHhhold = null;
        } else {
          _tmpHhhold = _cursor.getString(_cursorIndexOfHhhold);
        }
        _result.setHhhold(_tmpHhhold);
        final String _tmpObservableDisability;
        if (_cursor.isNull(_cursorIndexOfObservableDisability)) {
          _tmpObservableDisability = null;
        } else {
          _tmpObservableDisability = _cursor.getString(_cursorIndexOfObservableDisability);
        }
        _result.setObservableDisability(_tmpObservableDisability);
        final String _tmpActionPerformed;
        if (_cursor.isNull(_cursorIndexOfActionPerformed)) {
          _tmpActionPerformed = null;
        } else {
          _tmpActionPerformed = _cursor.getString(_cursorIndexOfActionPerformed);
        }
        _result.setActionPerformed(_tmpActionPerformed);
        final String _tmpHandwashingFacility;
        if (_cursor.isNull(_cursorIndexOfHandwashingFacility)) {
          _tmpHandwashingFacility = null;
        } else {
          _tmpHandwashingFacility = _cursor.getString(_cursorIndexOfHandwashingFacility);
        }
        _result.setHandwashingFacility(_tmpHandwashingFacility);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpCompoundid;
        if (_cursor.isNull(_cursorIndexOfCompoundid)) {
          _tmpCompoundid = null;
        } else {
          _tmpCompoundid = _cursor.getString(_cursorIndexOfCompoundid);
        }
        _result.setCompoundid(_tmpCompoundid);
        final long _tmpObsDay;
        _tmpObsDay = _cursor.getLong(_cursorIndexOfObsDay);
        _result.setObsDay(_tmpObsDay);
        final String _tmpStime;
        if (_cursor.isNull(_cursorIndexOfStime)) {
          _tmpStime = null;
        } else {
          _tmpStime = _cursor.getString(_cursorIndexOfStime);
        }
        _result.setStime(_tmpStime);
        final String _tmpMomentsspecify;
        if (_cursor.isNull(_cursorIndexOfMomentsspecify)) {
          _tmpMomentsspecify = null;
        } else {
          _tmpMomentsspecify = _cursor.getString(_cursorIndexOfMomentsspecify);
        }
        _result.setMomentsspecify(_tmpMomentsspecify);
      } else {
        // No matching row yields null rather than an empty record, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a String or a long, so no type
  // converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
