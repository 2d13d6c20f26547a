/*
 * Loads a bundled JSON asset of carrier codes and picks the array for the carrier index stored in
 * MotgoApps_UssdCodeActivity.selectedNetwork. It then lists each entry's name and code through an
 * adapter whose buttons open the dialer. All parsing happens once in onCreate on the main thread,
 * and any failure leaves the list with whatever entries were added before it.
 */
package com.prisazo.callerlocation.appdata.ussdcode;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MotgoApps_UssdInformation extends AdGateActivity {
    /**
     * Backing list shared by reference with the adapter; it is filled in onCreate before the
     * adapter is set.
     */
    ArrayList<UssdCode> codes = new ArrayList<>();
    public ListView listView;

    public UssdCodeAdapter adapter;


    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. Returns
     * null if opening or reading throws an IOException.
     */
    public String readCodesJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("all_ussd_codes.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.motgoapps_activity_ussd_information);
        LinearLayout bannerLayout = findViewById(R.id.adview);
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookBanner(this, bannerLayout);
        } else {
            AdsUtility.showAdMobBanner(this, bannerLayout);
        }

        listView = findViewById(R.id.ll_view);

        // A null result here makes the JSONObject constructor throw, and the catch below swallows
        // it, so the screen shows an empty list.
        String resp = readCodesJson();

        try {
            JSONObject jsonObject = new JSONObject(resp);
            JSONArray services = null;

            // Maps the index string to a top-level key of the asset, from "0" Airtel through "8"
            // VI, in the same order as SimGridAdapter.simNames. For example, a tap on the seventh
            // card stores "6" and reads the "BSNL" array; only the index decides the key, so the
            // grid's display spelling does not matter. Any other value leaves services null, and
            // services.length() then throws into the catch.
            if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("0")) {
                services = jsonObject.getJSONArray("Airtel");

            }
            else if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("1")) {
                services = jsonObject.getJSONArray("Aircel");

            }
            else if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("2")) {
                services = jsonObject.getJSONArray("Idea");

            }
            else if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("3")) {
                services = jsonObject.getJSONArray("Vodafone");

            }
            else if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("4")) {
                services = jsonObject.getJSONArray("Telenor");

            }
            else if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("5")) {
                services = jsonObject.getJSONArray("Tata Docomo");

            }
            else if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("6")) {
                services = jsonObject.getJSONArray("BSNL");

            }
            else if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("7")) {
                services = jsonObject.getJSONArray("Reliance");

            }
            else if (MotgoApps_UssdCodeActivity.selectedNetwork.equals("8")) {
                services = jsonObject.getJSONArray("VI");

            }

            // Each element must be an object with string fields "name" and "code". getString
            // throws on a missing field, which ends the loop but keeps the entries already added.
            for (int i = 0; i < services.length(); i++) {
                String name = services.getJSONObject(i).getString("name");
                String code = services.getJSONObject(i).getString("code");
                codes.add(new UssdCode(name, code));
            }


        } catch (Exception e) {
        }


        // The adapter is created even after a failure, so the ListView always gets one, possibly
        // over an empty list.
        adapter = new UssdCodeAdapter(this, codes);
        listView.setAdapter(adapter);

    }
}
