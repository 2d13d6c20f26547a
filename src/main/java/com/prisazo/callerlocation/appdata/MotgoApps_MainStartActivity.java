/*
 * Home screen that shows a banner ad and routes nine image buttons to the app's feature screens.
 * On creation it loads its layout, places an ad banner chosen by the AdsUtility.adNetwork string,
 * and registers itself as the one click listener for every button. onClick maps the tapped view's
 * id to a target screen and passes the intent to showAdThenLaunch, inherited from AdGateActivity.
 * The back key is sent to the thank-you screen through launchActivity.
 */
package com.prisazo.callerlocation.appdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.appdata.bankinfo.MotgoApps_BankInfoActivity;
import com.prisazo.callerlocation.appdata.citydialcode.MotgoApps_CityDialCodeActivity;
import com.prisazo.callerlocation.appdata.countrydialcode.MotgoApps_CountryDialcodeActivity;
import com.prisazo.callerlocation.appdata.currentaddress.MotgoApps_CurrentAddressActivity;
import com.prisazo.callerlocation.appdata.numberlocator.MotgoApps_NumberLocatorActivity;
import com.prisazo.callerlocation.appdata.searchhistory.MotgoApps_SearchHistoryActivity;
import com.prisazo.callerlocation.appdata.setting.MotgoApps_SettingActivity;
import com.prisazo.callerlocation.appdata.simcardinfo.MotgoApps_SimCardInfoActivity;
import com.prisazo.callerlocation.appdata.ussdcode.MotgoApps_UssdCodeActivity;
import com.prisazo.callerlocation.developers.MotgoApps_ThankYouActivity;
import com.prisazo.callerlocation.developers.AdsUtility;
import com.prisazo.callerlocation.developers.AdGateActivity;

public class MotgoApps_MainStartActivity extends AdGateActivity implements View.OnClickListener {

    private ImageView settingButton;
    private ImageView numberLocationButton;
    private ImageView ussdCodeButton;
    private ImageView simCardButton;
    private ImageView locationInfoButton;
    private ImageView bankButton;
    private ImageView historyButton;
    private ImageView cityDialCodeButton;
    private ImageView countryDialCodeButton;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_ThankYouActivity.class);
        launchActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_start_main);

        // The banner goes into the adview container: a Facebook banner when adNetwork contains
        // "Facebook", otherwise an AdMob banner.
        LinearLayout linearLayout=findViewById(R.id.adview);
        if (AdsUtility.adNetwork.contains("Facebook"))
            AdsUtility.showFacebookBanner(MotgoApps_MainStartActivity.this,linearLayout);
        else
            AdsUtility.showAdMobBanner(MotgoApps_MainStartActivity.this,linearLayout);

        // The layout must contain all nine ids; if one is missing, findViewById returns null and
        // its setOnClickListener call below throws NullPointerException.
        settingButton = findViewById(R.id.setting);
        numberLocationButton = findViewById(R.id.numberLocation);
        ussdCodeButton = findViewById(R.id.ussdCode);
        simCardButton = findViewById(R.id.simcardInfo);
        locationInfoButton = findViewById(R.id.locationInfo);
        bankButton = findViewById(R.id.bank);
        historyButton = findViewById(R.id.history);
        cityDialCodeButton = findViewById(R.id.citydialcode);
        countryDialCodeButton = findViewById(R.id.countrydialcode);

        // Every button shares this activity as its listener, so onClick has to tell them apart by
        // view id.
        settingButton.setOnClickListener(this);
        numberLocationButton.setOnClickListener(this);
        ussdCodeButton.setOnClickListener(this);
        simCardButton.setOnClickListener(this);
        locationInfoButton.setOnClickListener(this);
        bankButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        cityDialCodeButton.setOnClickListener(this);
        countryDialCodeButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Only the listed ids build and launch an intent; a click from any other view leaves
        // intent null and does nothing.
        Intent intent = null;

        switch (view.getId()) {

            case R.id.numberLocation:
                intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_NumberLocatorActivity.class);
                showAdThenLaunch(intent);
                break;

            case R.id.ussdCode:
                intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_UssdCodeActivity.class);
                showAdThenLaunch(intent);
                break;

            case R.id.simcardInfo:
                intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_SimCardInfoActivity.class);
                showAdThenLaunch(intent);
                break;

            case R.id.locationInfo:
                // Any exception thrown while building or launching the current-address intent is
                // caught and dropped, so a failing tap has no visible effect.
                try{
                    intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_CurrentAddressActivity.class);
                    showAdThenLaunch(intent);
                }catch (Exception e){

                }
                break;

            case R.id.bank:
                intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_BankInfoActivity.class);
                showAdThenLaunch(intent);
                break;

            case R.id.history:
                intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_SearchHistoryActivity.class);
                showAdThenLaunch(intent);
                break;

            case R.id.setting:
                intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_SettingActivity.class);
                showAdThenLaunch(intent);
                break;

            case R.id.citydialcode:
                intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_CityDialCodeActivity.class);
                showAdThenLaunch(intent);
                break;

            case R.id.countrydialcode:
                intent = new Intent(MotgoApps_MainStartActivity.this, MotgoApps_CountryDialcodeActivity.class);
                showAdThenLaunch(intent);
                break;

        }

    }


}
