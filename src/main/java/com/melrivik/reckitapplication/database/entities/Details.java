/*
 * Room entity stored in the facility table, holding one observation of a facility: its type, water
 * and soap answers, soap type, free-text alternatives, and position as latitude and longitude
 * strings. The composite key is compound id, observation day, user id and facility number, so a
 * second row with the same four values clashes with the first instead of adding a new one. Every
 * field is public and also has getter and setter pairs. mOtherFacility has two such pairs, and
 * both read and write the same field.
 */
package com.melrivik.reckitapplication.database.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "facility", primaryKeys = {"mCompoundID", "mObsDay", "mUserID", "mHwfNo"})
public class Details {
    // mDid must be non-null but is not part of the key, so two rows may share the same mDid.
    @NonNull
    public String mDid;
    @NonNull
    public String mCompoundID;
    public String mPeriod;

    public String mFacility;
    public String mOtherFacility;
    public String mWater;
    public String mSoap;
    public String mSoapType;
    public String mOtherSoapType;

    public String mCdate;
    @NonNull
    public String mUserID;

    public String mLatitude;
    public String mLongitude;

    // Because mObsDay is a primitive long, it defaults to 0 when never set, and that 0 becomes
    // part of the key.
    @NonNull
    public long mObsDay;
    @NonNull
    public String mHwfNo;

    public String getmDid() {
        return mDid;
    }

    public void setmDid(String mDid) {
        this.mDid = mDid;
    }

    public String getmCompoundID() {
        return mCompoundID;
    }

    public void setmCompoundID(String mCompoundID) {
        this.mCompoundID = mCompoundID;
    }

    public String getmPeriod() {
        return mPeriod;
    }

    public void setmPeriod(String mPeriod) {
        this.mPeriod = mPeriod;
    }

    public String getmFacility() {
        return mFacility;
    }

    public void setmFacility(String mFacility) {
        this.mFacility = mFacility;
    }

    // Reads the same field as getmOtherFacility below, so either accessor gives the same value.
    public String getMotherFacility() {
        return mOtherFacility;
    }

    public void setMotherFacility(String mOtherFacility) {
        this.mOtherFacility = mOtherFacility;
    }

    public String getmWater() {
        return mWater;
    }

    public void setmWater(String mWater) {
        this.mWater = mWater;
    }

    public String getmSoap() {
        return mSoap;
    }

    public void setmSoap(String mSoap) {
        this.mSoap = mSoap;
    }

    public String getmSoapType() {
        return mSoapType;
    }

    public void setmSoapType(String mSoapType) {
        this.mSoapType = mSoapType;
    }

    public String getmOtherSoapType() {
        return mOtherSoapType;
    }

    public void setmOtherSoapType(String mOtherSoapType) {
        this.mOtherSoapType = mOtherSoapType;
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

    public String getmOtherFacility() {
        return mOtherFacility;
    }

    public void setmOtherFacility(String mOtherFacility) {
        this.mOtherFacility = mOtherFacility;
    }

    public String getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public long getMobsDay() {
        return mObsDay;
    }

    public void setMobsDay(long mobsDay) {
        this.mObsDay = mobsDay;
    }

    public String getmHwfNo() {
        return mHwfNo;
    }

    public void setmHwfNo(String mHwfNo) {
        this.mHwfNo = mHwfNo;
    }
}
