/*
 * Two buttons choose day 1 or 2. The choice goes into Global.days, where endActivity and other
 * screens read it when they store records, and then the compound list in MainActivity opens.
 */
package com.melrivik.reckitapplication.View;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivik.reckitapplication.MainActivity;
import com.melrivik.reckitapplication.R;
import com.melrivik.reckitapplication.dbclasses.Global;

/**
 * Picks the observation day that every record of this session is stored under.
 */
public class DayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day);
        findViewById(R.id.day1).setOnClickListener(view -> openDay(1));
        findViewById(R.id.day2).setOnClickListener(view -> openDay(2));
    }

    private void openDay(long day) {
        // Written before MainActivity starts, so that screen already sees the chosen day.
        Global.days = day;
        startActivity(new Intent(this, MainActivity.class));
    }
}
