/*
 * Gives the UI access to login users: it builds a LoginRepository from the application, forwards
 * inserts to it and holds a LiveData of the user list.
 */
package com.melrivik.reckitapplication.dbclasses;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrivik.reckitapplication.database.entities.LoginUser;
import com.melrivik.reckitapplication.repository.LoginRepository;

import java.util.List;

public class LoginViewModel  extends AndroidViewModel {
    private LoginRepository repository;
    private LiveData<List<LoginUser>> getAllData;

    public LoginViewModel(@NonNull Application application) {
        super(application);

        repository = new LoginRepository(application);
        // The list is fetched once, here; later insert calls do not replace the value this
        // LiveData holds.
        getAllData = new MutableLiveData<>(repository.getAllData());

    }

    public void insert(LoginUser data) {
        repository.insertData(data);
    }
    public LiveData<List<LoginUser>> getGetAllData() {
        return getAllData;
    }
}
