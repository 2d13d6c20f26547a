/*
 * Reads the SIM state, the SIM operator's name and code, the SIM country and the phone type once
 * in onCreate, and writes each into its own TextView. The state and the phone type become words by
 * using the returned integer as an array index. Nothing refreshes later, so a SIM change shows
 * only when onCreate runs again.
 */
package com.prisazo.callerlocation.appdata.simcardinfo;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

/**
 * Shows the SIM's state, operator, country and the phone type, read from TelephonyManager.
 */
public class MotgoApps_SimCardInfoActivity extends AdGateActivity {

    // Indexed by TelephonyManager.SIM_STATE_* (0 UNKNOWN to 9 CARD_RESTRICTED).
    private static final String[] SIM_STATES = {"Unknown", "Absent", "PIN required", "PUK required",
            "Network locked", "Ready", "Not ready", "Disabled", "Card error", "Card restricted"};
    // Indexed by TelephonyManager.PHONE_TYPE_* (0 NONE to 3 SIP).
    private static final String[] PHONE_TYPES = {"None", "GSM", "CDMA", "SIP"};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_sim_card_info);

        LinearLayout adLay = findViewById(R.id.adview);
        // The banner slot is filled first, using the same network test as the other screens.
        if (AdsUtility.adNetwork.contains("Facebook"))
            AdsUtility.showFacebookBanner(this, adLay);
        else
            AdsUtility.showAdMobBanner(this, adLay);

        // getSimOperator gives the operator's numeric MCC plus MNC string, which is shown
        // unchanged in tv_operator_code.
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        ((TextView) findViewById(R.id.tv_sim_state)).setText(SIM_STATES[tm.getSimState()]);
        ((TextView) findViewById(R.id.tv_operator_name)).setText(tm.getSimOperatorName());
        ((TextView) findViewById(R.id.tv_operator_code)).setText(tm.getSimOperator());
        ((TextView) findViewById(R.id.tv_sim_country)).setText(tm.getSimCountryIso());
        ((TextView) findViewById(R.id.tv_phone_type)).setText(PHONE_TYPES[tm.getPhoneType()]);
    }
}
