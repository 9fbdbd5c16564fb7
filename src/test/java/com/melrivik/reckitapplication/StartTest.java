/*
 * Covers registration, login, choosing the day and logging out, starting each screen from the
 * intent the previous screen launched. Login results are checked in the shared Global fields
 * UserID, UserName and days. Stored users are read from the login DAO off the main thread.
 */
package com.melrivik.reckitapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melrivik.reckitapplication.View.DayActivity;
import com.melrivik.reckitapplication.View.LoginActivity;
import com.melrivik.reckitapplication.View.RegisterActivity;
import com.melrivik.reckitapplication.database.entities.LoginUser;
import com.melrivik.reckitapplication.dbclasses.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 1, 2, 3 and 13: register, log in, pick the day, log out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    /**
     * Goes through the login screen's Register button, so every registration also checks that this
     * button leads to RegisterActivity.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.Register);
        Intent intent = nextStarted(login);
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return start(RegisterActivity.class, intent);
    }

    private void fillRegister(RegisterActivity register, String name, String email, String password, String repassword) {
        type(register, R.id.et_name, name);
        type(register, R.id.et_email, email);
        type(register, R.id.et_password, password);
        type(register, R.id.et_repassword, repassword);
        // An empty string typed into a field counts as unfilled; the refusal test uses this for
        // the email.
        click(register, R.id.btn_register);
    }

    private List<LoginUser> users() {
        return offMain(() -> db().loginDao().getAll());
    }

    @Test
    public void registerStoresOneUserAndReturnsToLogin() {
        // A first user is registered, then a second. The table is expected to hold only the later
        // user, amina, with her password stored as typed.
        RegisterActivity first = openRegister();
        fillRegister(first, "old", "old@example.org", "pw", "pw");
        waitFor(first::isFinishing);
        RegisterActivity register = openRegister();
        fillRegister(register, "amina", "amina@example.org", "secret", "secret");
        waitFor(() -> register.isFinishing());
        waitFor(() -> users().size() == 1 && users().get(0).mName.equals("amina"));
        assertEquals("secret", users().get(0).mPassword);
    }

    @Test
    public void registerRefusesAnEmptyFieldAndUnequalPasswords() {
        RegisterActivity register = openRegister();
        // An empty email gives the fill-in toast and unequal passwords give the mismatch toast.
        // Neither attempt stores a user or closes the screen.
        fillRegister(register, "amina", "", "secret", "secret");
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        fillRegister(register, "amina", "amina@example.org", "secret", "other");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(users().isEmpty());
        assertTrue(!register.isFinishing());
    }

    @Test
    public void loginPickDayAndLogout() {
        offMain(() -> {
            db().loginDao().insertDetails(new LoginUser("u-1", "amina", "a@example.org", "secret", "secret"));
            return null;
        });
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.username, "amina");
        type(login, R.id.password, "wrong");
        click(login, R.id.login);
        // The check finishes later, so the test waits for a toast. After a failed login
        // Global.UserID stays null.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertNull(Global.UserID);

        type(login, R.id.password, "secret");
        click(login, R.id.login);
        // On success UserID and UserName come from the stored user, and DayActivity is started.
        waitFor(() -> Global.UserID != null);
        assertEquals("u-1", Global.UserID);
        assertEquals("amina", Global.UserName);
        Intent day = nextStarted(login);
        assertEquals(DayActivity.class.getName(), day.getComponent().getClassName());

        DayActivity dayActivity = start(DayActivity.class, day);
        // Choosing day 2 sets Global.days to 2, which MainActivity's header then shows.
        click(dayActivity, R.id.day2);
        assertEquals(2, Global.days);
        Intent main = nextStarted(dayActivity);
        MainActivity mainActivity = start(MainActivity.class, main);
        assertEquals("Logged in as: amina  Day:2  Observation", text(mainActivity, R.id.header1));

        // Logout clears both Global user fields and starts LoginActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, which the test checks by masking the flags.
        click(mainActivity, R.id.btnLogout);
        assertNull(Global.UserID);
        assertNull(Global.UserName);
        Intent loggedOut = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loggedOut.getComponent().getClassName());
        assertTrue((loggedOut.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
