/*
 * Lets the user send every row of the five local tables to the remote server and watch the count
 * of accepted rows grow. onCreate wires the buttons, and the upload button starts
 * uploadHandwashingRecords. That method reads all tables on a new thread, stores their combined
 * size in recordcount, then queues one POST per row through ApiService. Each successful reply is
 * posted to the UI thread, where the shared progress counter is raised and the bar and text are
 * recomputed from progress over recordcount. Nothing waits for the replies, so the reading thread
 * ends as soon as every request is queued.
 */
package com.melrivik.reckitapplication.upload;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.melrivik.reckitapplication.R;
import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.entities.Compound;
import com.melrivik.reckitapplication.database.entities.Details;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.database.entities.LoginUser;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads every local table and posts each row to the sync server, showing progress as the share of
 * rows the server has accepted so far.
 */
public class UploadActivity extends AppCompatActivity {
    /**
     * Bar and label are looked up once in onCreate and afterwards touched only on the UI thread.
     */
    ProgressBar progressBar;
    TextView textprogress;
    /**
     * Total rows to send. It starts at 1 and is replaced with the real sum before any request is
     * queued. If every table is empty, no reply ever arrives to divide by it.
     */
    Integer recordcount = 1;
    /**
     * Count of rows the server has accepted in the current upload. It is reset to 0 on each upload
     * press and raised by one per successful reply.
     */
    Integer progress = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars, and the insets listener below then pads the
        // root view so the controls stay clear of them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_upload);


        progressBar = findViewById(R.id.progressBar);
        // Shows the percentage as text and, once every row is accepted, the completion message.
        textprogress = findViewById(R.id.txtcomplete);
        // Starts empty, and later updates pass the truncated percentage, also animated by the
        // two-argument form.
        progressBar.setProgress(0, true);

