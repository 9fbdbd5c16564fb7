/*
 * Records one handwashing observation for the compound whose ID arrives in the "compoundID" extra.
 * Five spinners are backed by fixed Item arrays, and selection listeners show or hide the "other"
 * text fields and the soap-type spinner. On save, verifyInput checks the four required spinners.
 * The handler then copies the chosen Item ids, free text, the coordinates written by getLocation,
 * a timestamp and Global values into the details field. It opens ListobservationsActivity, inserts
 * the row on a background thread and finishes.
 */
package com.melrivik.reckitapplication;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.entities.Details;
import com.melrivik.reckitapplication.dbclasses.Global;
import com.melrivik.reckitapplication.dbclasses.Item;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

public class DetailsActivity extends AppCompatActivity {

    

    public Spinner facilityItems;
    public Spinner periodItems;
    public Spinner waterItems;
    public Spinner soapItems;
    public Spinner soapTypeItems;
    /**
     * Save reads whatever text the latitude and longitude views hold, so coordinates are only
     * stored if getLocation filled them first.
     */
    private TextView tvLatitude,tvLongitude,tvNoofHWF;
    private GpsTracker gpsTracker;
Button btncancel;
    /**
     * Fixed at construction, so mCdate records when this screen was created, not when save was
     * pressed.
     */
    LocalDateTime now = LocalDateTime.now();
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * One instance per screen; each save overwrites all of its fields, including a fresh mDid.
     */
    public Details details = new Details();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_details);
        // Kept so the same compoundID extra can label the header and be copied into the saved row.
        Intent intent = getIntent();

        tvLatitude = findViewById(R.id.latitude);
        tvLongitude = findViewById(R.id.longitude);
        tvNoofHWF = findViewById(R.id.tvNoofHWF);
        // The permission request is asynchronous: onCreate carries on without waiting, and 101 is
        // the request code that identifies it in the result callback.
        try {
            // check permissions
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // if permissions not granted request permissions
                ActivityCompat.requestPermissions(DetailsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvhh = findViewById(R.id.tvhh);
        tvhh.setText(intent.getStringExtra("compoundID"));

        final TextView txtFacility = findViewById(R.id.txtFacility);
        final TextView txtSoapOther = findViewById(R.id.txtSoapOther);
        final TextView soaptype = findViewById(R.id.SoapAvailability);
        final TextView txtnoofHWF = findViewById(R.id.txtnoofHWF);
  

        // Each Item pairs a stored id with display text; position 0, "Select Value" with id "0",
        // is the placeholder that verifyInput rejects for the required spinners.
        final Item period[] = {
                 new Item("0", "Select Value"),
                new Item("1","Baseline"),
                new Item("2","Midline"),
                new Item("3","Endline")
        };


        // The facility listener compares the selected item's toString() with "Other (specify)", so
        // that label must match exactly for the text field to appear.
        final Item facility[] = {
                new Item("0", "Select Value"),
                new Item("1","Customized Bucket/Jerrycan with tap"),
                new Item("2","Tippy tap/leaky tin"),
                new Item("3","Mobile vessel (Basin and Jug/ Container)"),
                new Item("4","Functional sink with tap"),
                new Item("5","Other (specify)"),
                new Item("6","None observed"),

        };

        final Item water[] = {
                new Item("0", "Select Value"),
                new Item("1","No water available in the compound"),
                new Item("2","Flowing (tap) water available but not near the handwashing location"),
                new Item("3","Stored water available but not near the handwashing location"),
                new Item("4","Flowing (tap) Water available at or near the handwashing location"),
                new Item("5","Stored water available at or near the handwashing location"),

        };

        final Item soap[] = {
                new Item("0", "Select Value"),
                new Item("1","No soap available in the compound"),
                new Item("2","Soap available but not near the handwashing location"),
                new Item("3","Soap available at or near the handwashing location"),

        };

        // The ids skip "4", so a stored soap type is one of "0", "1", "2", "3" or "5", where "5"
        // means Other.
        final Item soaptyp[] = {
                new Item("0", "Select Value"),
                new Item("1","Bar soap"),
                new Item("2","Liquid soap"),
                new Item("3","Powder soap"),
                new Item("5","Other (specify)"),

        };


        // spinner adapters using the row layout
        final ArrayAdapter<Item> periodadapter = new ArrayAdapter<Item>(this, R.layout.row, period);
        final ArrayAdapter<Item> facilityadapter = new ArrayAdapter<Item>(this, R.layout.row, facility);
        final ArrayAdapter<Item> wateradapter = new ArrayAdapter<Item>(this, R.layout.row, water);
        final ArrayAdapter<Item> soapadapter = new ArrayAdapter<Item>(this, R.layout.row, soap);
        final ArrayAdapter<Item> soapTypeadapter = new ArrayAdapter<Item>(this, R.layout.row, soaptyp);



        // Each adapter uses the same row layout for the closed spinner and its dropdown;
        // verifyInput later casts the selected row view to TextView.
        periodadapter.setDropDownViewResource(R.layout.row);
        periodItems = findViewById(R.id.spPeriod);
        periodItems.setAdapter(periodadapter);

        facilityadapter.setDropDownViewResource(R.layout.row);
        facilityItems = findViewById(R.id.spFacility);
        facilityItems.setAdapter(facilityadapter);

        wateradapter.setDropDownViewResource(R.layout.row);
        waterItems = findViewById(R.id.spWater);
        waterItems.setAdapter(wateradapter);

        soapadapter.setDropDownViewResource(R.layout.row);
        soapItems = findViewById(R.id.spSoap);
        soapItems.setAdapter(soapadapter);

        soapTypeadapter.setDropDownViewResource(R.layout.row);
        soapTypeItems = findViewById(R.id.spTypeSoap);
        soapTypeItems.setAdapter(soapTypeadapter);



        // Matches on the label text rather than the id; clearing txtFacility when it is hidden
        // keeps text typed for an earlier "Other" choice out of the saved row.
        facilityItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
            {
                if (facilityItems.getSelectedItem().toString().equals("Other (specify)"))
                {

                    txtFacility.setEnabled(true);
                    txtFacility.setVisibility(View.VISIBLE);

                }
                else
                {

                    txtFacility.setEnabled(false);
                    txtFacility.setVisibility(View.GONE);
                    txtFacility.setText("");
                }
            }

            public void onNothingSelected(AdapterView<?> parentView)
            {
            }

        });

        // Any choice other than position 1, including the placeholder, shows the soap-type spinner
        // again; the other-soap field stays hidden until the soap-type listener sees "Other
        // (specify)".
        soapItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Position 1 is "No soap available in the compound". Hiding the soap-type spinner
                // resets it and the other-soap text, so save stores no soap type.
                if (soapItems.getSelectedItemPosition()==1)
                {
                    soapTypeItems.setSelection(0);
                    txtSoapOther.setText("");
                    txtSoapOther.setVisibility(View.GONE);
                    soapTypeItems.setEnabled(false);
                    soapTypeItems.setVisibility(View.GONE);
                    soaptype.setVisibility(View.GONE);
                }
                else
                {
                    soapTypeItems.setEnabled(true);
                    soapTypeItems.setVisibility(View.VISIBLE);
                    soaptype.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Same pattern as the facility listener: the other-soap field is visible only for the
        // "Other (specify)" label and is emptied whenever it is hidden.
        soapTypeItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
            {
                if (soapTypeItems.getSelectedItem().toString().equals("Other (specify)"))
                {

                    txtSoapOther.setEnabled(true);
                    txtSoapOther.setVisibility(View.VISIBLE);

                }
                else
                {

                    txtSoapOther.setEnabled(false);
                    txtSoapOther.setVisibility(View.GONE);
                    txtSoapOther.setText("");
                }
            }

            public void onNothingSelected(AdapterView<?> parentView)
            {
            }

        });






        final Button button = findViewById(R.id.detail_save);

        button.setOnClickListener(view -> {
            Intent replyIntent = new Intent();

            // An empty label cancels without saving; the "Select Value" placeholder is instead
            // caught by verifyInput below.
            if (TextUtils.isEmpty(periodItems.getSelectedItem().toString())) {
                setResult(RESULT_CANCELED, replyIntent);
            } else {

                if (verifyInput())
                {

                    try
                    {

                        // The result is set before the fields are filled, so a failure in the
                        // block below still leaves RESULT_OK.
                        setResult(RESULT_OK, replyIntent);

                        // A new UUID on every save gives each observation its own key, even for
                        // repeated visits to the same compound.
                        details.mDid = UUID.randomUUID().toString();

                        details.mCompoundID = intent.getStringExtra("compoundID");
                        // The casts rely on each adapter holding Item objects; the id strings are
                        // stored, not the visible labels.
                        details.mPeriod = ((Item) periodItems.getSelectedItem()).id;
                        details.mFacility = ((Item) facilityItems.getSelectedItem()).id;
                        // Hidden "other" fields were emptied by their listeners, so they
                        // contribute "" unless Other was chosen.
                        details.mOtherFacility = txtFacility.getText().toString();
                        details.mWater = ((Item) waterItems.getSelectedItem()).id;
                        details.mSoap = ((Item) soapItems.getSelectedItem()).id;
                        // When "No soap available" is chosen, the spinner was reset to position 0,
                        // so this stores id "0".
                        details.mSoapType = ((Item) soapTypeItems.getSelectedItem()).id;
                        details.mOtherSoapType = txtSoapOther.getText().toString();
                        details.mLatitude = tvLatitude.getText().toString();
                        details.mLongitude = tvLongitude.getText().toString();
                        // verifyInput does not check this field, so the facility count may be
                        // saved as an empty string.
                        details.mHwfNo = txtnoofHWF.getText().toString();
                        details.mCdate = now.format(formatter);
                        details.mUserID = Global.UserID;
                        details.mObsDay = Global.days;
                    } catch (Exception mException) {

                        Toast.makeText(this, mException.getMessage(), Toast.LENGTH_LONG);

                    }


                    try {
                        // The list screen is started with the compound ID before the insert thread
                        // starts, so the insert runs alongside the new screen's startup.
                        Intent ic1 = new Intent(this, ListobservationsActivity.class);
                        ic1.putExtra("compoundID", details.mCompoundID);
                        startActivity(ic1);


                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                // Room insert on a worker thread; the row's contents are whatever
                                // details held when save was pressed.
                                AppDatabase.getDatabase(getApplicationContext()).detailsDao().insert(details);

                            }
                        });
                        thread.start();


                        // Closes this screen once the list screen and insert have been launched,
                        // so a later save starts from a new activity with a new timestamp.
                        finish();
                    } catch (Exception mException) {
                        Toast.makeText(this, mException.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
                else
                {

                    // The spinners flagged in red by verifyInput show which fields failed; the
                    // dialog's OK button only dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailsActivity.this);
                    builder.setMessage("Check all Fields");
                    builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }


            }

        });

    }
    /**
     * Checks the period, facility, water and soap spinners for the placeholder at position 0; soap
     * type is not required. Every check runs instead of stopping at the first failure, so all
     * missing fields are marked at once. For example, with period and water left unset, both rows
     * turn red with their messages and the method returns false.
     */
    private boolean verifyInput(){

        boolean isOK = true;

         if(periodItems.getSelectedItemPosition()==0){
            // getSelectedView returns the row inflated from the row layout; the cast needs its
            // root to be a TextView. The error message replaces "Select Value" only in that view,
            // not in the adapter's data.
            TextView errorText = (TextView)periodItems.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);//just to highlight that this is an error

            errorText.setText("Observation Period required");

            isOK = false;
        }
        if(facilityItems.getSelectedItemPosition()==0){
            TextView errorText = (TextView)facilityItems.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);//just to highlight that this is an error

            errorText.setText("Handwashing facility required!");

            isOK = false;
        }
        if(waterItems.getSelectedItemPosition()==0){
            TextView errorText = (TextView)waterItems.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);//just to highlight that this is an error

            errorText.setText("Water availability required");

            isOK = false;
        }

        if(soapItems.getSelectedItemPosition()==0){
            TextView errorText = (TextView)soapItems.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);//just to highlight that this is an error

            errorText.setText("Soap availability required");

            isOK = false;
        }

        return isOK;
    }
    /**
     * Takes a View so it can serve as a click handler. It creates a new GpsTracker on each call
     * and writes the coordinates as String.valueOf text, which save later copies into mLatitude
     * and mLongitude. When location is unavailable it shows the settings alert and leaves the
     * previous text unchanged.
     */
    public void getLocation(View view) {
        gpsTracker = new GpsTracker(DetailsActivity.this);
        // check if GPS enabled
        if (gpsTracker.canGetLocation()) {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();
            tvLatitude.setText(String.valueOf(latitude));
            tvLongitude.setText(String.valueOf(longitude));
        } else {
            // can't get location as GPS is not enabled
              gpsTracker.showSettingsAlert();
        }
    }


}
