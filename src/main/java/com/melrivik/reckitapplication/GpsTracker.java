/*
 * Looks up a position once, in the constructor, and the getters return the result. GPS is tried
 * first, then the network provider. The first enabled provider with a last known fix supplies
 * latitude and longitude. canGetLocation turns true as soon as any provider is enabled, even if
 * neither yields a fix, so it can read true while both coordinates are still 0.0.
 * showSettingsAlert is meant for when it stays false, and the Context given here must be able to
 * show a dialog.
 */
package com.melrivik.reckitapplication;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Reads the device's last known position from Android's LocationManager (GPS, else network).
 */
public class GpsTracker {
    private final Context mContext;
    /**
     * Set before the lookup, so it means only that some provider is switched on, not that a
     * position was found.
     */
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GpsTracker(Context context) {
        mContext = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The loop moves on to the network provider only when GPS is off, has no last fix, or
        // throws for a missing permission.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            canGetLocation = true;
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // Stops at the first fix found, so a GPS fix is never replaced by a network
                    // one.
                    break;
                }
            } catch (SecurityException e) {
                // Location permission not granted yet: no position.
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Offers to open the location settings when no location provider is enabled.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle("GPS settings")
                .setMessage("Location is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", (dialog, which) ->
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }
}
