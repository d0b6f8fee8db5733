/*
 * Asks the location service for one update from the network provider, with this object as the
 * listener and the main looper as the thread that runs its callbacks. Nothing is requested when
 * the service is absent or the network provider is switched off.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.hp.chinastoreapp.MainApplication;

/**
 * Asks for one network location fix, once the location permission is granted.
 */
public class LocationHelper implements LocationListener {

    /**
     * The lint warning is suppressed here, so the caller must already hold a location permission;
     * without it requestSingleUpdate throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    public void start() {
        LocationManager locationManager = (LocationManager) MainApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Passing the main looper makes the callbacks run on the UI thread whichever thread
            // calls start.
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, Looper.getMainLooper());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
