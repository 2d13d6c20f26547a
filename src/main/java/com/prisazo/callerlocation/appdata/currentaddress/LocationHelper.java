/*
 * The constructor tries the GPS provider and then the network provider, and keeps the first
 * non-null last-known fix. A provider with no fix registers this object for updates every second;
 * the first update that arrives is stored by onLocationChanged, which also unregisters the
 * listener. The two flags record whether any provider was on and whether a provider call passed
 * the permission check. The latitude and longitude getters read whatever fix is held when they are
 * called, so a caller that reads too early gets 0.0.
 */
package com.prisazo.callerlocation.appdata.currentaddress;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Reads the device position from LocationManager's GPS and network providers: the last known fix,
 * or, while there is none, updates asked for so that a fix arrives. Without a fix the position
 * reads 0.0.
 */
public class LocationHelper implements LocationListener {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private Location location;
    private boolean canGetLocation;
    private boolean locationReady;

    public LocationHelper(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Once GPS has given a last-known fix, the network provider is neither queried nor asked
        // for updates.
        for (String provider : PROVIDERS) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            canGetLocation = true;
            try {
                if (location == null) {
                    location = locationManager.getLastKnownLocation(provider);
                }
                if (location == null) {
                    locationManager.requestLocationUpdates(provider, 1000, 0, this);
                }
                locationReady = true;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when the GPS or the network provider is on.
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * True when updates could be asked for, that is when location access is granted.
     */
    public boolean isLocationReady() {
        return locationReady;
    }

    public double getLatitude() {
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0.0 : location.getLongitude();
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        // A single fix is enough: removing the listener stops updates from every provider it was
        // registered with.
        locationManager.removeUpdates(this);
    }
}
