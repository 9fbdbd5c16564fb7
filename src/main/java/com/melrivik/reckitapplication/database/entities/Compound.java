/*
 * Room entity for the compound table, with one row per mID as the non-null primary key. The
 * compound code, name, creation date text and user id are nullable columns, read and written
 * through plain accessors.
 */
package com.melrivik.reckitapplication.database.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "compound")
public class Compound {
    /**
     * A null mID fails the NOT NULL primary key constraint on insert, so set it before saving.
     */
    @PrimaryKey @NonNull
    public String mID;
    public String mCompoundID;
    public String mName;
    public String mCdate;
    public String mUserID;

    public String getmID() {
        return mID;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public String getmCompoundID() {
        return mCompoundID;
    }

    public void setmCompoundID(String mCompoundID) {
        this.mCompoundID = mCompoundID;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmCdate() {
        return mCdate;
    }

    public void setmCdate(String mCdate) {
        this.mCdate = mCdate;
    }

    public String getmUserID() {
        return mUserID;
    }

    public void setmUserID(String mUserID) {
        this.mUserID = mUserID;
    }
}
