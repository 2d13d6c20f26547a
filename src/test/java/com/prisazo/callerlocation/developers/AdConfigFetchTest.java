/*
 * Checks that a connectivity broadcast after the splash screen opens fetches the ad settings from
 * a local config server into AdsUtility's static fields. A second broadcast must fetch nothing
 * more. With the server down, a toast is expected and the old values stay.
 */
package com.prisazo.callerlocation.developers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.prisazo.callerlocation.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AdConfigFetchTest {

    private final AdConfigServer server;

    public AdConfigFetchTest() throws Exception {
        // Port 0 lets the system pick a free port; JUnit makes a new instance for each test, so
        // each test gets its own server.
        server = new AdConfigServer(0);
        server.register("com.prisazo.callerlocation", "Facebook");
        System.setProperty("adconfig.url", server.start());
    }

    @Before
    public void openSplash() {
        // Known values are set before each test, so the asserts show whether a fetch changed them
        // or left them.
        AdsUtility.adsEnabled = true;
        AdsUtility.adNetwork = "AdMob";
        AdsUtility.facebookBannerId = "old";
        Robolectric.buildActivity(MotgoApps_SplashScreen.class).setup();
    }

    private static void broadcastAndWait(BooleanSupplier done) throws InterruptedException {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Up to 40 rounds of a 50 ms sleep and a main-looper idle, so the wait ends when done
        // holds or after about 2 seconds.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Start.idle(0);
        }
    }

    @Test
    public void connectionFetchesTheAdConfigOnce() throws Exception {
        broadcastAndWait(() -> AdsUtility.adNetwork.equals("Facebook"));
        assertEquals("Facebook", AdsUtility.adNetwork);
        // Unit ids come back as package/field, so the banner id ends in fbBanner and the
        // interstitial id in popUp.
        assertEquals("com.prisazo.callerlocation/fbBanner", AdsUtility.facebookBannerId);
        assertEquals("com.prisazo.callerlocation/popUp", AdsUtility.adMobInterstitialUnitId);

        server.stop();
        broadcastAndWait(() -> false);
        // The server is down, so a second fetch would toast; no toast means the app did not fetch
        // again.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownShowsToastAndKeepsIds() throws Exception {
        server.stop();
        broadcastAndWait(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Cannot connect to Server!", ShadowToast.getTextOfLatestToast());
        assertEquals("old", AdsUtility.facebookBannerId);
        assertEquals("AdMob", AdsUtility.adNetwork);
    }
}
