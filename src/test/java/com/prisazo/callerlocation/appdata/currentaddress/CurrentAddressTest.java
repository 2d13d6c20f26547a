/*
 * Checks the current-address screen against a faked location host: Robolectric's LocationManager
 * shadow supplies provider states and a last fix, and the nested Geocoder shadow supplies the
 * address. The first test needs the permission request to come before anything is shown, then
 * reopens with permissions granted to read the coordinates and address fields. The second shows
 * that a resume does not repeat a request while the refresh button does. The third turns both
 * providers off and expects the enable-GPS dialog.
 */
package com.prisazo.callerlocation.appdata.currentaddress;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.Start;
import com.prisazo.callerlocation.appdata.MotgoApps_MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CurrentAddressTest.FoundGeocoder.class)
public class CurrentAddressTest {

    /** The host's Geocoder, answering every lookup with the address set here. */
    @Implements(Geocoder.class)
    public static class FoundGeocoder {
        /**
         * Static so a test can set the answer before the screen does its lookup; it starts as an
         * empty list and keeps whatever a test last assigned.
         */
        static List<Address> found = Collections.emptyList();

        /**
         * Takes the place of Geocoder.getFromLocation for this whole test class through the Config
         * shadows list, and ignores the coordinates and the max count.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return found;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's LocationManager, through which the tests switch providers on or
     * off and plant a last known fix.
     */
    private final ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    /**
     * Opens the address screen the way a user does, by the home tile, and returns the screen built
     * from the intent home started.
     */
    private Activity openFromHome() throws Exception {
        Activity home = Robolectric.buildActivity(MotgoApps_MainStartActivity.class).setup().get();
        home.findViewById(R.id.locationInfo).performClick();
        return Start.open(shadowOf(home).getNextStartedActivity());
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void asksPermissionThenShowsAddress() throws Exception {
        // No permission is granted yet, so the first opening must ask for fine location first.
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(openFromHome()).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locations.setProviderEnabled(GPS_PROVIDER, true);
        locations.setProviderEnabled(NETWORK_PROVIDER, true);
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(28.6);
        fix.setLongitude(77.2);
        // Only GPS gets a fix, although the network provider is on as well; the screen is expected
        // to show 28.6 and 77.2 from it.
        locations.setLastKnownLocation(GPS_PROVIDER, fix);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Janpath");
        address.setLocality("New Delhi");
        address.setAdminArea("Delhi");
        address.setCountryName("India");
        FoundGeocoder.found = Collections.singletonList(address);

        // A fresh screen is opened so that it runs its lookup with the permissions and fix now in
        // place; the expected string is the six fields joined by single spaces.
        Activity screen = openFromHome();
        assertEquals("28.6 77.2 1 Janpath New Delhi Delhi India", text(screen, R.id.latitude) + " " + text(screen, R.id.longitude)
                + " " + text(screen, R.id.fieldAddressLine) + " " + text(screen, R.id.fieldCity)
                + " " + text(screen, R.id.fieldState) + " " + text(screen, R.id.fieldCountry));
    }

    @Test
    public void deniedPermissionIsAskedAgainOnlyByRefresh() {
        ActivityController<MotgoApps_CurrentAddressActivity> screen = Robolectric.buildActivity(MotgoApps_CurrentAddressActivity.class).setup();
        Object asked = shadowOf(screen.get()).getLastRequestedPermission();
        // A pause and resume must not start a new request, which the same request object still
        // being the latest proves.
        screen.pause().resume();
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
        screen.get().findViewById(R.id.iv_refresh).performClick();
        // Refresh asks again, so the latest request is now a different object.
        assertNotSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
    }

    @Test
    public void bothProvidersOffShowsGpsDialog() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Both providers off is the case that gives the dialog; the permissions were granted first
        // so that the screen gets past the permission step.
        locations.setProviderEnabled(GPS_PROVIDER, false);
        locations.setProviderEnabled(NETWORK_PROVIDER, false);
        openFromHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("GPS is disabled. Would you like to enable it?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
