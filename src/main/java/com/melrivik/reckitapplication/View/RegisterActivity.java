/*
 * Checks the form in two steps: every field must be filled, then both passwords must be equal. The
 * first failure shows a toast and stops. A valid form becomes a LoginUser with a fresh random UUID
 * as its key and is inserted through LoginViewModel on a worker thread. The confirmation toast and
 * finish happen on the UI thread only after the insert call returns.
 */
package com.melrivik.reckitapplication.View;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivik.reckitapplication.R;
import com.melrivik.reckitapplication.database.entities.LoginUser;
import com.melrivik.reckitapplication.dbclasses.LoginViewModel;

import java.util.UUID;

/**
 * Registers the device's user, then goes back to the login screen.
 */
public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        final EditText etName = findViewById(R.id.et_name);
        final EditText etEmail = findViewById(R.id.et_email);
        final EditText etPassword = findViewById(R.id.et_password);
        final EditText etRepassword = findViewById(R.id.et_repassword);
        Button btnRegister = findViewById(R.id.btn_register);

        btnRegister.setOnClickListener(view -> {
            String name = etName.getText().toString();
            String email = etEmail.getText().toString();
            String password = etPassword.getText().toString();
            String repassword = etRepassword.getText().toString();
            // TextUtils.isEmpty is true only for null or zero length, so a field holding only
            // spaces passes.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) {
                Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_LONG).show();
            } else if (!password.equals(repassword)) {
                Toast.makeText(this, "Passwords do not match", Toast.LENGTH_LONG).show();
            } else {
                // LoginRepository reads the User table when it is built, which Room allows only
                // off the main thread.
                new Thread(() -> {
                    // Each registration gets a new random key, so two registrations never collide
                    // on the primary key. The repeated password is stored as well, in its own
                    // column.
                    new LoginViewModel(getApplication()).insert(new LoginUser(UUID.randomUUID().toString(), name, email, password, repassword));
                    runOnUiThread(() -> {
                        Toast.makeText(this, "Registered, please log in", Toast.LENGTH_LONG).show();
                        // Closing this screen returns the user to whatever started it, which is
                        // LoginActivity when reached from its register button.
                        finish();
                    });
                }).start();
            }
        });
    }
}
