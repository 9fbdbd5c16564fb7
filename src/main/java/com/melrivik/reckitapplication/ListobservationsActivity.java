/*
 * Runs a timed observation session for one compound on the current observation day (Global.days),
 * with the compoundID and status taken from the launching Intent. The starting time is read back
 * from the Ends row that getEndsID returns, or is three hours when there is none, and a
 * CountDownTimer writes each tick into the shared Global.mTimeLeftInMillis. Pausing saves an Ends
 * row with status "2" and the time left. Finish, enabled only when the time runs out, saves status
 * "3" and closes the screen. Database reads and writes run on new threads, and every view change
 * is posted back with runOnUiThread.
 */
package com.melrivik.reckitapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivik.reckitapplication.View.endActivity;
import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.dbclasses.Global;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecordAdapter;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ListobservationsActivity extends AppCompatActivity {

    private Button btnfinish, btnnew, btnend, btnClose;
    private RecyclerView recyclerView;
    private HandwashingRecordAdapter adapter;
    private TextView txtTimer,header;
    private CountDownTimer mCountDownTimer;
    /**
     * Decides whether the start/pause button pauses or resumes; it is true only between startTimer
     * and pauseTimer or onFinish.
     */
    private boolean mTimerRunning;
    private Button mButtonStartPause;
    /**
     * Both come from Intent extras; a status of "3" opens the screen with every control but Close
     * hidden.
     */
    String mCompoundID, mStatus;
    /**
     * Set to each new instance in the constructor, so it refers to the most recently created
     * screen.
     */
    public static ListobservationsActivity fa;
    /**
     * Starting remaining time in milliseconds, copied into Global.mTimeLeftInMillis before the
     * timer starts.
     */
    private long stime;


    public ListobservationsActivity()
    {
        fa = this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_listobservations);

        // Taken once when the screen is created, and used as the mDate of the Ends rows that pause
        // and finish build.
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter df = DateTimeFormatter
                .ofPattern("yyyy-MM-dd HH:mm:ss");
        AppDatabase db = AppDatabase.getDatabase(getApplicationContext());

        txtTimer = findViewById(R.id.txttimer);
        mButtonStartPause = findViewById(R.id.btnpause);
        btnnew = findViewById(R.id.btnnew);
        btnfinish = findViewById(R.id.btnfin);
        btnend =findViewById(R.id.btnend);
        btnClose = findViewById(R.id.btnClose);
        // Finish stays disabled until the timer's onFinish enables it, so a session can only be
        // finished once its time is used up.
        btnfinish.setEnabled(false);

        Intent intent = getIntent();
        mCompoundID = intent.getStringExtra("compoundID");
        mStatus = intent.getStringExtra("status");
        btnClose.setEnabled(true);

        // Objects.equals gives false when no status extra was passed, so a missing status is
        // handled like an open session.
        if (Objects.equals(mStatus, "3")) {
            mButtonStartPause.setEnabled(false);
            mButtonStartPause.setVisibility(View.INVISIBLE);
            btnend.setEnabled(false);
            btnend.setVisibility(View.INVISIBLE);
            btnnew.setEnabled(false);
            btnnew.setVisibility(View.INVISIBLE);
            btnfinish.setEnabled(false);
            btnfinish.setVisibility(View.INVISIBLE);
            Toast.makeText(getApplicationContext(), "This observation was completed",Toast.LENGTH_LONG).show();
        }


        // The Room lookup runs off the main thread, and its result is posted back because the
        // timer and buttons must be touched on the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                Ends ends  = db.endDao().getEndsID(mCompoundID, Global.days);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(ends != null)
                        {
                            // mPtime holds the remaining milliseconds as text, so "5400000"
                            // resumes the session with 1 h 30 min left.
                            stime = Integer.parseInt(ends.getmPtime());
                            Global.mTimeLeftInMillis = stime;
                            btnClose.setEnabled(true);
                        }
                        else
                        {
                            // 3 × 60 × 60 × 1000 = 10,800,000 ms, a fresh three-hour session.
                            stime = 3 * 60 * 60 * 1000;
                            Global.mTimeLeftInMillis = stime;
                            btnClose.setEnabled(true);
                        }
                        // The timer starts by itself once the time is known, without pressing
                        // Resume.
                        startTimer();
                    }
                });
            }
        });

        thread.start();
        // Until the lookup above returns, this shows whatever value Global.mTimeLeftInMillis
        // already holds.
        updateCountDownText();


        mButtonStartPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTimerRunning) {
                    pauseTimer();
                    // New observations can only be added while the timer is running, and Resume
                    // enables the button again.
                    btnnew.setEnabled(false);

                    // Each pause fills its own Ends, so an insert still running is not changed. A
                    // new UUID on every pause makes each pause insert its own row.
                    Ends ends = new Ends();
                    ends.mId = UUID.randomUUID().toString();
                    ends.mCompoundID = mCompoundID;
                    // Status "2" marks a paused session, and mPtime is the time onCreate reads
                    // back the next time this compound and day are opened.
                    ends.mStatus = "2";
                    ends.mReason = "";
                    ends.mPtime = String.valueOf(Global.mTimeLeftInMillis);
                    ends.mDate = now.format(df);
                    ends.mUserID = Global.UserID;
                    ends.mObsDay = Global.days;

                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                            AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
                            db.endDao().insert(ends);
                        }
                    });
                    thread.start();
                }
                else
                {
                    startTimer();
                    btnnew.setEnabled(true);
                }
            }
        });


        // With edge-to-edge drawing enabled, the root view is padded by the system bar insets so
        // content stays clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        header = findViewById(R.id.textCompoundId);
        header.setText("COMPOUND ID:"+mCompoundID + "  Day:" +Global.days);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        btnnew.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the compound ID is passed, and onResume reloads the list when the add
                // screen returns.
                Intent intent = new Intent(ListobservationsActivity.this, addobservation.class);
                intent.putExtra("compoundID", mCompoundID);
                startActivity(intent);
            }
        });

        btnfinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Status "3" with zero time left marks the session complete, and MainActivity
                // passes this status back when the compound is opened again.
                Ends ends = new Ends();
                ends.mId = UUID.randomUUID().toString();
                ends.mCompoundID = mCompoundID;
                ends.mStatus = "3";
                ends.mPtime = "0";
                ends.mReason = "";
                ends.mDate = now.format(df);
                ends.mUserID = Global.UserID;
                ends.mObsDay = Global.days;

                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
                        db.endDao().insert(ends);
                        // The screen closes only after the insert has returned on this thread.
                        finish();
                    }
                });
                thread.start();
            }
        });
        btnend.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                // Ending goes through endActivity after confirmation, and New and Finish are
                // disabled here so no more observations can be added.
                new AlertDialog.Builder(ListobservationsActivity.this)
                        .setTitle("End Observation")
                        .setMessage("Do you really want to end this observation?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(ListobservationsActivity.this, endActivity.class);
                                intent.putExtra("compoundID", mCompoundID);
                                startActivity(intent);
                                btnnew.setEnabled(false);
                                btnfinish.setEnabled(false);
                                btnClose.setEnabled(true);

                            }})
                        .setNegativeButton(R.string.no, null)
                        .show();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ListobservationsActivity.this);
                // The HTML form lets the message break over lines with <br>.
                builder.setMessage(Html.fromHtml("Do you want to Close when observation is in session?<br><br> If Yes click on end and provide reason why", Html.FROM_HTML_MODE_LEGACY));
                builder.setTitle("Alert !");
                // Not cancelable, so the dialog can only be closed with Yes or No.
                builder.setCancelable(false);

                builder.setPositiveButton("Yes", (dialog, which) -> {
                    if (mTimerRunning) {
                        pauseTimer();
                    }
                    // The user goes back to MainActivity only when no time is left. Otherwise
                    // every control but End is disabled, for example with 45 minutes left, so the
                    // session can only be closed by ending it with a reason.
                    if(Global.mTimeLeftInMillis == 0)
                    {

                        Intent intent = new Intent(ListobservationsActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        btnnew.setEnabled(false);
                        btnfinish.setEnabled(false);
                        btnend.setEnabled(true);
                        btnClose.setEnabled(false);
                        mButtonStartPause.setEnabled(false);
                    }

                });

                builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

                AlertDialog alertDialog = builder.create();
                alertDialog.show();


            }
        });


        // On a first start this load and the one in onResume both run, and each replaces the
        // adapter.
        loadHandwashingRecords();

        // An enabled callback with an empty handler swallows the system Back action, so the screen
        // can only be left through its buttons.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // block physical Back
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    private void loadHandwashingRecords() {
        AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
        new Thread(new Runnable() {
            public void run() {
                // Records are filtered by both compound and observation day, and a new adapter
                // replaces the old one.
                List<HandwashingRecord> Records = db.handwashingRecordDao().getRecordById(mCompoundID,Global.days);

                runOnUiThread(() -> {
                    adapter = new HandwashingRecordAdapter(Records);
                    recyclerView.setAdapter(adapter);
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the records from the database
        loadHandwashingRecords();
    }

    private void startTimer() {
        // Starts from the shared remaining time, so Resume continues from the last tick rather
        // than from the beginning. Ticks come every 1000 ms. A timer already running is cancelled
        // first, so only one timer changes the shared time.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The first argument is the total milliseconds to count down and the second is the tick
        // interval.
        mCountDownTimer = new CountDownTimer(Global.mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Global.mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Once time runs out, Finish is the only action button left enabled. The last tick
                // leaves up to a second, so the shared time is set to 0 here.
                Global.mTimeLeftInMillis = 0;
                updateCountDownText();
                mTimerRunning = false;
                mButtonStartPause.setEnabled(false);
                btnend.setEnabled(false);
                btnnew.setEnabled(false);
                btnfinish.setEnabled(true);

            }
        }.start();

        mTimerRunning = true;
        mButtonStartPause.setText("Pause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A finished or recreated screen stops its timer, so it no longer changes the shared time.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Only called while mTimerRunning is true, which startTimer sets after creating the timer, so
     * mCountDownTimer is not null here.
     */
    private void pauseTimer() {
        mCountDownTimer.cancel();
        mTimerRunning = false;
        mButtonStartPause.setText("Resume");
    }

    /**
     * Only redraws the text and leaves the remaining time as it is.
     */
    private void resetTimer() {
        updateCountDownText();
    }

    private void updateCountDownText() {
        // Each part is taken modulo 60 of the whole duration, so 5,430,000 ms gives 1 h, 90 % 60 =
        // 30 min and 5430 % 60 = 30 s, shown as "01 : 30 : 30".
        String timeFormatted = String.format(Locale.getDefault(),
                "Time Remaining %02d : %02d : %02d ",
                ((TimeUnit.MILLISECONDS.toHours(Global.mTimeLeftInMillis)) % 60),
                ((TimeUnit.MILLISECONDS.toMinutes(Global.mTimeLeftInMillis)) % 60),
                ((TimeUnit.MILLISECONDS.toSeconds(Global.mTimeLeftInMillis)) % 60)
        );
        txtTimer.setText(timeFormatted);
    }


}
