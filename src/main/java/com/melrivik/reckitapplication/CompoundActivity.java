/*
 * Collects a compound ID and name and, on save, builds a Compound row with a random UUID key, a
 * creation timestamp and the global user ID. It inserts the row on a background thread, which then
 * opens MainActivity. An empty compound ID skips the insert and sets a cancelled result instead.
 * In both cases the screen finishes straight after the click.
 */
package com.melrivik.reckitapplication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.entities.Compound;
import com.melrivik.reckitapplication.dbclasses.Global;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

public class CompoundActivity extends AppCompatActivity {

    public static final String EXTRA_REPLY = "com.example.android.wordlistsql.REPLY";
    private EditText mCompoundID;
    private EditText mName;
    /**
     * Set once when the activity object is built, so every save from this instance stamps that
     * moment rather than the click time.
     */
    LocalDateTime now = LocalDateTime.now();
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compound);
        mCompoundID = findViewById(R.id.edit_comp);
        mName = findViewById(R.id.edit_name);

        final Button button = findViewById(R.id.button_save);
        button.setOnClickListener(view -> {
            Intent replyIntent = new Intent();
            // Only the compound ID is required; an empty name is stored as an empty string.
            if (TextUtils.isEmpty(mCompoundID.getText())) {
                setResult(RESULT_CANCELED, replyIntent);
            } else {
                Compound compound = new Compound();
                compound.mID = UUID.randomUUID().toString();
                compound.mCompoundID = mCompoundID.getText().toString();
                compound.mName = mName.getText().toString();
                compound.mCdate = now.format(formatter);
                compound.mUserID = Global.UserID;
                // The Room insert runs off the main thread, and MainActivity is started from that
                // thread only after insert returns.
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        AppDatabase.getDatabase(getApplicationContext()).compoundDao().insert(compound);
                        Intent intent = new Intent(CompoundActivity.this, MainActivity.class);
                        startActivity(intent);

                    }
                });
                thread.start();
            }
            // Runs on the UI thread right after the thread starts, without waiting for the insert
            // to complete.
            finish();
        });
    }
}