        Button btncancel = findViewById(R.id.cancelButton);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the screen; calls already queued are not cancelled by this.
                finish();
            }
        });

        Button btnupload =  findViewById(R.id.uploadButton);
        btnupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press starts a new reading thread and a new full set of requests.
                uploadHandwashingRecords();
            }
        });

        // Applies the system bar insets as padding on the root view and returns them unchanged, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Does the reading on a new thread and returns at once; the screen learns of results only
     * through the callbacks. The bar and label are not cleared here, so after a second press they
     * keep their old values until the first new success.
     */
    private void uploadHandwashingRecords() {

        AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
        // Reset on the UI thread before the thread starts, so the first success of this run counts
        // as 1.
        progress = 0;

        // The DAO reads below are synchronous calls, so they run on this new thread rather than on
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // All five tables are read in full before any request is sent, so rows added while
                // the upload runs are neither sent nor counted.
                List<HandwashingRecord> records = db.handwashingRecordDao().getAllRecords();
                List<Compound> compounds = db.compoundDao().getAll();
                List<Details> details = db.detailsDao().getAll();
                List<LoginUser> loginUsers = db.loginDao().getAll();
                List<Ends> ends = db.endDao().getAll();

                // Example: 4 handwashing, 2 compound, 1 details, 0 ends and 1 user rows give 8,
                // the denominator used by every callback.
                recordcount = records.size()+compounds.size()+loginUsers.size()+details.size()+ends.size();

                // Tables are sent in this order: handwashing records, compounds, details, ends,
                // then login users.
                for(HandwashingRecord record: records) {

                    // A service is built from RetrofitClient for every row, all with the same base
                    // address, and the path of each request comes from its ApiService annotation.
                    ApiService apiService = RetrofitClient.getClient("https://sync.example/reckit/").create(ApiService.class);
                    // Creating the Call sends nothing; the request goes out only once it is
                    // enqueued.
                    Call<Void> call = apiService.postHandwashingRecords(record);

                    // enqueue returns at once. The reply arrives later through this callback and
                    // can arrive in any order relative to other records. Only a success counts
                    // towards the bar; a failure is logged and leaves the bar short of 100. No
                    // local row is deleted or marked, so running the upload again sends every row
                    // again.
                    call.enqueue(new Callback<Void>() {
                        // Called for any HTTP reply, error statuses included, and isSuccessful
                        // separates 2xx codes from the rest.
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                // Handle success response
                                Log.d("Response", "Data posted successfully.");

                                // Print the response code
                                Log.d("Response", "Response Code: " + response.code());

                                // Print the response message
                                Log.d("Response", "Response Message: " + response.message());

                                // Print the response headers
                                if (response.headers() != null) {
                                    Log.d("Response", "Response Headers: " + response.headers());
                                }

                                // A row is counted on the UI thread once the server has accepted
                                // it. Example: 3 of 8 gives 37.5, so the bar shows 37 and the text
                                // shows "37.5 %".
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The increment happens only inside this UI-thread
                                        // runnable, so replies that land together are counted one
                                        // after another and none is lost.
                                        progress+=1;
                                        // Update UI elements
                                        float percentage = (float) progress / recordcount * 100;
                                        // progress is cast to float before dividing, so 1 of 3
                                        // gives 33.333332 rather than 0, and the int cast then
                                        // drops the fraction for the bar.
                                        progressBar.setProgress((int) (percentage), true);
                                        // Because of truncation, "Upload Complete!" appears only
                                        // when progress equals recordcount, which is after the
                                        // server has accepted every row.
                                        if((int) (percentage) == 100){
                                            textprogress.setText("Upload Complete!");
                                        }else{
                                            // The raw float is shown without rounding; for
                                            // example, 2 of 3 gives "66.66667 %".
                                            textprogress.setText(String.valueOf(percentage) + " %");
                                        }
                                        // Debug logs of the counter, the total and the truncated
                                        // percentage after each accepted row.
                                        Log.d("z-progress", String.valueOf(progress));
                                        Log.d("z-records", String.valueOf(recordcount));
                                        Log.d("z-percent", String.valueOf((int) (percentage)));
                                    }
                                });
                            } else {
                                // Handle error response
                                Log.d("Response", "Failed to post data: " + response.message());
                            }
                        }

                        // Reached when no HTTP reply arrives at all, such as when the connection
                        // cannot be made; only the message is logged.
                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // Handle failure
                            Log.d("Response", "Error: " + t.getMessage());
                        }
                    });

                }

                // Same steps as the handwashing loop: queue the request, then count and refresh the
                // bar on success.
                for(Compound record: compounds) {

                    // Compound rows use their own endpoint but share the same progress and
                    // recordcount as every other table.
                    ApiService apiService = RetrofitClient.getClient("https://sync.example/reckit/").create(ApiService.class);
                    Call<Void> call = apiService.postCompoundRecords(record);

                    call.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                // Handle success response
                                Log.d("Response", "Data posted successfully.");

                                // Print the response code
                                Log.d("Response", "Response Code: " + response.code());

                                // Print the response message
                                Log.d("Response", "Response Message: " + response.message());

                                // Print the response headers
                                if (response.headers() != null) {
                                    Log.d("Response", "Response Headers: " + response.headers());
                                }

                                // Counts on the UI thread, as in the first loop.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress+=1;
                                        // Update UI elements
                                        float percentage = (float) progress / recordcount * 100;
                                        progressBar.setProgress((int) (percentage), true);
                                        if((int) (percentage) == 100){
                                            textprogress.setText("Upload Complete!");
                                        }else{
                                            textprogress.setText(String.valueOf(percentage) + " %");
                                        }
                                        Log.d("z-progress", String.valueOf(progress));
                                        Log.d("z-records", String.valueOf(recordcount));
                                        Log.d("z-percent", String.valueOf((int) (percentage)));
                                    }
                                });
                            } else {
                                // Handle error response
                                Log.d("Response", "Failed to post data: " + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // Handle failure
                            Log.d("Response", "Error: " + t.getMessage());
                        }
                    });

                }

                // Details rows follow the same pattern as the loops above and differ only in the
                // endpoint called.
                for(Details record: details) {

                    ApiService apiService = RetrofitClient.getClient("https://sync.example/reckit/").create(ApiService.class);
                    // Each call is independent, so a failed details row does not stop the rows
                    // after it from being queued.
                    Call<Void> call = apiService.postDetailsRecords(record);

                    call.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                // Handle success response
                                Log.d("Response", "Data posted successfully.");

                                // Print the response code
                                Log.d("Response", "Response Code: " + response.code());

                                // Print the response message
                                Log.d("Response", "Response Message: " + response.message());

                                // Print the response headers
                                if (response.headers() != null) {
                                    Log.d("Response", "Response Headers: " + response.headers());
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // All five loops raise this same counter, so the bar
                                        // reflects accepted rows across every table together, not
                                        // per table.
                                        progress+=1;
                                        // Update UI elements
                                        float percentage = (float) progress / recordcount * 100;
                                        progressBar.setProgress((int) (percentage), true);
                                        if((int) (percentage) == 100){
                                            textprogress.setText("Upload Complete!");
                                        }else{
                                            textprogress.setText(String.valueOf(percentage) + " %");
                                        }
                                        Log.d("z-progress", String.valueOf(progress));
                                        Log.d("z-records", String.valueOf(recordcount));
                                        Log.d("z-percent", String.valueOf((int) (percentage)));
                                    }
                                });
                            } else {
                                // Handle error response
                                Log.d("Response", "Failed to post data: " + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // Handle failure
                            Log.d("Response", "Error: " + t.getMessage());
                        }
                    });

                }

                // Ends rows go to their own endpoint; the order in which the loops queue requests
                // does not decide which table's replies are counted first.
                for(Ends record: ends) {

                    ApiService apiService = RetrofitClient.getClient("https://sync.example/reckit/").create(ApiService.class);
                    Call<Void> call = apiService.postEndsRecords(record);

                    call.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                // Handle success response
                                Log.d("Response", "Data posted successfully.");

                                // Print the response code
                                Log.d("Response", "Response Code: " + response.code());

                                // Print the response message
                                Log.d("Response", "Response Message: " + response.message());

                                // Print the response headers
                                if (response.headers() != null) {
                                    Log.d("Response", "Response Headers: " + response.headers());
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress+=1;
                                        // Update UI elements
                                        float percentage = (float) progress / recordcount * 100;
                                        progressBar.setProgress((int) (percentage), true);
                                        if((int) (percentage) == 100){
                                            textprogress.setText("Upload Complete!");
                                        }else{
                                            textprogress.setText(String.valueOf(percentage) + " %");
                                        }
                                        Log.d("z-progress", String.valueOf(progress));
                                        Log.d("z-records", String.valueOf(recordcount));
                                        Log.d("z-percent", String.valueOf((int) (percentage)));
                                    }
                                });
                            } else {
                                // Handle error response
                                Log.d("Response", "Failed to post data: " + response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // Handle failure
                            Log.d("Response", "Error: " + t.getMessage());
                        }
                    });

                }

                // Last table sent, using the user endpoint.
                for(LoginUser record: loginUsers) {

                    // User rows come from the login table, which LoginRepository's insert clears
                    // before adding one row, though this loop sends as many as it finds.
                    ApiService apiService = RetrofitClient.getClient("https://sync.example/reckit/").create(ApiService.class);
                    Call<Void> call = apiService.postUserRecords(record);

                    call.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                // Handle success response
                                Log.d("Response", "Data posted successfully.");

                                // Print the response code
                                Log.d("Response", "Response Code: " + response.code());

                                // Print the response message
                                Log.d("Response", "Response Message: " + response.message());

                                // Print the response headers
                                if (response.headers() != null) {
                                    Log.d("Response", "Response Headers: " + response.headers());
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress+=1;
                                        // Update UI elements
                                        float percentage = (float) progress / recordcount * 100;
                                        progressBar.setProgress((int) (percentage), true);
                                        if((int) (percentage) == 100){
                                            textprogress.setText("Upload Complete!");
                                        }else{
                                            textprogress.setText(String.valueOf(percentage) + " %");
                                        }
                                        Log.d("z-progress", String.valueOf(progress));
                                        Log.d("z-records", String.valueOf(recordcount));
                                        Log.d("z-percent", String.valueOf((int) (percentage)));
                                    }
                                });
                            } else {
                                // Handle error response
                                Log.d("Response", "Failed to post data: " + response.message());
                            }
                        }

                        // After the last loop the thread ends, while replies may keep arriving
                        // later, each counted by its own callback.
                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // Handle failure
                            Log.d("Response", "Error: " + t.getMessage());
                        }
                    });

                }

            }
        }).start();
    }

}
