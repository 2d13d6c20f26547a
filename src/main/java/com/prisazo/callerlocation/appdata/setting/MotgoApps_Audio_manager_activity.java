/*
 * Reads the ringer mode and three stream volumes from AudioManager into one TextView, and three
 * buttons set the ringer mode to normal, vibrate or silent. Every click applies the mode first and
 * then rebuilds the text, so the screen shows the mode the system now reports. onCreate fetches
 * the AudioManager and the text view before the first showAudio call, which needs both.
 */
package com.prisazo.callerlocation.appdata.setting;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

/**
 * Shows the ringer mode and the ring, media and alarm volumes, and sets the ringer mode.
 */
public class MotgoApps_Audio_manager_activity extends AdGateActivity implements View.OnClickListener {

    /**
     * Indexed by ringer mode: RINGER_MODE_SILENT 0, RINGER_MODE_VIBRATE 1, RINGER_MODE_NORMAL 2.
     */
    private static final String[] MODES = {"Silent", "Vibrate", "Normal"};

    private AudioManager audioManager;
    private TextView info;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by view id; a click from any other view changes no setting but still
        // refreshes the text.
        switch (view.getId()) {
            case R.id.normal:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            case R.id.vibrate:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                break;
            case R.id.silent:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                break;
        }
        showAudio();
    }

    private String volume(int stream) {
        // Builds "current / max", so a ring volume at 5 of 7 reads "5 / 7".
        return audioManager.getStreamVolume(stream) + " / " + audioManager.getStreamMaxVolume(stream);
    }

    private void showAudio() {
        // Four lines in a fixed order: mode, then ring, media (STREAM_MUSIC) and alarm volumes.
        info.setText("Ringer mode: " + MODES[audioManager.getRingerMode()]
                + "\nRing volume: " + volume(AudioManager.STREAM_RING)
                + "\nMedia volume: " + volume(AudioManager.STREAM_MUSIC)
                + "\nAlarm volume: " + volume(AudioManager.STREAM_ALARM));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_audio_manager);

        LinearLayout adView = findViewById(R.id.adview);
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookBanner(this, adView);
        } else {
            AdsUtility.showAdMobBanner(this, adView);
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        info = findViewById(R.id.info);
        findViewById(R.id.normal).setOnClickListener(this);
        findViewById(R.id.vibrate).setOnClickListener(this);
        findViewById(R.id.silent).setOnClickListener(this);
        showAudio();
    }
}
