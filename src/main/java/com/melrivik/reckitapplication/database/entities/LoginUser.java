/*
 * Room maps each public field to the column named in its @ColumnInfo. Room builds rows through the
 * no-argument constructor, while the @Ignore'd five-argument constructor is for app code such as
 * RegisterActivity.
 */
package com.melrivik.reckitapplication.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Room table "User": the registered user of this device. LoginRepository keeps one row.
 */
@Entity(tableName = "User")
public class LoginUser {
    /**
     * The primary key must be non-null; RegisterActivity fills it with a random UUID string.
     */
    @PrimaryKey @NonNull
    @ColumnInfo(name = "id")
    public String mId;
    @ColumnInfo(name = "username")
    public String mName;
    @ColumnInfo(name = "email")
    public String mEmail;
    @ColumnInfo(name = "Password")
    public String mPassword;
    @ColumnInfo(name = "repassword")
    public String mRepassword;

    public LoginUser() {
    }

    @Ignore
    public LoginUser(@NonNull String mId, String mName, String mEmail, String mPassword, String mRepassword) {
        this.mId = mId;
        this.mName = mName;
        this.mEmail = mEmail;
        this.mPassword = mPassword;
        this.mRepassword = mRepassword;
    }
}
