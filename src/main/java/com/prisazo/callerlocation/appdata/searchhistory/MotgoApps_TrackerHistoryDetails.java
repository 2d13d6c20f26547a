/*
 * Shows the location and provider for one number from the history. onCreate shows a native ad,
 * displays the "original" intent extra and passes it, with spaces removed, to showLocation.
 * showLocation cuts the number to ten characters and searches the text of the data5.txt asset for
 * its first five characters. If there is no match, it searches data4.txt for the first four. It
 * then parses the text after the match with CallerInfo and fills the two labels. readAsset
 * supplies each asset as one string.
 */
package com.prisazo.callerlocation.appdata.searchhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.appdata.numberlocator.CallerInfo;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MotgoApps_TrackerHistoryDetails extends AdGateActivity implements View.OnClickListener {

    TextView numberText, stateText, providerText;
    String number;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_tracker_track_details);

        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookNativeAd(this, nativeAdContainer);
        } else {
            AdsUtility.showAdMobNativeAd(this, nativeAdContainer);
        }

        numberText = findViewById(R.id.txtNumber);
        stateText = findViewById(R.id.txtState);
        providerText = findViewById(R.id.txtProvider);

        number=getIntent().getStringExtra("original");


        numberText.setText(number);
        showLocation(number.replace(" ", ""), this, stateText, providerText);
    }

    /**
     * Returns the whole asset with its lines joined by '\n' and no newline at the end, so the
     * lines "a" and "b" give "a\nb". An IOException while opening or reading makes it return null;
     * errors while closing are ignored.
     */
    private String readAsset(Context context, String fileName) {
        BufferedReader openedReader = null;

        String result;
        try {
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            openedReader = reader;
            String line = reader.readLine();

            boolean first;
            for (first = true; line != null; line = reader.readLine()) {
                if (first) {
                    first = false;
                } else {
                    builder.append('\n');
                }

                builder.append(line);
            }

            result = builder.toString();

            try {
                reader.close();
            } catch (IOException closeError) {
            }

            return result;
        } catch (IOException readError) {

            result = null;

        } finally {
            if (openedReader != null) {
                try {
                    openedReader.close();
                } catch (IOException closeError) {
                }
            }
        }

        return result;
    }

    private void showLocation(String number, MotgoApps_TrackerHistoryDetails activity, TextView stateText, TextView providerText) {

        // Keep only the last ten digits of longer numbers
        if (number.length() == 11) {
            number = number.substring(1, 11);
        }
        // For example, "919876543210" has 12 characters and becomes "9876543210". Lengths of 10 or
        // less, and lengths over 13, pass through unchanged.
        if (number.length() == 12) {
            number = number.substring(2, 12);
        }
        if (number.length() == 13) {
            number = number.substring(3, 13);
        }

        CallerInfo callerInfo = new CallerInfo();

        // A length above five keeps both prefix substrings below in range. Shorter input shows
        // "Unknown Location" and leaves the labels as they are.
        if (number != null && number.length() > 5) {

            int index5 = 0;
            int index4 = 0;

            String number5 = number.substring(0, 5);
            String number4 = number.substring(0, 4);

            String data5 = readAsset(activity, "data5.txt");
            String data4 = readAsset(activity, "data4.txt");

            // The five-character prefix is tried first, so a match in data5 wins over any match in
            // data4.
            index5 = data5.indexOf(number5);

            String info;

            if (index5 == -1) {
                index4 = data4.indexOf(number4);
                if (index4 == -1) {
                    Toast.makeText(this, "Unknown Location", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The parsed text starts past the matched prefix. From a data4 match it starts 5
                // characters on, and from a data5 match 6 characters on. It ends 100 characters
                // after the start of the match, so the parser gets 95 or 94 characters.
                info = data4.substring(index4 + 5, index4 + 100);
            } else {
                info = data5.substring(index5 + 6, index5 + 100);
            }

            String availableProviderText = callerInfo.parse(info).number;
            String availableStateText = callerInfo.parse(info).location;

            // The labels are filled only when both parsed values have at least two characters.
            // Otherwise they keep their current text and no message appears.
            if (availableProviderText.length() >= 2 && availableStateText.length() >= 2) {
                stateText.setText(callerInfo.parse(info).location);
                providerText.setText(callerInfo.parse(info).number);
            }
        } else {
            Toast.makeText(this, "Unknown Location", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onClick(View v) {
    }
}
