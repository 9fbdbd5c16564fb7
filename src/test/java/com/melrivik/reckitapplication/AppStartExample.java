/*
 * Gets the launch intent from the package manager and loads the activity class it names by
 * reflection. That activity runs through Robolectric's full setup before anything is printed. The
 * output is the activity's simple class name and title, then an indented tree of the visible views
 * under the content frame. Views that are TextViews, buttons and edit fields included, also show
 * their text and, when set, their hint.
 */
package com.melrivik.reckitapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * README's start command: launches the app's launcher activity under Robolectric (its host here)
 * and prints what the screen shows. Run with -Dtest=AppStartExample; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartExample {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = startLauncher(launch);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle() + " ==");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    @SuppressWarnings("unchecked")
    private static Activity startLauncher(Intent launch) {
        try {
            // The manifest's launcher entry decides which class this is. A class that cannot be
            // found becomes an AssertionError, so the run fails loudly.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            return Robolectric.buildActivity(type, launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with everything beneath it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field that has a hint still prints what it asks for, after an empty pair of
            // quotes.
            line += " \"" + text.getText() + "\"" + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : "");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
