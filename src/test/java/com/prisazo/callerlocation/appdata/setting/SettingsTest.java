/*
 * Opens each settings row from the home screen and checks the text it shows against host values
 * set through Robolectric shadows: ringer state, network operator, memory, storage and screen
 * size. The helper row walks home, then settings, then the row's target screen. The helper info
 * reads the single info text, and pages reads both pages of a two-page pager.
 */
package com.prisazo.callerlocation.appdata.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.Start;
import com.prisazo.callerlocation.appdata.MotgoApps_MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a fresh home screen, so a row test sees the host values set just before it.
     */
    private Activity row(int id) throws Exception {
        Activity home = Robolectric.buildActivity(MotgoApps_MainStartActivity.class).setup().get();
        home.findViewById(R.id.setting).performClick();
        Activity setting = Start.open(shadowOf(home).getNextStartedActivity());
        setting.findViewById(id).performClick();
        return Start.open(shadowOf(setting).getNextStartedActivity());
    }

    private static String info(Activity screen) {
        return ((TextView) screen.findViewById(R.id.info)).getText().toString();
    }

    /** The text of each pager page, page 1 shown by selecting it. */
    private static String pages(Activity screen, int pagerId) {
        ViewPager pager = screen.findViewById(pagerId);
        // Selecting page 1 and idling makes the pager create that page's view, so both pages can
        // be read.
        pager.setCurrentItem(1);
        Start.idle(0);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // Each page's root view is taken to be a TextView; the two texts are joined with a newline
        // so that one contains check can cover either page.
        return ((TextView) adapter.getItem(0).getView()).getText() + "\n" + ((TextView) adapter.getItem(1).getView()).getText();
    }

    @Test
    public void audioManagerShowsAndSetsRingerMode() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        Activity screen = row(R.id.audioManager);
        // The volume's maximum is left out of the match, since it is the host's stream maximum and
        // is not set here.
        assertTrue(info(screen), info(screen).contains("Ringer mode: Silent\nRing volume: 3 / "));
        // The vibrate button must change the real ringer mode and also refresh the shown text.
        screen.findViewById(R.id.vibrate).performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertTrue(info(screen).contains("Ringer mode: Vibrate"));
    }

    @Test
    public void callerInfoShowsOperatorAndMissingNumber() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Jazz");
        String info = info(row(R.id.callerInfo));
        // No line number is set on the telephony shadow, so the screen has to fall back to "Not
        // available".
        assertTrue(info, info.contains("Line number: Not available\nNetwork operator: Jazz"));
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void deviceAndSystemPagesShowHostValues() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2048 shifted left by 20 is 2147483648 bytes, which the page is expected to print as 2048
        // MB.
        memory.totalMem = 2048L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 25600 blocks at the shadow's 4096-byte block size make 104857600 bytes, that is 100 MB
        // of total storage.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 12800, 12800);
        String device = pages(row(R.id.deviceInfo), R.id.viewpager_device);
        assertTrue(device, device.contains("Model: robolectric") && device.contains("Screen size: 400 x 700 pixels"));
        String system = pages(row(R.id.system_usage), R.id.viewpager_system);
        assertTrue(system, system.contains("Total memory: 2048 MB") && system.contains("Total storage: 100 MB"));
    }
}
