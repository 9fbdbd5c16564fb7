/*
 * Declares Room access to the User table: insert one LoginUser, aborting on conflict, delete all
 * rows, read all rows, and fetch the row matching a username and Password pair.
 */
package com.melrivik.reckitapplication.database.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrivik.reckitapplication.database.entities.LoginUser;

import java.util.List;

@Dao
public interface LoginDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertDetails(LoginUser data);

    @Query("delete from User")
    void deleteAllData();

    @Query("select * from User")
    List<LoginUser> getAll();

    @Query("select * from User WHERE username = :Name and Password = :Password")
    LoginUser getDetailsID(String Name,String Password);
}
