/*
 * Drives the compound details screen under Robolectric. Each test logs in, grants fine-location
 * permission and opens the screen for compound C-001 through open(). It then works the spinners,
 * text fields and buttons, and checks the stored Details rows, the dialogs and the next started
 * activity. Rows are read from the database off the main thread, and the test waits until a saved
 * row exists before inspecting it. The two location tests set up the shadowed location manager
 * before open(), so the screen already sees the providers and last known position when its button
 * is clicked.
 */
package com.melrivik.reckitapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melrivik.reckitapplication.database.entities.Details;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

/** Jobs 7 and 8: the compound's details form and its GPS reading. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends AppTestBase {

    /**
     * Logs in as u-1 with third argument 1, which the saved row's mObsDay is expected to match.
     * The permission is granted before the activity starts so the location button may read a
     * position. The compoundID extra is what the screen shows in tvhh and passes on to the next
     * screen.
     */
    private DetailsActivity open() {
        logIn("u-1", "amina", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("compoundID", "C-001");
        return start(DetailsActivity.class, intent);
    }

    /**
     * Reads all Details rows off the main thread through offMain.
     */
    private List<Details> stored() {
        return offMain(() -> db().detailsDao().getAll());
    }

    @Test
    public void saveStoresTheChosenIdsAndOpensTheObservationList() {
        DetailsActivity details = open();
        assertEquals("C-001", text(details, R.id.tvhh));
        choose(details, R.id.spPeriod, 2);
        choose(details, R.id.spFacility, 5);
        // Facility position 5 is the "Other (specify)" entry, which reveals txtFacility; its free
        // text is expected in mOtherFacility.
        assertEquals("Other (specify)", details.facilityItems.getSelectedItem().toString());
        assertTrue(shown(details, R.id.txtFacility));
        type(details, R.id.txtFacility, "Drum with cup");
        choose(details, R.id.spWater, 4);
        choose(details, R.id.spSoap, 3);
        // Soap type position 4 also reveals txtSoapOther, yet the stored mSoapType is expected as
        // "5", one above the chosen position. The other spinners store their position unchanged,
        // e.g. period 2 as "2".
        choose(details, R.id.spTypeSoap, 4);
        assertTrue(shown(details, R.id.txtSoapOther));
        type(details, R.id.txtnoofHWF, "1");
        click(details, R.id.detail_save);

        Intent next = nextStarted(details);
        assertEquals(ListobservationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C-001", next.getStringExtra("compoundID"));
        // The row may be written after the next intent is started, so the test waits until exactly
        // one row exists before reading it.
        waitFor(() -> stored().size() == 1);
        Details row = stored().get(0);
        assertEquals("2", row.mPeriod);
        assertEquals("5", row.mFacility);
        assertEquals("Drum with cup", row.mOtherFacility);
        assertEquals("4", row.mWater);
        assertEquals("3", row.mSoap);
        assertEquals("5", row.mSoapType);
        // mObsDay and mUserID are not on the form; they are expected to come from the logIn call
        // in open().
        assertEquals(1, row.mObsDay);
        assertEquals("u-1", row.mUserID);
    }

    @Test
    public void anIncompleteFormIsRefusedWithADialog() {
        DetailsActivity details = open();
        choose(details, R.id.spPeriod, 1);
        choose(details, R.id.spFacility, 1);
        // Facility position 1 is not the "Other" entry, so txtFacility stays hidden.
        assertFalse(shown(details, R.id.txtFacility));
        choose(details, R.id.spWater, 1);
        // The soap spinner is never chosen, and that alone makes the form incomplete.
        click(details, R.id.detail_save);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Check all Fields",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Besides the dialog, the soap spinner's selected view carries the error text, marking
        // which field failed.
        assertEquals("Soap availability required", ((TextView) details.soapItems.getSelectedView()).getText().toString());
        assertEquals(null, nextStarted(details));
        // Pending main-thread work is run first, so a save that was wrongly queued would show up
        // in the emptiness check.
        idle();
        assertTrue(stored().isEmpty());
    }

    /**
     * Searches the view tree depth-first, in child order, for the first Button labelled "Get
     * location". It returns null when no such button exists.
     */
    private static Button locationButton(View view) {
        if (view instanceof Button && ((Button) view).getText().toString().equals("Get location")) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = locationButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the Robolectric shadow of the application's LocationManager, through which the tests
     * enable providers and set the last known position.
     */
    private static ShadowLocationManager device() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void locationButtonFillsTheLastKnownPosition() {
        ShadowLocationManager device = device();
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-1.2921);
        location.setLongitude(36.8219);
        // The GPS position -1.2921, 36.8219 is expected back in the latitude and longitude fields
        // as exactly these strings.
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        DetailsActivity details = open();
        locationButton(details.getWindow().getDecorView()).performClick();
        assertEquals("-1.2921", text(details, R.id.latitude));
        assertEquals("36.8219", text(details, R.id.longitude));
    }

    @Test
    public void withNoProviderTheSettingsDialogOpensTheLocationSettings() {
        ShadowLocationManager device = device();
        // With both the GPS and network providers disabled, the click shows a dialog and leaves
        // the fields empty. The dialog's positive button must start the location source settings
        // screen.
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        DetailsActivity details = open();
        locationButton(details.getWindow().getDecorView()).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", text(details, R.id.latitude));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = nextStarted(details);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }
}
