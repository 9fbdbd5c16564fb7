/*
 * Room DAO for handwashing_records. insert replaces any row with the same id, and getAll and
 * getRecordById run the same compound-and-day query limited to one row.
 */
package com.melrivik.reckitapplication.dbclasses;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HandwashingRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HandwashingRecord record);

    /**
     * Returns null when no row matches. With several matches, which one comes back is not defined,
     * since the query has no ORDER BY.
     */
    @Query("SELECT * FROM handwashing_records WHERE compoundid = :compoundid AND obsDay = :obsday LIMIT 1")
    HandwashingRecord getAll(String compoundid,long obsday);

    @Query("SELECT * FROM handwashing_records WHERE compoundid = :compoundid AND obsDay = :obsday LIMIT 1")
    List<HandwashingRecord> getRecordById(String compoundid,long obsday);

    @Query("SELECT * FROM handwashing_records")
    List<HandwashingRecord> getAllRecords();

    @Query("DELETE FROM handwashing_records")
    void deleteAllRecords();

}
