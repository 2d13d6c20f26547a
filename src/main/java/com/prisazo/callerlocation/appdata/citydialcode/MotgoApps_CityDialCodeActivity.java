/*
 * Screen for looking up a city's dial code: the user picks a country in a spinner and types a city
 * name with autocomplete. Each country selection reloads that country's asset file into the shared
 * cities and cityNames lists, which back both the suggestions and the search. The search button
 * rejects empty input, then searchCity matches the text against the loaded list and fills the
 * result views.
 */
package com.prisazo.callerlocation.appdata.citydialcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdsUtility;
import com.prisazo.callerlocation.developers.AdGateActivity;

import java.util.ArrayList;
import java.util.List;

public class MotgoApps_CityDialCodeActivity
        extends AdGateActivity {

    /**
     * cities is used for lookup in searchCity and, through cityNames, for the suggestions.
     * loadCities always clears and refills the two lists together.
     */
    private List<City> cities = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    public City selectedCity;

    AutoCompleteTextView cityInput;
    LinearLayout codesLayout;
    TextView cityNameText, cityCodeText;
    AppCompatSpinner countrySpinner;

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.motgoapps_activity_city_dial_code);

        LinearLayout nativeContainer = findViewById(R.id.native_ad_container);
        // Any adNetwork value containing "Facebook" uses the Facebook helper. Every other value
        // falls back to AdMob.
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookNativeAd(this, nativeContainer);
        } else {
            AdsUtility.showAdMobNativeAd(this, nativeContainer);
        }

        cityNameText = findViewById(R.id.tv_cityname);
        cityCodeText = findViewById(R.id.tv_city_code);
        codesLayout = findViewById(R.id.ll_codes);
        countrySpinner = findViewById(R.id.sp_country);
        cityInput = findViewById(R.id.actext_namaprov);

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getCurrentFocus() returns null when no view has focus. The exception that causes
                // is swallowed, so the search still runs.
                try {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }

                // Empty input shows a field error and stops here. Whitespace-only text is passed
                // on to searchCity unchanged.
                if (cityInput.getText().toString().length() == 0) {

                    cityInput.setError("Please enter city name!");
                    cityInput.requestFocus();
                    return;
                }
                searchCity();
            }
        });

        // The list is loaded once here, so suggestions exist before the listener below is
        // attached. Later selections reload it.
        countrySpinner.setSelection(0);
        loadCities();

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadCities();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // The selected country names the asset file holding its city list
    @SuppressLint("ResourceType")
    public void loadCities() {

        // Clearing first keeps cities from two countries from mixing. If the file fails to load,
        // both lists end up empty and every search reports not found.
        cityNames.clear();
        cities.clear();
        cities.addAll(CityDataLoader.loadCities(this, countrySpinner.getSelectedItem().toString().toLowerCase() + ".json"));
        cityNames.addAll(CityDataLoader.getCityNames(this, cities));

        cityInput.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cityNames));
        // Suggestions appear after a single typed character.
        cityInput.setThreshold(1);
    }

    @SuppressLint("WrongConstant")
    public void searchCity() {

        String cityName = cityInput.getText().toString();
        String country = countrySpinner.getSelectedItem().toString();

        selectedCity = CityDataLoader.findCity(cities, cityName);
        // On a hit, the input is cleared and the stored name is shown, so its casing follows the
        // data rather than the typing. On a miss, the result area keeps whatever it showed before.
        if (selectedCity != null) {

            cityInput.setText("");
            cityCodeText.setText(selectedCity.getCode());
            cityNameText.setText(selectedCity.getCityName());

            codesLayout.setVisibility(View.VISIBLE);
        } else {
            cityInput.setError("This city not found try another one!");
            cityInput.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the exit animation applies to the finish that the back press
        // triggers.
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
