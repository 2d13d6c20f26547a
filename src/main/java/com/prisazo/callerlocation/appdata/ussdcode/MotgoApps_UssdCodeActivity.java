/*
 * Shows a grid of carrier cards under an ad banner and, when a card is tapped, opens the code-list
 * screen through the ad gate inherited from AdGateActivity. The grid adapter calls back into this
 * activity on a tap. It also writes the tapped index into the static selectedNetwork, which the
 * list screen reads in its own onCreate to choose which carrier's codes to load.
 */
package com.prisazo.callerlocation.appdata.ussdcode;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

public class MotgoApps_UssdCodeActivity extends AdGateActivity implements SimGridAdapter.OnSimSelectedListener {


    private GridView gridView;
    /**
     * Index of the tapped carrier as a decimal string, "0" to "8". It is static so the next
     * activity can read it without an Intent extra, and it starts at "0".
     */
    public static String selectedNetwork="0";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.motgoapps_activity_ussd_code);
        LinearLayout bannerLayout = findViewById(R.id.adview);
        // Any adNetwork value containing "Facebook" picks that banner; every other value,
        // including "None", falls to the AdMob banner.
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookBanner(this, bannerLayout);
        } else {
            AdsUtility.showAdMobBanner(this, bannerLayout);
        }

        gridView = findViewById(R.id.myGrid);
        // Passes this twice: as the Context, which the adapter casts to Activity to inflate cells,
        // and as the tap listener.
        gridView.setAdapter(new SimGridAdapter(this, this));
        gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);

    }

    @Override
    public void onSimSelected() {
        Intent intent= new Intent(MotgoApps_UssdCodeActivity.this,MotgoApps_UssdInformation.class);
        showAdThenLaunch(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


    }
}
