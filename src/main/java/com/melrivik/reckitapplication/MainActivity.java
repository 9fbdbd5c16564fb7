/*
 * Lists the compounds stored in the local database, with a search box that queries again on every
 * change, and sends a tapped compound either to its observation session or to the details screen.
 * Queries run on new threads and the resulting adapter is attached to the ListView on the UI
 * thread. A tap needs Global.UserID to be set, and then looks up the handwashing record and Ends
 * row for that compound and Global.days. If a record exists, ListobservationsActivity opens, with
 * the Ends status when there is one; if not, DetailsActivity opens and this screen finishes. The
 * floating button, the sync image and Logout lead to compound creation, upload and the session
 * manager.
 */
package com.melrivik.reckitapplication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivik.reckitapplication.adapter.CompoundListAdapter;
import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.entities.Compound;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.dbclasses.Global;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;
import com.melrivik.reckitapplication.dbclasses.UserSessionManager;
import com.melrivik.reckitapplication.upload.UploadActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity  {
    public static final int NEW_COMP_ACTIVITY_REQUEST_CODE = 1;

    CompoundListAdapter adaptor;
    /**
     * Each query replaces this list, and the item click handler looks up tapped positions in it,
     * so it has to match the list the adapter is showing.
     */
    List<Compound> Compoundslist;
    List<HandwashingRecord> HandwashingRecordlist;
    UserSessionManager session;
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Session class instance
        session = new UserSessionManager(getApplicationContext());
        btnLogout = findViewById(R.id.btnLogout);
        // Shows the user name and observation day held in Global, read once when the screen is
        // created.
        TextView header1 = findViewById(R.id.header1); header1.setText("Logged in as: "+Global.UserName + "  Day:" +Global.days+"  Observation");

        ListView ListView1 = findViewById(R.id.listview);
        final EditText txtSearch = findViewById(R.id.txtSearch);
        ImageView syncImage = findViewById(R.id.sync);

        btnLogout.setOnClickListener(new View.OnClickListener(){

            public void onClick(View arg0) {
                // Clear the session data
                session.logoutUser();
            }
        });

        txtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each text change starts its own query thread, which reads the field's current
                // text rather than the CharSequence passed in.
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {

                        Compoundslist = AppDatabase.getDatabase(MainActivity.this)
                                .compoundDao().getAll(txtSearch.getText().toString());

                        // The adapter is built on the worker thread, but only attached on the UI
                        // thread, because views may only be changed there.
                        adaptor = new CompoundListAdapter(MainActivity.this, Compoundslist);
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ListView1.setAdapter(adaptor);
                            }
                        });
                    }


                });
                thread.start();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // The query without a search term loads every compound for the first display.
                Compoundslist = AppDatabase.getDatabase(MainActivity.this).compoundDao().getAll();
                adaptor = new CompoundListAdapter(MainActivity.this, Compoundslist);

                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ListView1.setAdapter(adaptor);
                    }
                });
                // The click listener is attached once, after the first load has started, and reads
                // Compoundslist at click time so it also covers search results.
                ListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        Compound compound = Compoundslist.get(position);
                        // A null Global.UserID means nobody is logged in, and the tap stops at the
                        // message.
                        if(Objects.equals(Global.UserID, null)){
                            Toast.makeText(MainActivity.this, "Please Login to access this service!",Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
                            new Thread(new Runnable() {
                                public void run() {

                                    // Whether a handwashing record exists for this compound and
                                    // day decides which screen opens, and the Ends row only
                                    // supplies the status.
                                    HandwashingRecord record = db.handwashingRecordDao().getAll(compound.mCompoundID,Global.days);
                                    Ends ends = db.endDao().getEndsID(compound.mCompoundID, Global.days);
                                    MainActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (record != null) {
                                                Intent intent = new Intent(MainActivity.this, ListobservationsActivity.class);
                                                if(ends != null){
                                                    intent.putExtra("compoundID", compound.mCompoundID);
                                                    // Passing status "3" makes ListobservationsActivity
                                                    // open read-only as a completed observation.
                                                    intent.putExtra("status",ends.getmStatus());
                                                    startActivity(intent);
                                                }
                                                else{
                                                    intent.putExtra("compoundID", compound.mCompoundID);
                                                    startActivity(intent);
                                                }

                                            }
                                            else {
                                                // Without any record, the compound goes to
                                                // DetailsActivity first, and this list is finished
                                                // so Back does not return to it.
                                                Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
                                                intent.putExtra("compoundID", compound.mCompoundID);
                                                startActivity(intent);
                                                finish();

                                            }

                                        }
                                    });
                                }
                            }).start();
                        }

                    }

                });
            }
        });

        thread.start();

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> {
            // The same login check as a list tap guards adding a new compound.
            if(Objects.equals(Global.UserID, null)){
                Toast.makeText(MainActivity.this, "Please Login to access this service!",Toast.LENGTH_LONG).show();
            }
            else
            {
                Intent intent = new Intent(MainActivity.this, CompoundActivity.class);
                startActivity(intent);
            }
        });

        syncImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               // Sync opens the upload screen without a login check.
               Intent i = new Intent(MainActivity.this, UploadActivity.class);
                startActivity(i);
            }
        });

    }

}
