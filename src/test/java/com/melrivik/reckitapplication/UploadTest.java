/*
 * Checks that the upload screen posts every row of the user, compound, details, ends and
 * handwashing tables to a local SyncServer, and reports completion only after success. The target
 * URL is read from the system property RetrofitClient.SYNC_URL_PROPERTY. The test first points it
 * at a server that is already stopped, then at a running one sharing the same temporary folder.
 * The server appends each accepted JSON record to <endpoint>.jsonl, and received() reads those
 * lines back.
 */
package com.melrivik.reckitapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import com.melrivik.reckitapplication.database.entities.Compound;
import com.melrivik.reckitapplication.database.entities.Details;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.database.entities.LoginUser;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;
import com.melrivik.reckitapplication.upload.RetrofitClient;
import com.melrivik.reckitapplication.upload.UploadActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import syncserver.SyncServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

/** Job 12: every row of the five tables goes to the sync server (the stand-in in stubs/). */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTestBase {
    /**
     * Each test gets a fresh folder, so record files never hold lines from an earlier run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SyncServer server;

    /**
     * Clears the URL property so no later test inherits it, and stops the running server; the test
     * must have assigned server.
     */
    @After
    public void stopServer() {
        System.clearProperty(RetrofitClient.SYNC_URL_PROPERTY);
        server.stop();
    }

    /**
     * Reads the lines one endpoint has received, e.g. "insert" reads insert.jsonl. A missing file
     * means nothing has arrived yet and gives an empty list.
     */
    private List<String> received(String endpoint) {
        Path file = folder.getRoot().toPath().resolve(endpoint + ".jsonl");
        try {
            return Files.exists(file) ? Files.readAllLines(file) : Collections.emptyList();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void uploadPostsEveryRowAndReportsCompletionOnlyOnceTheServerHasAccepted() throws IOException {
        // Port 0 lets the system choose a free port, which url() reports.
        server = new SyncServer(0, folder.getRoot().toPath());
        // This server is stopped at once, so its URL names a port that no longer listens and the
        // first upload fails.
        SyncServer down = new SyncServer(0, folder.getRoot().toPath());
        down.stop();
        System.setProperty(RetrofitClient.SYNC_URL_PROPERTY, down.url());
        offMain(() -> {
            db().loginDao().insertDetails(new LoginUser("u-1", "amina", "a@example.org", "secret", "secret"));
            for (String id : new String[]{"C-001", "C-002"}) {
                Compound compound = new Compound();
                compound.mID = "m-" + id;
                compound.mCompoundID = id;
                db().compoundDao().insert(compound);
            }
            Details details = new Details();
            details.mDid = "d1";
            details.mCompoundID = "C-001";
            details.mUserID = "u-1";
            details.mHwfNo = "1";
            details.mObsDay = 1;
            db().detailsDao().insert(details);
            Ends ends = new Ends();
            ends.mId = "e1";
            ends.mCompoundID = "C-001";
            ends.mStatus = "3";
            db().endDao().insert(ends);
            db().handwashingRecordDao().insert(new HandwashingRecord("2", "1", "1", "2", "4", "1", "1", "C-001", 1L, "t", ""));
            db().handwashingRecordDao().insert(new HandwashingRecord("3", "2", "1", "2", "4", "1", "1", "C-002", 1L, "t", ""));
            return null;
        });

        logIn("u-1", "amina", 1);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.sync);
        Intent upload = nextStarted(main);
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        UploadActivity activity = start(UploadActivity.class, upload);
        click(activity, R.id.uploadButton);
        // Waits two seconds of wall time, then checks that the failed attempt did not claim
        // completion.
        long failed = System.currentTimeMillis() + 2_000;
        waitFor(() -> System.currentTimeMillis() > failed);
        assertNotEquals("Upload Complete!", text(activity, R.id.txtcomplete));

        // Pointing at the running server and pressing again must send everything.
        System.setProperty(RetrofitClient.SYNC_URL_PROPERTY, server.url());
        click(activity, R.id.uploadButton);

        // The expected counts match the seeded rows: two handwashing records, two compounds, one
        // details, one ends and one user.
        waitFor(() -> received("insert").size() == 2 && received("insertcompound").size() == 2
                && received("insertdetails").size() == 1 && received("insertEnd").size() == 1
                && received("insertUser").size() == 1);
        // The completion text and the full progress bar are checked only after every record has
        // arrived.
        waitFor(() -> text(activity, R.id.txtcomplete).equals("Upload Complete!"));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        // Fields keep the entity's names in JSON, such as mName and mHwfNo, while handwashing
        // records use compoundid.
        assertTrue(received("insertUser").get(0).contains("\"mName\":\"amina\""));
        assertTrue(received("insertdetails").get(0).contains("\"mHwfNo\":\"1\""));
        assertTrue(String.join("", received("insert")).contains("\"compoundid\":\"C-002\""));
    }
}
