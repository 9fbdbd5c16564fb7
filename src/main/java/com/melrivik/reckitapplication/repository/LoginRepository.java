/*
 * Gives callers access to the login table: it reads all users once at construction and replaces
 * the stored user on a background task.
 */
package com.melrivik.reckitapplication.repository;

import android.app.Application;
import android.os.AsyncTask;

import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.daos.LoginDao;
import com.melrivik.reckitapplication.database.entities.LoginUser;

import java.util.List;

public class LoginRepository {
    private LoginDao loginDao;
    /**
     * Snapshot taken in the constructor and never reassigned, so later inserts or deletes do not
     * show up in it.
     */
    private List<LoginUser> allData;

    public LoginRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        loginDao = db.loginDao();
        allData = loginDao.getAll();
    }

    public void deleteData() {
        loginDao.deleteAllData();
    }

    public List<LoginUser> getAllData() {
        return allData;
    }



    public void insertData(LoginUser data) {
        // The task clears the table first, so once it finishes only this user is stored unless
        // other writes follow.
        new LoginInsertion(loginDao).execute(data);
    }

    private static class LoginInsertion extends AsyncTask<LoginUser, Void, Void> {
        private LoginDao loginDao;
        private LoginInsertion(LoginDao loginDao) {
            this.loginDao = loginDao;
        }
        @Override
        protected Void doInBackground(LoginUser... data) {
            loginDao.deleteAllData();
            loginDao.insertDetails(data[0]);
            return null;
        }
    }
}
