package com.melrivik.reckitapplication.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.daos.CompoundDao;
import com.melrivik.reckitapplication.database.entities.Compound;

import java.util.List;

/**
 * Wraps CompoundDao so callers read compounds as LiveData and write them off the calling thread.
 */
public class CompoundRepository {

    private LiveData<List<Compound>> mAllCompounds;
    private CompoundDao mCompoundDao;

    // Constructor to initialize database and DAO
    public CompoundRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        mCompoundDao = db.compoundDao();
        // Queried once here, and every caller of getAllCompounds receives this same LiveData
        // instance.
        mAllCompounds = mCompoundDao.getAllCompounds();
    }

    // Get all compounds from the database
    public LiveData<List<Compound>> getAllCompounds() {
        return mAllCompounds;
    }

    // Insert a new compound in a background thread
    public void insert(final Compound compound) {
        // Returns at once. The row is written later on the shared write executor, so it is not yet
        // stored when this method returns.
        AppDatabase.databaseWriteExecutor.execute(() -> {
            mCompoundDao.insert(compound);
        });
    }
}
