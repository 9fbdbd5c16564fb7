/*
 * Records one handwashing observation for a compound. onCreate builds fixed coded answer lists,
 * binds each to a spinner, reads the compound ID from the launching intent and stamps the start
 * time. Two selection listeners show or hide dependent inputs as the user answers. Tapping Save
 * runs verifyInput first, and only if it passes does save build a HandwashingRecord from the
 * selected Item ids plus the shared Global.days value. save hands the insert to a background
 * thread, and the activity then finishes at once.
 */
package com.melrivik.reckitapplication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.dbclasses.Global;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;
import com.melrivik.reckitapplication.dbclasses.Item;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class addobservation extends AppCompatActivity {

    Button btnsave;
    Button btncancel;
    Spinner momentsp;
    Spinner whosp;
    Spinner facilitysp;
    Spinner actionsp;
    Spinner locationsp;
    Spinner disabledsp;
    TextView label7;
    TextView label8;
    LinearLayout l7;
    LinearLayout l8;
    EditText momentspecify;

    /**
     * Compound ID passed by the launching screen under the "compoundID" extra; it is shown in the
     * header and copied into every saved record.
     */
    String mCompoundID;
    /**
     * Observation time in yyyy-MM-dd HH:mm:ss form, set once in onCreate, so a record carries the
     * moment the screen opened rather than the moment Save was tapped.
     */
    String stime;
    Spinner householdsp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_addobservation);
        // Initializing an ArrayAdapter

        Item[] yes_array={
                new Item("0","Select Value"),
                new Item("1","Yes"),
                new Item("2","No")
        };
        // In every list the first entry, id "0" labelled "Select Value", is the placeholder, and
        // verifyInput treats position 0 as no answer. save stores the id string, so choosing
        // "Household C" stores "3".
        Item[] household_array ={
                new Item("0","Select Value"),
                new Item("1","Household A"),
                new Item("2","Household B"),
                new Item("3","Household C"),
                new Item("4","Household D"),
                new Item("5","Household E"),
                new Item("6","Household F"),
                new Item("7","Other Household")
        };

        // Entry 11's label must match the string tested in the moment listener exactly; if the two
        // differ, the specify field never appears.
        Item[] handwashing_array={
                new Item("0","Select Value"),
                new Item("1","Before preparing food"),
                new Item("2","Before eating"),
                new Item("3","Before feeding a child"),
                new Item("4","After using the toilet/practicing open defecation"),
                new Item("5","After cleaning a childs bottom"),
                new Item("6","After eating"),
                new Item("7","After food preparation"),
                new Item("8","When hands are visibly dirty (e.g. after farm work)"),
                new Item("9","When returning to the house or compound having been outside"),
                new Item("10","Before breastfeeding"),
                new Item("11","Other (Please specify)")

        };

        Item[] person_array = {
                new Item("0","Select Value"),
                new Item("1","Adult male (18-60)"),
                new Item("2","Adult female (18-60)"),
                new Item("3","Male child (6-17)"),
                new Item("4","Female child (6-17)"),
                new Item("5","Young male child (<5)"),
                new Item("6","Young female child (<5)"),
                new Item("7","Older male (>60)"),
                new Item("8","Older female (>60)")

        };

        // The action listener hides location and facility by position, so "Not seen" must stay at
        // 1 and "No action taken" at 2; reordering this list changes which answers hide those
        // questions.
        Item[] action_array={
                new Item("0","Select Value"),
                new Item("1","Not seen"),
                new Item("2","No action taken (hands not washed)"),
                new Item("3","Hands rinsed with water"),
                new Item("4","Hands washed with water and soap"),
                new Item("5","Hands washed with ash"),
                new Item("6","Hands cleaned with sanitizer")

        };

        Item[] facility_array = {
                new Item("0","Select Value"),
                new Item("1","At the designated HWF"),
                new Item("2","At other type of handwashing facility"),
                new Item("3","With a mobile vessel")

        };
        Item[] location_array = {
                new Item("0","Select Value"),
                new Item("1","Near shared compound toilet"),
                new Item("2","Near kitchen"),
                new Item("3","Outside the house"),
                new Item("4","Elsewhere in the house or compound"),
                new Item("5","At the Entrance of the compound")

        };
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        stime = now.format(formatter);

        // Each adapter uses R.layout.row both for the closed spinner and, below, for its drop-down
        // rows. verifyInput casts the shown row view to TextView, so that layout's root has to be
        // a TextView.
        ArrayAdapter<Item> yes_adapter = new ArrayAdapter<Item>(this, R.layout.row, yes_array);
        ArrayAdapter<Item> handwashing_adapter = new ArrayAdapter<Item>(this, R.layout.row, handwashing_array);
        ArrayAdapter<Item> person_adapter = new ArrayAdapter<Item>(this, R.layout.row, person_array);
        ArrayAdapter<Item> action_adapter= new ArrayAdapter<Item>(this, R.layout.row, action_array);
        ArrayAdapter<Item> facility_adapter= new ArrayAdapter<Item>(this, R.layout.row, facility_array);
        ArrayAdapter<Item> location_adapter= new ArrayAdapter<Item>(this, R.layout.row, location_array);
        ArrayAdapter<Item> household_adapter = new ArrayAdapter<Item>(this, R.layout.row, household_array);

        // Set the drop down view resource
        yes_adapter.setDropDownViewResource(R.layout.row);
        handwashing_adapter.setDropDownViewResource(R.layout.row);
        person_adapter.setDropDownViewResource(R.layout.row);
        action_adapter.setDropDownViewResource(R.layout.row);
        facility_adapter.setDropDownViewResource(R.layout.row);
        location_adapter.setDropDownViewResource(R.layout.row);
        household_adapter.setDropDownViewResource(R.layout.row);

        btnsave=findViewById(R.id.btnSave);
        // The cancel control is R.id.btnfin; its listener closes the screen without saving.
        btncancel=findViewById(R.id.btnfin);
        momentsp =findViewById(R.id.spinner_handwashing_moments);
        momentsp.setAdapter(handwashing_adapter);
        whosp=findViewById(R.id.spinner_person);
        whosp.setAdapter(person_adapter);
        householdsp =findViewById(R.id.spinner_household);
        householdsp.setAdapter(household_adapter);
        facilitysp=findViewById(R.id.spinner_facility);
        facilitysp.setAdapter(facility_adapter);
        actionsp =findViewById(R.id.spinner_action);
        actionsp.setAdapter(action_adapter);
        locationsp=findViewById(R.id.spinner_loc);
        locationsp.setAdapter(location_adapter);
        // The disability question reuses the Yes/No list, so its stored value is "1" for yes and
        // "2" for no.
        disabledsp =findViewById(R.id.spinner_disability);
        disabledsp.setAdapter(yes_adapter);
        momentspecify = findViewById(R.id.txtmoments);
        label7 = findViewById(R.id.LABEL7);
        label8= findViewById(R.id.LABEL8);
        l7 = findViewById(R.id.LN7);
        l8 = findViewById(R.id.LN8);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null then shows as the
        // text "null" in the header and goes into the record.
        mCompoundID=intent.getStringExtra("compoundID");
        TextView header = findViewById(R.id.timeTextViewlb);
        // Global.days is static state shared with other screens. save reads it again, so the
        // stored day is its value at save time, not at this point.
        header.setText("COMPOUND ID :"+mCompoundID+"  Day: "+Global.days);


        momentsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A Spinner also reports its initial selection after layout, so this listener runs
                // at start and hides the specify field until Other is chosen. The match compares
                // the selected Item's string form with the label text.
                if(momentsp.getSelectedItem().toString().equals("Other (Please specify)")){
                    momentspecify.setEnabled(true);
                    momentspecify.setVisibility(View.VISIBLE);
                }
                else{
                    momentspecify.setEnabled(false);
                    momentspecify.setVisibility(View.GONE);
                    // Clearing the text here means a record saved with any moment other than Other
                    // carries an empty specify string.
                    momentspecify.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // save runs only when every required spinner is set. finish follows save, so the
                 // screen closes as soon as the insert thread has started. If save throws, finish
                 // is skipped and the screen stays open.
                 if(verifyInput()){
                         try {
                             save();
                             finish();
                         }
                         catch (Exception e){

                         }
                     }
            }
        });
        // Pads the root view by the system bar insets, so content drawn edge to edge is not
        // covered by the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Location and facility questions only apply when an action was seen
        actionsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Example: choosing "Not seen" (position 1) disables and hides both spinners,
                // their labels, and l7 and l8. verifyInput then skips the disabled spinners, but
                // save still reads their current entries, which is id "0" if they were never set.
                if(actionsp.getSelectedItemPosition()==1 || actionsp.getSelectedItemPosition() == 2){
                    locationsp.setEnabled(false);
                    facilitysp.setEnabled(false);
                    locationsp.setVisibility(View.GONE);
                    facilitysp.setVisibility(View.GONE);
                    label7.setVisibility(View.GONE);
                    label8.setVisibility(View.GONE);
                    l7.setVisibility(View.GONE);
                    l8.setVisibility(View.GONE);
                }
                else{
                    // Any other action, including the placeholder at position 0, shows both
                    // questions again and makes them required once more.
                    locationsp.setEnabled(true);
                    facilitysp.setEnabled(true);
                    locationsp.setVisibility(View.VISIBLE);
                    facilitysp.setVisibility(View.VISIBLE);
                    label7.setVisibility(View.VISIBLE);
                    label8.setVisibility(View.VISIBLE);
                    l7.setVisibility(View.VISIBLE);
                    l8.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

    }
    /**
     * Builds the record from each spinner's Item id, the specify text, the current day and the
     * start time, passed in the argument order the HandwashingRecord constructor takes.
     */
    public void save(){
        String moment = ((Item) momentsp.getSelectedItem()).id;
        String who = ((Item) whosp.getSelectedItem()).id;
        String hhhold = ((Item) householdsp.getSelectedItem()).id;
        String action = ((Item) actionsp.getSelectedItem()).id;
        String location = ((Item) locationsp.getSelectedItem()).id;
        String facility = ((Item) facilitysp.getSelectedItem()).id;
        String disabled = ((Item) disabledsp.getSelectedItem()).id;
        String momentsspecify = momentspecify.getText().toString();
        long obsDay = Global.days;

        HandwashingRecord newRecord = new HandwashingRecord(moment,who,hhhold,disabled,action,facility,location,mCompoundID,obsDay,stime,momentsspecify);

        // The application context is used here, and it stays valid after finish ends this activity
        // while the insert thread is still running.
        AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
        // Database writes must stay off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread is not joined, so save returns before the row is actually written.
                db.handwashingRecordDao().insert(newRecord);
            }
        }).start();

    }
    /**
     * Checks moment, person, action, household and disability, and location and facility while
     * the action shows them. It marks every spinner still at position 0 instead of stopping at the
     * first one, and returns false if any is unset.
     */
    private boolean verifyInput(){
        boolean isOK=true;
        if (momentsp.getSelectedItemPosition()==0){
            // The row view currently shown is reused to display the error. setError adds the error
            // marker, and the red message replaces the placeholder label on screen only; the
            // adapter's Item is left unchanged.
            TextView errorText = (TextView)momentsp.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Moment Required");
            isOK=false;
        }
        if (whosp.getSelectedItemPosition()==0){
            TextView errorText = (TextView)whosp.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Person Required");
            isOK=false;
        }
        if (actionsp.getSelectedItemPosition()==0){
            TextView errorText = (TextView)actionsp.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Action Required");
            isOK=false;
        }
        // Location and facility count only while enabled, and the action listener decides that by
        // the chosen action.
        if (locationsp.isEnabled() && locationsp.getSelectedItemPosition()==0){
            TextView errorText = (TextView)locationsp.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Location Required");
            isOK=false;
        }
        if (facilitysp.isEnabled() && facilitysp.getSelectedItemPosition()==0){
            TextView errorText = (TextView)facilitysp.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Facility Required");
            isOK=false;
        }
        // Household and disability are required whatever action is chosen.
        if (householdsp.getSelectedItemPosition()==0){
            TextView errorText = (TextView)householdsp.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("household Required");
            isOK=false;
        }
        if (disabledsp.getSelectedItemPosition()==0){
            TextView errorText = (TextView)disabledsp.getSelectedView();
            errorText.setError("");
            errorText.setTextColor(Color.RED);
            errorText.setText("Observed Disbility Required");
            isOK=false;
        }

        return isOK;
    }
}
