/*
 * Looks for a User row whose name and password both equal the typed values, doing the lookup on a
 * worker thread and handling the answer back on the UI thread. On a match, the row's id and name
 * go into Global, which later screens treat as the session, and DayActivity opens. The register
 * button only opens RegisterActivity, with nothing checked first.
 */
package com.melrivik.reckitapplication.View;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivik.reckitapplication.R;
import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.entities.LoginUser;
import com.melrivik.reckitapplication.dbclasses.Global;

/**
 * The app's start: checks the name and password against the stored user and opens the day choice.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        final EditText username = findViewById(R.id.username);
        final EditText password = findViewById(R.id.password);
        Button login = findViewById(R.id.login);
        Button register = findViewById(R.id.Register);

        register.setOnClickListener(view -> startActivity(new Intent(LoginActivity.this, RegisterActivity.class)));

        login.setOnClickListener(view -> {
            // Both texts are read on the UI thread before the worker starts, because views must
            // not be touched from another thread.
            String name = username.getText().toString();
            String pass = password.getText().toString();
            // Room refuses queries on the main thread, so the lookup runs on its own thread.
            new Thread(() -> {
                LoginUser user = AppDatabase.getDatabase(getApplicationContext()).loginDao().getDetailsID(name, pass);
                // The toast, the Global writes and startActivity all run back on the UI thread. A
                // null result only shows the toast and leaves the session as it was.
                runOnUiThread(() -> {
                    if (user == null) {
                        Toast.makeText(LoginActivity.this, "Invalid username or password", Toast.LENGTH_LONG).show();
                    } else {
                        // Later screens read these two fields as the logged-in user; endActivity,
                        // for one, stores Global.UserID with each ending.
                        Global.UserID = user.mId;
                        Global.UserName = user.mName;
                        startActivity(new Intent(LoginActivity.this, DayActivity.class));
                    }
                });
            }).start();
        });
    }
}
