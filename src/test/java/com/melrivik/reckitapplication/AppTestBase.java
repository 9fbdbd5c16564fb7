/*
 * Subclasses get one database and one session per test. @Before drops the cached AppDatabase
 * through reflection and zeroes the Global session fields, and @After closes the database the test
 * used. The app and Room work on threads of their own, so tests move forward by idling the main
 * looper in a loop until a condition holds, and they run DAO calls on a separate executor. The
 * remaining helpers find views by id to read, type into, click, pick a spinner entry or check
 * visibility, and fetch the next activity an activity started.
 */
package com.melrivik.reckitapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.melrivik.reckitapplication.database.AppDatabase;
import com.melrivik.reckitapplication.database.entities.Ends;
import com.melrivik.reckitapplication.dbclasses.Global;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Shared set-up: a fresh database and session per test, and a wait for the app's own threads. */
public abstract class AppTestBase {

    @Before
    public void freshState() throws Exception {
        // Clearing the private static INSTANCE makes the next getDatabase build a new database for
        // the current test instead of returning the one the last test closed.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        Global.UserID = null;
        Global.UserName = null;
        Global.days = 0;
        Global.mTimeLeftInMillis = 0;
    }

    @After
    public void closeDatabase() {
        // db() builds a database if the test never opened one, so there is always one to close.
        db().close();
    }

    protected AppDatabase db() {
        return AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the app works on threads of its own. */
    protected static void waitFor(BooleanSupplier condition) {
        // Each round idles the looper, checks, then sleeps 10 ms. A condition that never holds
        // fails with "timed out" after about 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a database call off the main thread, as Room requires, and returns its result. */
    protected static <T> T offMain(Callable<T> call) {
        try {
            // Each call makes a new single-thread executor and blocks on get. Any failure of the
            // call, including an ExecutionException, surfaces as an AssertionError.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the row that Pause writes, with 5 s of the observation left. */
    protected void storePausedEnds(String id, String compoundId, long day) {
        Ends paused = new Ends();
        paused.mId = id;
        paused.mCompoundID = compoundId;
        // Status "2" with "5000" ms left; endActivity's own rows carry "1" instead.
        paused.mStatus = "2";
        paused.mPtime = "5000";
        paused.mObsDay = day;
        offMain(() -> {
            db().endDao().insert(paused);
            return null;
        });
    }

    /**
     * Sets Global directly, as a login followed by a day choice would, without going through
     * LoginActivity.
     */
    protected static void logIn(String userId, String name, long day) {
        Global.UserID = userId;
        Global.UserName = name;
        Global.days = day;
    }

    protected static Intent nextStarted(Activity activity) {
        // Removes the intent from Robolectric's record of started activities. A second call
        // returns the following one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup runs the activity through create, start and resume, so its view tree exists on
        // return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void choose(Activity activity, int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Idling lets the spinner's selection callback, posted to the main looper, run before the
        // test continues.
        spinner.setSelection(position);
        idle();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
