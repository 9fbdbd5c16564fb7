/*
 * Declares the Room data access operations for the compound table. Rows can be inserted, with
 * conflicting rows skipped, or all deleted, and they can be read in compoundID order, either
 * observed as LiveData, returned as a plain list, or filtered by a substring.
 */
package com.melrivik.reckitapplication.database.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrivik.reckitapplication.database.entities.Compound;

import java.util.List;

@Dao
public interface CompoundDao {

    // inserts that conflict with an existing row are ignored
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Compound compound);

    @Query("DELETE FROM compound")
    void deleteAll();

    @Query("SELECT * FROM compound ORDER BY compoundID ASC")
    LiveData<List<Compound>> getAllCompounds();

    @Query("SELECT * FROM compound ORDER BY compoundID ASC")
    List<Compound> getAll();

    /**
     * The single argument fills both placeholders, so "ab" matches any row whose compoundID or
     * name contains "ab". In SQLite, a null argument makes the whole pattern NULL, so no rows
     * match.
     */
    @Query("SELECT * FROM compound where compoundID like '%' || :name ||'%' or name like '%' || :name ||'%'  ORDER BY compoundID ASC")
    List<Compound> getAll(String name);
}
