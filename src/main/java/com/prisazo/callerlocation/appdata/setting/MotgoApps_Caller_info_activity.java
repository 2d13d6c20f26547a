/*
 * Fills one TextView with four telephony values: the line number, operator name, network country
 * code and roaming state. Each value goes through read(), so a missing permission or an empty
 * answer shows "Not available" on that line alone and does not stop the screen.
 */
package com.prisazo.callerlocation.appdata.setting;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

import java.util.concurrent.Callable;

/**
 * Shows what this phone presents as a caller: line number, network operator and country, roaming.
 */
public class MotgoApps_Caller_info_activity extends AdGateActivity {

    /**
     * The value, or "Not available" when it is empty or cannot be read (e.g. SecurityException
     * without the phone permission).
     */
    private static String read(Callable<String> value) {
        // Any exception from the Callable maps to the same placeholder, not only
        // SecurityException.
        try {
            String text = value.call();
            return text == null || text.isEmpty() ? "Not available" : text;
        } catch (Exception e) {
            return "Not available";
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_caller_info);

        // The banner slot is filled first, using the same network test as the other screens.
        LinearLayout adView = findViewById(R.id.adview);
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookBanner(this, adView);
        } else {
            AdsUtility.showAdMobBanner(this, adView);
        }

        // The roaming lambda always yields "Yes" or "No", so that line shows "Not available" only
        // when the call throws.
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        ((TextView) findViewById(R.id.info)).setText("Line number: " + read(telephony::getLine1Number)
                + "\nNetwork operator: " + read(telephony::getNetworkOperatorName)
                + "\nNetwork country: " + read(telephony::getNetworkCountryIso)
                + "\nRoaming: " + read(() -> telephony.isNetworkRoaming() ? "Yes" : "No"));
    }
}
