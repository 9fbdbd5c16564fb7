/*
 * Room entity for the ends table, with one row per mId. Each row records, for a compound and user,
 * a status, a time string, a reason and a date, tied to an observation day number. All fields are
 * public and have matching getters and setters.
 */
package com.melrivik.reckitapplication.database.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ends")
public class Ends {
    /**
     * A null mId fails the NOT NULL primary key on insert, so it must be set first.
     */
    @PrimaryKey @NonNull
    public String mId;
    public String mCompoundID;
    public String mStatus;
    public String mPtime;
    public String mReason;
    public String mDate;
    public String mUserID;

    /**
     * This is a primitive long, so a row saved without calling setmObsDay stores 0 rather than
     * null.
     */
    public long mObsDay;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmUserID() {
        return mUserID;
    }

    public void setmUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getmCompoundID() {
        return mCompoundID;
    }

    public void setmCompoundID(String mCompoundID) {
        this.mCompoundID = mCompoundID;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getmPtime() {
        return mPtime;
    }

    public void setmPtime(String mPtime) {
        this.mPtime = mPtime;
    }

    public String getmReason() {
        return mReason;
    }

    public void setmReason(String mReason) {
        this.mReason = mReason;
    }

    public String getmDate() {
        return mDate;
    }

    public long getmObsDay() {
        return mObsDay;
    }

    public void setmObsDay(long mObsDay) {
        this.mObsDay = mObsDay;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }
}
