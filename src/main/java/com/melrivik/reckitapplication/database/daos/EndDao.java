/*
 * Declares Room access to the ends table: inserts that ignore conflicts, a full delete, a lookup
 * by compound and observation day, and compound-sorted reads as a one-off list or as LiveData.
 */
package com.melrivik.reckitapplication.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrivik.reckitapplication.database.entities.Ends;

import java.util.List;

@Dao
public interface EndDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Ends ends);

    @Query("DELETE FROM ends")
    void deleteAll();

    /**
     * Returns one Ends row, or null when no row matches.
     */
    @Query("SELECT * FROM ends WHERE  mCompoundID = :compoundID AND mObsDay = :obsDay" )
    Ends getEndsID(String compoundID, long obsDay);

    @Query("SELECT * FROM ends ORDER BY mCompoundID ASC")
    List<Ends> getAll();

    @Query("SELECT * FROM ends ORDER BY mCompoundID ASC")
    LiveData<List<Ends>> getAllEnds();
}
