/*
 * Screen for looking up a country's dial code: every country in isdcodes.json is loaded once in
 * onCreate and offered as autocomplete suggestions. The search button hides the keyboard and
 * rejects empty input, then searchCountry looks the text up by case-insensitive name and shows the
 * dial code. A native ad is placed in its container on creation.
 */
package com.prisazo.callerlocation.appdata.countrydialcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.appdata.citydialcode.CityDataLoader;
import com.prisazo.callerlocation.appdata.citydialcode.IsdCode;
import com.prisazo.callerlocation.developers.AdsUtility;
import com.prisazo.callerlocation.developers.AdGateActivity;

import java.util.ArrayList;
import java.util.List;

public class MotgoApps_CountryDialcodeActivity extends AdGateActivity {

    /**
     * Filled once in onCreate and used only to build the suggestion names, since searchCountry
     * reloads the codes through findIsdByName.
     */
    private List<IsdCode> isdCodes = new ArrayList<>();
    private List<String> countryNames = new ArrayList<>();
    AutoCompleteTextView countryInput;
    LinearLayout codesLayout;
    TextView countryNameText, countryCodeText;
    /**
     * Text of the most recent search, kept after the input field is cleared.
     */
    public String searchText = "";
    public IsdCode selectedIsd;

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.motgoapps_activity_country_dial_code);

        LinearLayout nativeContainer = findViewById(R.id.native_ad_container);
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookNativeAd(this, nativeContainer);
        } else {
            AdsUtility.showAdMobNativeAd(this, nativeContainer);
        }

        countryInput = findViewById(R.id.search_isb);
        countryNameText = findViewById(R.id.tv_countryname);
        countryCodeText = findViewById(R.id.tv_country_code);
        codesLayout = findViewById(R.id.ll_codes);

        View btnSearch = findViewById(R.id.btn_search);

        // If isdcodes.json fails to parse, these lists stay empty or partial and the suggestions
        // match.
        isdCodes.addAll(CityDataLoader.loadIsdCodes(this));
        countryNames.addAll(CityDataLoader.getIsdNames(this, isdCodes));
        countryInput.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, countryNames));
        countryInput.setThreshold(1);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null current focus makes this throw. The catch lets the search run anyway.
                try {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }

                // Empty input stops here with a field error. Anything else is searched exactly as
                // typed, including surrounding spaces.
                if (countryInput.getText().toString().length() == 0) {
                    countryInput.setError("Please enter coutry name!");
                    countryInput.requestFocus();
                    return;
                }

                searchCountry();

            }
        });
    }

    @SuppressLint("WrongConstant")
    public void searchCountry() {

        searchText = countryInput.getText().toString();
        // Matches the whole typed text ignoring case, so "india" finds "India" but a partial name
        // finds nothing.
        selectedIsd = CityDataLoader.findIsdByName(this, searchText);
        if (selectedIsd != null) {

            countryInput.setText("");
            countryCodeText.setText(selectedIsd.getDialCode());
            // Shows the text as the user typed it rather than the stored name, so "india" is
            // displayed in lowercase.
            countryNameText.setText(searchText);

            codesLayout.setVisibility(View.VISIBLE);
        } else {
            // On a miss, the result area is not hidden and keeps the previous result.
            countryInput.setError("This country not found try another one!");
            countryInput.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the custom exit animation replaces the default one for this finish.
        applyExitTransition();
    }

    private void applyExitTransition() {
        this.overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
