/*
 * Covers the app's entry screens and ad gates: the splash screen's delay and offline retry, and
 * the starting screen's permission and write-settings requests and its buttons. It also covers the
 * home tiles, how often they replace the interstitial, and the thank-you screen reached by back.
 * Screens are followed through the intents they start, read with Start.nextScreen and opened with
 * Start.open. Ads are checked through the AdView placeholders put into their containers.
 */
package com.prisazo.callerlocation.developers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.Start;
import com.prisazo.callerlocation.appdata.MotgoApps_MainStartActivity;
import com.prisazo.callerlocation.appdata.bankinfo.MotgoApps_BankInfoActivity;
import com.prisazo.callerlocation.appdata.citydialcode.MotgoApps_CityDialCodeActivity;
import com.prisazo.callerlocation.appdata.countrydialcode.MotgoApps_CountryDialcodeActivity;
import com.prisazo.callerlocation.appdata.currentaddress.MotgoApps_CurrentAddressActivity;
import com.prisazo.callerlocation.appdata.numberlocator.MotgoApps_NumberLocatorActivity;
import com.prisazo.callerlocation.appdata.searchhistory.MotgoApps_SearchHistoryActivity;
import com.prisazo.callerlocation.appdata.setting.MotgoApps_SettingActivity;
import com.prisazo.callerlocation.appdata.simcardinfo.MotgoApps_SimCardInfoActivity;
import com.prisazo.callerlocation.appdata.ussdcode.MotgoApps_UssdCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import adnetworks.AdView;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Gives the class name the intent targets, or null when no screen was started.
     */
    private static String screenOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Counts live threads named HandlerThread, which is used to check that opening the starting
     * screen starts none.
     */
    private static long animationThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().equals("HandlerThread")).count();
    }

    @Test
    public void splashOpensStartingScreenWhenConnectedAndOffersRetryOffline() {
        Activity splash = Robolectric.buildActivity(MotgoApps_SplashScreen.class).setup().get();
        // Nothing has opened after 4400 ms, but the starting screen has by 4500, which pins the
        // splash delay into that last 100 ms.
        Start.idle(4400);
        assertNull(Start.nextScreen(splash));
        Start.idle(100);
        assertEquals(MotgoApps_StartingActivity.class.getName(), screenOf(Start.nextScreen(splash)));

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is the offline case; the old info is kept so it can be restored
        // for the retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(MotgoApps_SplashScreen.class).setup().get();
        Start.idle(5000);
        assertNull(Start.nextScreen(offline));
        // Offline, the splash shows a snackbar and does not move on, even after 5000 ms.
        assertEquals("Please check your internet connection!", ((TextView) offline.findViewById(R.id.snackbar_text)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, tapping the retry action must lead to the starting screen
        // within 4500 ms.
        offline.findViewById(R.id.snackbar_action).performClick();
        Start.idle(4500);
        assertEquals(MotgoApps_StartingActivity.class.getName(), screenOf(Start.nextScreen(offline)));
    }

    @Test
    public void everyThirdLaunchShowsTheInterstitialAndEachTileOpensItsScreen() throws Exception {
        int[] tiles = {R.id.numberLocation, R.id.ussdCode, R.id.simcardInfo, R.id.locationInfo, R.id.bank,
                R.id.history, R.id.setting, R.id.citydialcode, R.id.countrydialcode};
        Class<?>[] screens = {MotgoApps_NumberLocatorActivity.class, MotgoApps_UssdCodeActivity.class,
                MotgoApps_SimCardInfoActivity.class, MotgoApps_CurrentAddressActivity.class, MotgoApps_BankInfoActivity.class,
                MotgoApps_SearchHistoryActivity.class, MotgoApps_SettingActivity.class,
                MotgoApps_CityDialCodeActivity.class, MotgoApps_CountryDialcodeActivity.class};
        // The interstitial is loaded before the start button is tapped; shown[0] records whether
        // it is loaded once start has been tapped.
        AdsUtility.loadFacebookInterstitial(app);
        Activity starting = Robolectric.buildActivity(MotgoApps_StartingActivity.class).setup().get();
        starting.findViewById(R.id.gb_start).performClick();
        // Ten launches: the start button, then the nine tiles in order; true is expected at 0, 3,
        // 6 and 9, that is every third launch counting the start.
        boolean[] shown = new boolean[10];
        shown[0] = AdsUtility.facebookInterstitial.isAdLoaded();
        Activity home = Start.open(Start.nextScreen(starting));
        assertTrue(((LinearLayout) home.findViewById(R.id.adview)).getChildAt(0) instanceof AdView);
        for (int i = 0; i < tiles.length; i++) {
            Object interstitial = AdsUtility.facebookInterstitial;
            home.findViewById(tiles[i]).performClick();
            // A tile that shows the interstitial replaces AdsUtility's interstitial object, so a
            // changed reference marks that launch.
            shown[i + 1] = AdsUtility.facebookInterstitial != interstitial;
            // Every tile must still open its own screen, whether or not an ad was shown.
            assertEquals(screens[i].getName(), screenOf(Start.nextScreen(home)));
        }
        assertArrayEquals(new boolean[]{true, false, false, true, false, false, true, false, false, true}, shown);
    }

    @Test
    public void startingAndThankYouButtons() throws Exception {
        // With the write-settings app op set to ignored, the app may not change system settings,
        // so the starting screen has to send the user to grant it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        long threads = animationThreads();
        ActivityController<MotgoApps_StartingActivity> controller = Robolectric.buildActivity(MotgoApps_StartingActivity.class).setup();
        Activity starting = controller.get();
        // Opening the starting screen must leave the thread count as it was.
        assertEquals(threads, animationThreads());
        assertEquals(300, shadowOf(starting).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(starting).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        assertTrue(((LinearLayout) starting.findViewById(R.id.native_ad_container)).getChildAt(0) instanceof AdView);
        Intent writeSettings = shadowOf(starting).getNextStartedActivity();
        // Other screens may be started first, so the loop skips ahead to the write-settings
        // intent, which must name this package.
        while (!Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(writeSettings.getAction())) {
            writeSettings = shadowOf(starting).getNextStartedActivity();
        }
        assertEquals("package:com.prisazo.callerlocation", writeSettings.getDataString());
        // A pause and resume must not send the user to write settings again; the loop drains every
        // intent started since then.
        controller.pause().resume();
        for (Intent next; (next = shadowOf(starting).getNextStartedActivity()) != null; ) {
            assertNotEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next.getAction());
        }

        starting.findViewById(R.id.gb_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(starting).getNextStartedActivity().getAction());
        starting.findViewById(R.id.gb_privacy).performClick();
        assertEquals("https://legal-info.example/?m=1", shadowOf(starting).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checks on, starting an intent that nothing resolves throws; the fake
        // browser that takes http views lets the rate and more-apps links resolve.
        shadowOf(app).checkActivities(true);
        starting.findViewById(R.id.gb_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.prisazo.callerlocation", shadowOf(starting).getNextStartedActivity().getDataString());
        starting.findViewById(R.id.gb_more).performClick();
        assertEquals("http://play.google.com/store/apps/developer?id=Sample+Studio&hl=en", shadowOf(starting).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(false);

        // Back on the starting screen opens the thank-you screen instead of leaving.
        starting.onBackPressed();
        Activity thankYou = Start.open(Start.nextScreen(starting));
        thankYou.findViewById(R.id.iv_privacy).performClick();
        assertEquals("https://legal-info.example/?m=1", shadowOf(thankYou).getNextStartedActivity().getDataString());
        thankYou.findViewById(R.id.iv_no).performClick();
        Intent back = Start.nextScreen(thankYou);
        assertEquals(MotgoApps_StartingActivity.class.getName(), screenOf(back));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && thankYou.isFinishing());
        // A second round opens the starting screen from that intent to check that back leads to
        // thank-you again and that yes closes it.
        Activity again = Start.open(back);
        again.onBackPressed();
        Activity thankYouAgain = Start.open(Start.nextScreen(again));
        thankYouAgain.findViewById(R.id.iv_yes).performClick();
        assertTrue(thankYouAgain.isFinishing());
    }
}
