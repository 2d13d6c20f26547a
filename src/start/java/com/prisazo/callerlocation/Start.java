/*
 * Runs the whole app inside Robolectric from a plain main method. main starts the ad-config
 * server, points the "adconfig.url" property at it, runs this class's test through JUnitCore and
 * exits with 0 on success or 1 on failure. run opens the launcher screen, fires the connectivity
 * broadcast, and then moves from screen to screen. For each screen it waits for the ad config,
 * lets simulated time pass and follows the next in-app start, until there is none. open, idle and
 * nextScreen are static so that other tests reuse them.
 */
package com.prisazo.callerlocation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.prisazo.callerlocation.developers.AdsUtility;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import adconfig.AdConfigServer;

/**
 * The start: runs the app in its host, Robolectric, from the screen that the manifest names as
 * launcher, with the stand-in ad-config server running. It sends the connectivity broadcast and
 * opens each screen that the app starts by itself, as a phone would, and prints each screen.
 * Run it with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        AdConfigServer server = new AdConfigServer(0);
        server.register("com.prisazo.callerlocation", "AdMob");
        // Set before JUnitCore runs, because MotgoApps_ListApiService reads the property when it
        // is constructed.
        System.setProperty("adconfig.url", server.start());
        Result result = new JUnitCore().run(Start.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Builds and shows the screen that the intent names.
     */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // Works only for explicit intents: the component's class name is loaded and must be a
        // subclass of Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main looper for the given time, as the phone's clock would pass.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The next screen of the app's own that was started, skipping what was asked of the system;
     * null when there is none.
     */
    public static Intent nextScreen(Activity from) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Intents with no component, such as ACTION_CALL or ACTION_DIAL, and intents aimed at
            // another package are taken off the queue and skipped.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(from.getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            // Waits up to 50 rounds of 100 ms of real time for the server's answer, running the
            // posted work after each round, and stops as soon as the banner id is set.
            for (int i = 0; i < 50 && AdsUtility.adMobBannerUnitId.isEmpty(); i++) {
                Thread.sleep(100);
                idle(0);
            }
            // Five simulated seconds let delayed posts run before the next started screen is
            // looked for.
            idle(5000);
            Intent next = nextScreen(screen);
            screen = next == null ? null : open(next);
        }
        System.out.println("ad config from the server: " + AdsUtility.adNetwork + ", banner " + AdsUtility.adMobBannerUnitId);
    }
}
