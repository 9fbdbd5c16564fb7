/*
 * Drives MainActivity, CompoundActivity and CompoundRepository against a real Room database. Rows
 * are stored through DAOs off the main thread, and the tests then wait on the UI, since the list
 * fills asynchronously. One test shows that both stored compounds appear in order and that the
 * search box narrows them by id or by name. Another shows the add button refused while logged out,
 * and a compound added once logged in carrying the session user and appearing in the list. A third
 * shows a tap leading to DetailsActivity or ListobservationsActivity, and the last shows the
 * repository's LiveData reflecting an insert.
 */
package com.melrivik.reckitapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.melrivik.reckitapplication.database.entities.Compound;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;
import com.melrivik.reckitapplication.repository.CompoundRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 4, 5, 6 and 14: the compound list, adding and opening a compound, the repository. */
@RunWith(RobolectricTestRunner.class)
public class CompoundTest extends AppTestBase {

    /**
     * Only the key, the compound id and the name are filled; user and date stay null.
     */
    private void storeCompound(String id, String compoundId, String name) {
        Compound compound = new Compound();
        compound.mID = id;
        compound.mCompoundID = compoundId;
        compound.mName = name;
        offMain(() -> {
            db().compoundDao().insert(compound);
            return null;
        });
    }

    private static ListView list(MainActivity main) {
        return main.findViewById(R.id.listview);
    }

    private static String row(ListView list, int position) {
        // Asks the adapter for a fresh row, with no recycled view, and joins its two texts, for
        // example "C-001 Bakari".
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.textCompoundId)).getText() + " "
                + ((TextView) row.findViewById(R.id.textCompoundId2)).getText();
    }

    private static void waitForRows(MainActivity main, int count) {
        // Also waits for an adapter to exist, since the list has none until the first query
        // returns.
        waitFor(() -> list(main).getAdapter() != null && list(main).getAdapter().getCount() == count);
    }

    @Test
    public void listShowsEveryCompoundAndSearchFiltersByIdOrName() {
        storeCompound("m1", "C-001", "Bakari");
        storeCompound("m2", "C-002", "Mwangi");
        logIn("u-1", "amina", 1);
        MainActivity main = start(MainActivity.class, null);
        waitForRows(main, 2);
        assertEquals("C-001 Bakari", row(list(main), 0));
        assertEquals("C-002 Mwangi", row(list(main), 1));

        // "mwa" matches only Mwangi's name, which starts with a capital M, so the test expects a
        // case-insensitive match.
        type(main, R.id.txtSearch, "mwa");
        waitForRows(main, 1);
        assertEquals("C-002 Mwangi", row(list(main), 0));
        // "001" matches only C-001's id. The count stays at 1 after the previous search, so the
        // wait is on the row's content instead of the count.
        type(main, R.id.txtSearch, "001");
        waitFor(() -> row(list(main), 0).equals("C-001 Bakari"));
    }

    @Test
    public void fabAddsACompoundThatTheListShows() {
        // @Before cleared Global, so this activity sees no user.
        MainActivity loggedOut = start(MainActivity.class, null);
        click(loggedOut, R.id.fab);
        assertEquals("Please Login to access this service!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(loggedOut));

        logIn("u-1", "amina", 1);
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.fab);
        Intent add = nextStarted(main);
        assertEquals(CompoundActivity.class.getName(), add.getComponent().getClassName());

        // Saving with both fields empty finishes the screen. The stored count of 1 checked below
        // shows that nothing was written for it.
        CompoundActivity empty = start(CompoundActivity.class, add);
        click(empty, R.id.button_save);
        assertTrue(empty.isFinishing());

        CompoundActivity compound = start(CompoundActivity.class, add);
        type(compound, R.id.edit_comp, "C-007");
        type(compound, R.id.edit_name, "Otieno");
        click(compound, R.id.button_save);
        // The start is polled for rather than read once, because it can come only after background
        // work.
        Intent back = waitForStart(compound);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        List<Compound> stored = offMain(() -> db().compoundDao().getAll());
        assertEquals(1, stored.size());
        assertEquals("u-1", stored.get(0).mUserID);
        // The key is generated, so only its length is checked.
        assertTrue(stored.get(0).mID.length() > 10);

        MainActivity shown = start(MainActivity.class, back);
        waitForRows(shown, 1);
        assertEquals("C-007 Otieno", row(list(shown), 0));
    }

    private static Intent waitForStart(android.app.Activity activity) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    private void tap(MainActivity main, int position) {
        // Waits for the click listener as well as the adapter, so the tap is not lost on a list
        // that has no listener yet.
        waitFor(() -> list(main).getAdapter() != null && list(main).getOnItemClickListener() != null);
        // A null view is passed, and the position serves as both position and id, matching the
        // adapter's getItemId.
        list(main).performItemClick(null, position, position);
    }

    @Test
    public void tapOpensDetailsWithoutRecordsAndTheObservationListWithThem() {
        storeCompound("m1", "C-001", "Bakari");
        storeCompound("m2", "C-002", "Mwangi");
        MainActivity loggedOut = start(MainActivity.class, null);
        waitForRows(loggedOut, 2);
        tap(loggedOut, 0);
        assertEquals("Please Login to access this service!", ShadowToast.getTextOfLatestToast());

        logIn("u-1", "amina", 2);
        // A record for C-002 on day 2, the same day as the login above. Together with the paused
        // ending below, it sends a tap on C-002 to the observation list.
        HandwashingRecord record = new HandwashingRecord("2", "1", "1", "2", "4", "1", "1", "C-002", 2L, "t", "");
        offMain(() -> {
            db().handwashingRecordDao().insert(record);
            return null;
        });
        // Its status "2" is expected back as the intent's "status" extra.
        storePausedEnds("e1", "C-002", 2);

        MainActivity main = start(MainActivity.class, null);
        waitForRows(main, 2);
        tap(main, 0);
        Intent details = waitForStart(main);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("C-001", details.getStringExtra("compoundID"));

        // A new MainActivity for the second tap, since the first one has already started its next
        // screen.
        MainActivity again = start(MainActivity.class, null);
        waitForRows(again, 2);
        tap(again, 1);
        Intent observations = waitForStart(again);
        assertEquals(ListobservationsActivity.class.getName(), observations.getComponent().getClassName());
        assertEquals("C-002", observations.getStringExtra("compoundID"));
        assertEquals("2", observations.getStringExtra("status"));
    }

    @Test
    public void repositoryLiveDataShowsAnInsertedCompound() {
        CompoundRepository repository = new CompoundRepository(RuntimeEnvironment.getApplication());
        LiveData<List<Compound>> compounds = repository.getAllCompounds();
        // Room's LiveData runs its query only while observed, so an observer that does nothing is
        // attached for the rest of the test.
        compounds.observeForever(list -> { });
        Compound compound = new Compound();
        compound.mID = "m9";
        compound.mCompoundID = "C-009";
        compound.mName = "Wanjiru";
        repository.insert(compound);
        waitFor(() -> compounds.getValue() != null && compounds.getValue().size() == 1);
        assertEquals("C-009", compounds.getValue().get(0).mCompoundID);
    }
}
