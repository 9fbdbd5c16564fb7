/*
 * Builds the Room database, file "reckit_database", lazily on the first getDatabase call and then
 * hands that same instance to every caller. Its five abstract DAO getters are how the rest of the
 * app reaches the five tables listed in @Database. The schema is version 1, and no migrations
 * appear here.
 */
package com.melrivik.reckitapplication.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melrivik.reckitapplication.database.daos.CompoundDao;
import com.melrivik.reckitapplication.database.daos.DetailsDao;
import com.melrivik.reckitapplication.database.daos.EndDao;
import com.melrivik.reckitapplication.database.daos.LoginDao;
import com.melrivik.reckitapplication.database.entities.Compound;
import com.melrivik.reckitapplication.database.entities.Details;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.database.entities.LoginUser;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecordDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one Room database. Queries stay off the main thread (Room's default).
 */
@Database(entities = {Compound.class, Details.class, Ends.class, LoginUser.class, HandwashingRecord.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract CompoundDao compoundDao();

    public abstract DetailsDao detailsDao();

    public abstract EndDao endDao();

    public abstract LoginDao loginDao();

    public abstract HandwashingRecordDao handwashingRecordDao();

    // volatile so the double-checked lock in getDatabase publishes a fully built instance to other
    // threads.
    private static volatile AppDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    // A shared pool of four threads for database writes. Nothing in this class submits to it.
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    // The outer check skips the lock once the database is built. The inner check, inside the lock,
    // stops two threads that both saw null from building two databases. The application context is
    // used so the instance holds no activity.
    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "reckit_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
