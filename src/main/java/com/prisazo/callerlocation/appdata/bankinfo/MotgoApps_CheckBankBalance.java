/*
 * Displays the bank passed in the launching intent: its name, and the drawable whose resource name
 * is the "image" extra. The enquiry button places a call at once with ACTION_CALL to the "enquiry"
 * number. The customer-care button only opens the dialer with the "customer" number filled in. A
 * banner goes into the adview slot first, chosen by AdsUtility.adNetwork.
 */
package com.prisazo.callerlocation.appdata.bankinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

/**
 * Shows the chosen bank and offers its balance-enquiry call and its customer-care number.
 */
public class MotgoApps_CheckBankBalance extends AdGateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_check_bank_balance);

        LinearLayout linearLayout = findViewById(R.id.adview);
        if (AdsUtility.adNetwork.contains("Facebook"))
            AdsUtility.showFacebookBanner(this, linearLayout);
        else
            AdsUtility.showAdMobBanner(this, linearLayout);

        // In the image lookup below, getIdentifier returns 0 when no drawable has that name.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.bankName)).setText(intent.getStringExtra("bankName"));
        ((ImageView) findViewById(R.id.bankImage)).setImageResource(
                getResources().getIdentifier(intent.getStringExtra("image"), "drawable", getPackageName()));

        // CALL_PHONE is asked for on the starting screen.
        findViewById(R.id.btnEnquiry).setOnClickListener(view -> startActivity(
                new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + intent.getStringExtra("enquiry")))));
        findViewById(R.id.btnCustomerCare).setOnClickListener(view -> startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + intent.getStringExtra("customer")))));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the exit animation pair as back navigation finishes this screen.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }
}
