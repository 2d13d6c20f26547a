/*
 * Shows a settings menu that opens one of four screens. onCreate shows a native ad and registers
 * this activity as the click listener of four layouts. onClick maps the clicked view's id to its
 * target activity and launches it through showAdThenLaunch.
 */
package com.prisazo.callerlocation.appdata.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

public class MotgoApps_SettingActivity extends AdGateActivity implements View.OnClickListener {

    private LinearLayout audioManagerLayout;
    private LinearLayout callerInfoLayout;
    private LinearLayout deviceInfoLayout;
    private LinearLayout systemUsageLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies exit1 and exit2 when this screen closes.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // Each listed id chooses one screen. An id not listed returns before showAdThenLaunch is
        // called, so nothing opens.
        switch (view.getId()) {
            case R.id.audioManager:
                intent = new Intent(this, MotgoApps_Audio_manager_activity.class);
                break;
            case R.id.callerInfo:
                intent = new Intent(this, MotgoApps_Caller_info_activity.class);
                break;
            case R.id.deviceInfo:
                intent = new Intent(this, MotgoApps_Device_info_activity.class);
                break;
            case R.id.system_usage:
                intent = new Intent(this, MotgoApps_System_usage_activity.class);
                break;
            default:
                return;
        }
        showAdThenLaunch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_setting);

        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        // Chooses the Facebook native ad when AdsUtility.adNetwork contains "Facebook", and the
        // AdMob one otherwise.
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookNativeAd(this, adContainer);
        } else {
            AdsUtility.showAdMobNativeAd(this, adContainer);
        }

        // Each layout's id matches a case in onClick. A layout registered here needs a matching
        // case there to open anything.
        this.callerInfoLayout = findViewById(R.id.callerInfo);
        this.callerInfoLayout.setOnClickListener(this);
        this.audioManagerLayout = findViewById(R.id.audioManager);
        this.audioManagerLayout.setOnClickListener(this);
        this.systemUsageLayout = findViewById(R.id.system_usage);
        this.systemUsageLayout.setOnClickListener(this);
        this.deviceInfoLayout = findViewById(R.id.deviceInfo);
        this.deviceInfoLayout.setOnClickListener(this);
    }
}
