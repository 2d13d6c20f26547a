/*
 * Checks the typed number, appends it to the stored search history and opens
 * MotgoApps_TrackerHistoryDetails through showAdThenLaunch, so the interstitial may come first.
 * The history is read, extended and written back on every search, so a number typed twice is
 * stored twice.
 */
package com.prisazo.callerlocation.appdata.numberlocator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.appdata.searchhistory.HistoryStore;
import com.prisazo.callerlocation.appdata.searchhistory.MotgoApps_TrackerHistoryDetails;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

import java.util.ArrayList;

/**
 * Saves the typed number to the search history and opens the details screen for it.
 */
public class MotgoApps_NumberLocatorActivity extends AdGateActivity {

    /**
     * Held as a field so the click listener reads the text current at click time.
     */
    EditText numberInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_number_locator);

        LinearLayout adView = findViewById(R.id.adview);
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookBanner(this, adView);
        } else {
            AdsUtility.showAdMobBanner(this, adView);
        }

        numberInput = findViewById(R.id.edtNumber);
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = numberInput.getText().toString();
                // Empty input shows an inline error and keeps focus on the field; nothing is saved
                // or opened.
                if (num.length() == 0) {
                    numberInput.setError("Please enter number!");
                    numberInput.requestFocus();
                    return;
                }

                // The whole list is loaded, the new number is added at its end, and the list is
                // saved back before the next screen is started.
                HistoryStore historyStore = new HistoryStore();
                ArrayList<String> history = historyStore.loadHistory(MotgoApps_NumberLocatorActivity.this);
                history.add(num);
                historyStore.saveHistory(MotgoApps_NumberLocatorActivity.this, history);

                // The same extras as a history row tap: the first four characters and the number
                // as typed.
                Intent intent = new Intent(MotgoApps_NumberLocatorActivity.this, MotgoApps_TrackerHistoryDetails.class);
                // Math.min keeps substring in range for short input: "98765" gives "9876", and
                // "12" stays "12".
                intent.putExtra("number", num.substring(0, Math.min(4, num.length())));
                intent.putExtra("original", num);
                showAdThenLaunch(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }
}
