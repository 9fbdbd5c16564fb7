/*
 * On save, builds one Ends row for the compound named by the "compoundID" intent extra. The user,
 * the day and the remaining time come from the session in Global. The row is written on a
 * background thread, then the observation list is closed and MainActivity opens. An empty reason
 * shows a toast and writes nothing.
 */
package com.melrivik.reckitapplication.View;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivik.reckitapplication.ListobservationsActivity;
import com.melrivik.reckitapplication.MainActivity;
import com.melrivik.reckitapplication.R;
import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.dbclasses.Global;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

/**
 * Ends a running observation with a reason. The remaining time is stored, so the observation can
 * be reopened and resumed.
 */
public class endActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end);

        // Null if the starting intent lacks the extra; the row is then stored with a null compound
        // id.
        final String compoundID = getIntent().getStringExtra("compoundID");
        final EditText reason = findViewById(R.id.end_reason);
        Button save = findViewById(R.id.end_save);

        save.setOnClickListener(view -> {
            if (TextUtils.isEmpty(reason.getText())) {
                Toast.makeText(this, "Please give a reason for ending", Toast.LENGTH_LONG).show();
                return;
            }
            Ends ends = new Ends();
            ends.mId = UUID.randomUUID().toString();
            ends.mCompoundID = compoundID;
            // "1": ended with a reason; only "3" (finished) marks an observation as completed.
            ends.mStatus = "1";
            ends.mReason = reason.getText().toString();
            // Stored as text in milliseconds, for example "5000" for 5 s left, so the running
            // timer must have set Global.mTimeLeftInMillis before this screen opens.
            ends.mPtime = String.valueOf(Global.mTimeLeftInMillis);
            ends.mObsDay = Global.days;
            ends.mUserID = Global.UserID;
            // Local time without a zone, for example two digits each for month, day, hour, minute
            // and second after a four-digit year.
            ends.mDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            // The navigation below does not wait for this insert, so the next screen may query
            // before the row exists.
            new Thread(() -> AppDatabase.getDatabase(getApplicationContext()).endDao().insert(ends)).start();

            // fa is a static handle to the observation list screen. It must be non-null here,
            // meaning that screen was created before this one.
            ListobservationsActivity.fa.finish();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
