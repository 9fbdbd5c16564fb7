/*
 * Declares the Room data access operations for the details table. Rows can be inserted, with
 * conflicting rows ignored, or all cleared, and they can be read in detailID order, either
 * observed as LiveData or returned as a blocking list.
 */
package com.melrivik.reckitapplication.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrivik.reckitapplication.database.entities.Details;

import java.util.List;

@Dao
public interface DetailsDao {

    // inserts that conflict with an existing row are ignored
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Details details);

    @Query("DELETE FROM details")
    void deleteAll();

    /**
     * Room re-runs this query whenever the details table changes. Its blocking counterpart below
     * returns a single snapshot.
     */
    @Query("SELECT * FROM details ORDER BY detailID ASC")
    LiveData<List<Details>> getAllDetails();

    @Query("SELECT * FROM details ORDER BY detailID ASC")
    List<Details> getAll();
}
