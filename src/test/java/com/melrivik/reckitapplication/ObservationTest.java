/*
 * Exercises the observation list screen: its three-hour countdown, pause and resume, finishing,
 * ending with a reason, and adding a record through the add form. The countdown lives in the
 * shared static Global.mTimeLeftInMillis. observing() resets that field to -1 before building the
 * activity and waits for a non-negative value, so each test starts from a known countdown. Time is
 * moved on with the main looper's idleFor. Ends and HandwashingRecord rows are read off the main
 * thread to check what pause, finish, end and save stored. Reopening the screen with a stored
 * status checks that the countdown resumes from the saved time.
 */
package com.melrivik.reckitapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivik.reckitapplication.View.endActivity;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.dbclasses.Global;
import com.melrivik.reckitapplication.dbclasses.HandwashingRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Jobs 9, 10 and 11: the timed observation, adding an observation, ending with a reason. */
@RunWith(RobolectricTestRunner.class)
public class ObservationTest extends AppTestBase {
    /**
     * Full countdown length in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000.
     */
    private static final long THREE_HOURS = 3 * 60 * 60 * 1000;

    /**
     * Builds the intent the list screen reads. The tests pass status as null for a fresh
     * observation, or as a stored Ends status such as "2" or "3" to resume or to show the
     * observation as completed.
     */
    private static Intent observe(String compoundId, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListobservationsActivity.class);
        intent.putExtra("compoundID", compoundId);
        intent.putExtra("status", status);
        return intent;
    }

    /** Opens the observation list and waits until its countdown runs. */
    private static ActivityController<ListobservationsActivity> observing(String compoundId, String status) {
        // -1 is not a valid remaining time, so the wait below only passes once this activity has
        // started its countdown. Without the reset, a value left by an earlier screen would
        // satisfy the wait at once.
        Global.mTimeLeftInMillis = -1;
        ActivityController<ListobservationsActivity> controller =
                Robolectric.buildActivity(ListobservationsActivity.class, observe(compoundId, status)).setup();
        waitFor(() -> Global.mTimeLeftInMillis >= 0);
        return controller;
    }

    private static ListobservationsActivity open(String compoundId, String status) {
        return observing(compoundId, status).get();
    }

    /**
     * Robolectric moves its clock on by one frame when a frame is scheduled, so a countdown's first
     * tick can come one frame late, and the timer then shows a second less.
     */
    private static void assertStartedFrom(long millis) {
        // The third argument is the allowed delta, set to one frame delay.
        assertEquals(millis, Global.mTimeLeftInMillis, ShadowChoreographer.getFrameDelay().toMillis());
    }

    private List<Ends> ends() {
        return offMain(() -> db().endDao().getAll());
    }

    private Ends latestEnds(String compoundId) {
        // Looks the row up by compound and the current Global.days; it returns null until a row is
        // stored, which the tests wait on.
        return offMain(() -> db().endDao().getEndsID(compoundId, Global.days));
    }

    private static RecyclerView records(ListobservationsActivity list) {
        return list.findViewById(R.id.recyclerView);
    }

    @Test
    public void countdownPausesResumesFinishesAndResumesFromTheStoredTime() {
        logIn("u-1", "amina", 1);
        offMain(() -> {
            // The two rows differ in their first value and in the long argument (1L, 2L). The list
            // is expected to show only one of them, whose moment reads "Before eating".
            db().handwashingRecordDao().insert(new HandwashingRecord("2", "1", "1", "2", "4", "1", "1", "C-001", 1L, "t", ""));
            db().handwashingRecordDao().insert(new HandwashingRecord("1", "1", "1", "2", "4", "1", "1", "C-001", 2L, "t", ""));
            return null;
        });
        ListobservationsActivity list = open("C-001", null);
        assertStartedFrom(THREE_HOURS);
        // The regex accepts 03 : 00 : 00 or 02 : 59 : 59 because the first tick may already have
        // run; the label ends with a space.
        assertTrue(text(list, R.id.txttimer).matches("Time Remaining (03 : 00 : 00|02 : 59 : 59) "));
        waitFor(() -> records(list).getAdapter() != null);
        assertEquals(1, records(list).getAdapter().getItemCount());
        RecyclerView.ViewHolder row = records(list).findViewHolderForAdapterPosition(0);
        assertEquals("Before eating", ((TextView) row.itemView.findViewById(R.id.momentTextView)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // 65 s after the start, 3 h − 65 s is 02 : 58 : 55, or 02 : 58 : 54 when the first tick
        // came a frame late.
        assertTrue(text(list, R.id.txttimer).matches("Time Remaining 02 : 58 : 5[45] "));
        // Pausing flips the label to Resume and writes an Ends row with status "2". Its mPtime is
        // the remaining milliseconds at the moment of the pause.
        click(list, R.id.btnpause);
        assertEquals("Resume", ((Button) list.findViewById(R.id.btnpause)).getText().toString());
        long left = Global.mTimeLeftInMillis;
        waitFor(() -> latestEnds("C-001") != null);
        Ends paused = latestEnds("C-001");
        assertEquals("2", paused.mStatus);
        assertEquals(String.valueOf(left), paused.mPtime);
        assertEquals("u-1", paused.mUserID);
        // Thirty seconds while paused must leave the remaining time untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(left, Global.mTimeLeftInMillis);
        // The second click resumes, and ten seconds later the shared time is below the paused
        // value.
        click(list, R.id.btnpause);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(Global.mTimeLeftInMillis < left);

        // Reopening with status "2" must restart from the paused remainder, not from three hours.
        ListobservationsActivity reopened = open("C-001", "2");
        assertStartedFrom(left);

        Button finish = reopened.findViewById(R.id.btnfin);
        // Finish stays disabled until the countdown runs out. After three hours of looper time it
        // becomes enabled, and the new-observation button becomes disabled.
        assertFalse(finish.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        assertTrue(finish.isEnabled());
        assertFalse(reopened.findViewById(R.id.btnnew).isEnabled());
        // Finishing closes the screen and stores an Ends row with status "3", day 1 and mPtime
        // "0".
        finish.performClick();
        waitFor(reopened::isFinishing);
        assertTrue(ends().stream().anyMatch(e -> "3".equals(e.mStatus) && e.mObsDay == 1 && "0".equals(e.mPtime)));

        // Status "3" marks a completed observation: a toast says so, and of the four buttons
        // checked only Close stays visible.
        ListobservationsActivity completed = open("C-001", "3");
        assertEquals("This observation was completed", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(completed, R.id.btnnew));
        assertFalse(shown(completed, R.id.btnpause));
        assertFalse(shown(completed, R.id.btnend));
        assertTrue(shown(completed, R.id.btnClose));
    }

    @Test
    public void closeAfterTheCountdownRunsOutReturnsToTheCompoundList() {
        logIn("u-1", "amina", 1);
        // Seeds a paused Ends row for C-004 on day 1. Resuming with status "2", the timer is
        // expected at zero after ten seconds.
        storePausedEnds("e-4", "C-004", 1);
        ListobservationsActivity list = open("C-004", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Time Remaining 00 : 00 : 00 ", text(list, R.id.txttimer));
        // Close asks for confirmation first; the positive button finishes the screen and starts
        // MainActivity.
        click(list, R.id.btnClose);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(list.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void addObservationStoresARecordThatTheListShows() {
        logIn("u-1", "amina", 2);
        // Built without observing(), since this test never reads the countdown value.
        ActivityController<ListobservationsActivity> controller =
                Robolectric.buildActivity(ListobservationsActivity.class, observe("C-002", null)).setup();
        ListobservationsActivity list = controller.get();
        // The new button starts addobservation with the same compoundID.
        click(list, R.id.btnnew);
        Intent add = nextStarted(list);
        assertEquals(addobservation.class.getName(), add.getComponent().getClassName());
        assertEquals("C-002", add.getStringExtra("compoundID"));

        addobservation form = start(addobservation.class, add);
        // Moment position 11 reveals txtmoments for a free-text moment.
        choose(form, R.id.spinner_handwashing_moments, 11);
        assertTrue(shown(form, R.id.txtmoments));
        type(form, R.id.txtmoments, "After milking");
        choose(form, R.id.spinner_person, 2);
        choose(form, R.id.spinner_action, 4);
        choose(form, R.id.spinner_household, 3);
        // With the disability spinner unset, the save is refused: the form stays open, the spinner
        // shows the error text and no record is written.
        click(form, R.id.btnSave);
        assertFalse(form.isFinishing());
        assertEquals("Observed Disbility Required", ((TextView) form.disabledsp.getSelectedView()).getText().toString());
        idle();
        assertTrue(offMain(() -> db().handwashingRecordDao().getAllRecords()).isEmpty());

        // Once disability is set, location and facility are checked next, and both spinners show
        // their errors at the same time.
        choose(form, R.id.spinner_disability, 1);
        click(form, R.id.btnSave);
        assertFalse(form.isFinishing());
        assertEquals("Location Required", ((TextView) form.locationsp.getSelectedView()).getText().toString());
        assertEquals("Facility Required", ((TextView) form.facilitysp.getSelectedView()).getText().toString());

        choose(form, R.id.spinner_loc, 2);
        choose(form, R.id.spinner_facility, 1);
        // With every field chosen the form finishes and one record is stored. Each spinner
        // position is kept as its string, e.g. household 3 as "3", and obsDay is 2, as passed to
        // logIn.
        click(form, R.id.btnSave);
        assertTrue(form.isFinishing());
        waitFor(() -> offMain(() -> db().handwashingRecordDao().getAllRecords()).size() == 1);
        HandwashingRecord stored = offMain(() -> db().handwashingRecordDao().getAllRecords()).get(0);
        assertEquals("C-002", stored.getCompoundid());
        assertEquals(2, stored.getObsDay());
        assertEquals("11", stored.getHandwashingMoment());
        assertEquals("After milking", stored.getMomentsspecify());
        assertEquals("2", stored.getPersonPerformingAction());
        assertEquals("3", stored.getHhhold());
        assertEquals("2", stored.getLocation());
        assertEquals("1", stored.getHandwashingFacility());

        // After a pause and resume the list is expected to show the new row, with positions turned
        // into labels, e.g. person "2" as "Adult female (18-60)".
        controller.pause().resume();
        waitFor(() -> records(list).getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = records(list).findViewHolderForAdapterPosition(0);
        assertEquals("Adult female (18-60)", ((TextView) row.itemView.findViewById(R.id.personTextView)).getText().toString());
        assertEquals("Household C", ((TextView) row.itemView.findViewById(R.id.householdTextView)).getText().toString());
    }

    @Test
    public void endWithAReasonStoresTheRemainingTimeAndReturnsToTheCompoundList() {
        logIn("u-1", "amina", 1);
        ActivityController<ListobservationsActivity> controller = observing("C-003", null);
        ListobservationsActivity list = controller.get();
        // Ten minutes pass before End, so the remaining time later saved is below three hours.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // End asks for confirmation; the positive button starts endActivity.
        click(list, R.id.btnend);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent end = nextStarted(list);
        assertEquals(endActivity.class.getName(), end.getComponent().getClassName());

        endActivity ending = start(endActivity.class, end);
        // An empty reason is refused with a toast, and the screen stays open.
        click(ending, R.id.end_save);
        assertEquals("Please give a reason for ending", ShadowToast.getTextOfLatestToast());
        assertFalse(ending.isFinishing());

        // The remaining time is captured before the reason is saved. Saving must store exactly
        // this value, finish both screens and start MainActivity.
        long left = Global.mTimeLeftInMillis;
        type(ending, R.id.end_reason, "Household asked us to leave");
        click(ending, R.id.end_save);
        assertTrue(ending.isFinishing());
        assertTrue(list.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(ending).getComponent().getClassName());
        // After the list is destroyed, a further minute of looper time must leave the shared time
        // unchanged, so no countdown keeps running.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(left, Global.mTimeLeftInMillis);
        waitFor(() -> latestEnds("C-003") != null);
        Ends ended = latestEnds("C-003");
        assertEquals("Household asked us to leave", ended.mReason);
        assertEquals(String.valueOf(left), ended.mPtime);
        assertEquals(1, ended.mObsDay);
        assertEquals("u-1", ended.mUserID);
        // An ended observation must not carry status "3". Its date must have the form yyyy-MM-dd
        // HH:mm:ss, and only one Ends row may exist.
        assertNotEquals("3", ended.mStatus);
        assertTrue(ended.mDate.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(ends().size() == 1);

        // Reopening with the stored status must resume from the captured remainder.
        open("C-003", ended.mStatus);
        assertStartedFrom(left);
    }
}
