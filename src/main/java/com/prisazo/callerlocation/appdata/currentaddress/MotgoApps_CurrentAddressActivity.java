/*
 * Shows the device's current coordinates and the street address, city, state and country that the
 * platform Geocoder finds for them, under a banner ad chosen by the configured ad network.
 * onCreate builds the screen and wires the refresh icon. Both onResume and a refresh click check
 * location permission and then isGpsEnabled before calling fetchLocation. fetchLocation stores the
 * reading in the latitude and longitude fields and retries every 700 ms while latitude is still
 * 0.0. After that, updateAddress reverse-geocodes those two fields into the text views.
 */
package com.prisazo.callerlocation.appdata.currentaddress;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MotgoApps_CurrentAddressActivity extends AdGateActivity {

    /**
     * Holds the last coordinates read by fetchLocation; updateAddress reads these fields instead
     * of taking parameters, and a latitude of 0.0 is treated as no fix yet.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    private TextView latitudeText;
    TextView longitudeText;
    TextView addressLineText;
    TextView cityText;
    private TextView stateText;
    private TextView countryText;
    ImageView refreshButton;  //Refresh button view
    /**
     * Never reset, so after the first request from onResume, only the refresh button asks for
     * permission again.
     */
    private boolean permissionAsked;

    //Update Address line, City, State and Country Name
    private void updateAddress() {
        List<Address> addresses = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        try {
            // Asks for at most one result; on IOException, addresses stays null and the method
            // leaves every view unchanged.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }


        /*------- To get city name from coordinates -------- */
        if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0) {

            //Address
            String addressLine = addresses.get(0).getAddressLine(0);
            //City
            String localityName = addresses.get(0).getLocality();
            //State
            String adminArea = addresses.get(0).getAdminArea();
            //Country Name
            String countryName = addresses.get(0).getCountryName();

            //get Latitude
            latitudeText.setText(""+latitude);
            //get Longitude
            longitudeText.setText(""+longitude);
            //get Address-Line
            if(addressLine != null){
                // Each field is written only when non-null, so a missing locality, state or
                // country keeps what the view showed before instead of blanking it. The
                // coordinates above are written whenever the first address line is non-empty.
                addressLineText.setText(addressLine);
            }
            //get City
            if(localityName != null){
                cityText.setText(localityName);
            }
            //get State
            if(adminArea != null){
                stateText.setText(adminArea);
            }
            //get Country
            if(countryName != null){
                countryText.setText(countryName);
            }
        }

    }

    //method for Check location Permission
    private boolean hasLocationPermission() {
        // Both fine and coarse location must be granted; if only coarse is granted, this returns
        // false and the screen keeps requesting instead of fetching.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    //get View Id
    private void initViews() {
        latitudeText = findViewById(R.id.latitude);
        longitudeText = findViewById(R.id.longitude);
        addressLineText = findViewById(R.id.fieldAddressLine);
        cityText = findViewById(R.id.fieldCity);
        stateText = findViewById(R.id.fieldState);
        countryText = findViewById(R.id.fieldCountry);

    }

    //method for request Location Permission
    private void requestLocationPermission() {
        // Request code 200 is not checked in this class. The fetch after a grant comes from
        // onResume running again once the system dialog closes.
        ActivityCompat.requestPermissions(MotgoApps_CurrentAddressActivity.this, new
                String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
    }


    // Override on Back Press function which is used for with Exit Animation
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Runs after onBackPressed, so the custom exit animation replaces the default one for the
        // finishing activity.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
        return true;
    }

    //Override onCreate functionality
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.motgoapps_activity_current_address);

        LinearLayout adLay = findViewById(R.id.adview);
        // Substring match on the configured network name: any value containing Facebook gets the
        // Facebook banner, and every other value falls back to AdMob.
        if(AdsUtility.adNetwork.contains("Facebook")){
            AdsUtility.showFacebookBanner(this,adLay);
        }else{
            AdsUtility.showAdMobBanner(this,adLay);
        }

        refreshButton = findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View view) {

                // Unlike onResume, a click skips the internet check and requests permission every
                // time it is missing, even after an earlier denial.
                if(hasLocationPermission()) {
                    if (isGpsEnabled())
                        fetchLocation();
                }else {
                    requestLocationPermission();
                }

            }
        });

        // Views must be bound before any fetch, since updateAddress writes to them; the first
        // fetch comes from onResume, which runs after onCreate.
        initViews();
    }

    public void fetchLocation() {
        LocationHelper locationHelper = new LocationHelper(this);

        // If the helper cannot give a location or is not ready, nothing is shown or rescheduled,
        // and the user must press refresh or return to the screen.
        if (locationHelper.canGetLocation() && locationHelper.isLocationReady()) {
            // read current latitude & longitude
            latitude = locationHelper.getLatitude();
            longitude = locationHelper.getLongitude();
            // Only latitude is tested for a missing fix. Each retry builds a new LocationHelper
            // and has no limit, so polling continues until a non-zero latitude arrives or the
            // helper stops reporting ready. The Handler uses the calling thread's looper, here the
            // main thread, so the retry and the later view updates run on the UI thread.
            if (latitude == 0.0) {
                // after 700 ms call fetchLocation method again
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MotgoApps_CurrentAddressActivity.this.fetchLocation();
                    }
                }, 700L);
            } else {
                updateAddress();
            }
        }
    }

    //method for check Gps is enabled or not
    public boolean isGpsEnabled() {
        // Returns true only when both the GPS and network providers are on. If either is off, a
        // dialog offering the location settings screen is shown and false is returned; for
        // example, GPS on and network off takes the second branch.
        boolean gpsEnabled = false;

        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        // getting GPS status
        try {
            // Exceptions from isProviderEnabled are swallowed and leave the flag false, which
            // counts as that provider being off.
            isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        // getting network status
        try {
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        if (!isGPSEnabled && !isNetworkEnabled) {
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog.setMessage("GPS is disabled. Would you like to enable it?");
            dialog.setPositiveButton("Enable", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings; on return, onResume runs again and
                    // re-checks both providers.
                    startActivity(intent);
                }
            });
            dialog.setNegativeButton(this.getString(
                    R.string.cancel),
                    new DialogInterface.OnClickListener() {

                        // Cancel only dismisses the dialog, so no location is read until the next
                        // resume or refresh.
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialog.show();
        } else if (!isGPSEnabled || !isNetworkEnabled) {
            // Same dialog as above, reached when exactly one of the two providers is off.
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog.setMessage("GPS is disabled. Would you like to enable it?");
            dialog.setPositiveButton("Enable", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.setNegativeButton(this.getString(
                    R.string.cancel),
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialog.show();
        } else {
            gpsEnabled = true;
        }

        return gpsEnabled;
    }

    //Override onResume functionality
    @Override
    public void onResume() {
        super.onResume();
        if(hasLocationPermission()) {
            // The internet check applies only on resume; with no connection, a toast is shown and
            // no location is read.
            if(AdsUtility.isNetworkConnected(this)){
                if (isGpsEnabled()) {
                    fetchLocation();
                }
            }else{
                Toast.makeText(this,"Check your internet connection!!",Toast.LENGTH_SHORT).show();
            }
        }else if (!permissionAsked) {
            // The permission dialog pauses this activity, so resumes ask only once; after a denial
            // the refresh button asks again.
            permissionAsked = true;
            requestLocationPermission();
        }
    }

    //Override on Start functionality
    @Override
    public void onStart() {
        super.onStart();
    }
}
