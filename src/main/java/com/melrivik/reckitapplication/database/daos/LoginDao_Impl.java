/*
 * Implements LoginDao against one RoomDatabase: it inserts LoginUser rows into the User table,
 * clears that table, lists its rows and finds a row by username and Password. The constructor
 * prepares an insertion adapter and a shared delete statement. Writes run inside transactions on
 * __db. Reads bind their arguments to a pooled query, map each cursor row to a LoginUser field by
 * field, and release the cursor and statement in finally.
 */
package com.melrivik.reckitapplication.database.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrivik.reckitapplication.database.entities.LoginUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_Impl implements LoginDao {
  private final RoomDatabase __db;

  // Reused for every insertDetails call; it binds the five LoginUser fields in the column order of
  // its query.
  private final EntityInsertionAdapter<LoginUser> __insertionAdapterOfLoginUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public LoginDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginUser = new EntityInsertionAdapter<LoginUser>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a conflicting insert throw and undoes this statement, so a duplicate key
        // reaches the caller of insertDetails as an exception instead of being skipped.
        return "INSERT OR ABORT INTO `User` (`id`,`username`,`email`,`Password`,`repassword`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LoginUser value) {
        // Placeholders 1 to 5 follow the column list in createQuery, and each null String is bound
        // as SQL NULL.
        if (value.mId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mId);
        }
        if (value.mName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mName);
        }
        if (value.mEmail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mEmail);
        }
        if (value.mPassword == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mPassword);
        }
        if (value.mRepassword == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mRepassword);
        }
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from User";
        return _query;
      }
    };
  }

  @Override
  public void insertDetails(final LoginUser data) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, as on an aborted conflict, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginUser.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so the
    // shared statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<LoginUser> getAll() {
    final String _sql = "select * from User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, and a missing one throws, so the field mapping does not depend
      // on column order.
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfMEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfMRepassword = CursorUtil.getColumnIndexOrThrow(_cursor, "repassword");
      final List<LoginUser> _result = new ArrayList<LoginUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginUser _item;
        _item = new LoginUser();
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _item.mId = null;
        } else {
          _item.mId = _cursor.getString(_cursorIndexOfMId);
        }
        if (_cursor.isNull(_cursorIndexOfMName)) {
          _item.mName = null;
        } else {
          _item.mName = _cursor.getString(_cursorIndexOfMName);
        }
        if (_cursor.isNull(_cursorIndexOfMEmail)) {
          _item.mEmail = null;
        } else {
          _item.mEmail = _cursor.getString(_cursorIndexOfMEmail);
        }
        if (_cursor.isNull(_cursorIndexOfMPassword)) {
          _item.mPassword = null;
        } else {
          _item.mPassword = _cursor.getString(_cursorIndexOfMPassword);
        }
        if (_cursor.isNull(_cursorIndexOfMRepassword)) {
          _item.mRepassword = null;
        } else {
          _item.mRepassword = _cursor.getString(_cursorIndexOfMRepassword);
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
  public LoginUser getDetailsID(final String Name, final String Password) {
    // Both username and Password must equal the arguments. With no LIMIT, several rows may match,
    // but only the first is read below.
    final String _sql = "select * from User WHERE username = ? and Password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, which never compares equal, so a null Name or Password
    // always yields null.
    if (Name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Name);
    }
    _argIndex = 2;
    if (Password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Password);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfMEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfMRepassword = CursorUtil.getColumnIndexOrThrow(_cursor, "repassword");
      final LoginUser _result;
      // When nothing matches, the cursor is empty and the method returns null; when there are one
      // or more matches, only the first row becomes the result.
      if (_cursor.moveToFirst()) {
        _result = new LoginUser();
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _result.mId = null;
        } else {
          _result.mId = _cursor.getString(_cursorIndexOfMId);
        }
        if (_cursor.isNull(_cursorIndexOfMName)) {
          _result.mName = null;
        } else {
          _result.mName = _cursor.getString(_cursorIndexOfMName);
        }
        if (_cursor.isNull(_cursorIndexOfMEmail)) {
          _result.mEmail = null;
        } else {
          _result.mEmail = _cursor.getString(_cursorIndexOfMEmail);
        }
        if (_cursor.isNull(_cursorIndexOfMPassword)) {
          _result.mPassword = null;
        } else {
          _result.mPassword = _cursor.getString(_cursorIndexOfMPassword);
        }
        if (_cursor.isNull(_cursorIndexOfMRepassword)) {
          _result.mRepassword = null;
        } else {
          _result.mRepassword = _cursor.getString(_cursorIndexOfMRepassword);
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

  // No type converters are needed because every mapped field is a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
