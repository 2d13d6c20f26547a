/*
 * Every screen subclass registers a connectivity receiver in onCreate and unregisters it in
 * onDestroy, so the receiver lives exactly as long as the screen. showAdThenLaunch uses the static
 * counter and interstitial held in AdsUtility, which all screens share. launchActivity is the one
 * place where the next screen starts.
 */
package com.prisazo.callerlocation.developers;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import adnetworks.InterstitialAd;

/**
 * Base of every screen: opens the next screen, showing the interstitial first on its turn, and
 * listens for connectivity changes so that the ad config is fetched.
 */
public class AdGateActivity extends AppCompatActivity {

    private final MotgoApps_NetworkChangeReceiver networkChangeReceiver = new MotgoApps_NetworkChangeReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * The interstitial's turn is every third launch counted from skipInterstitial's reset to 0.
     * The screen opens when the interstitial closes, and the next one is loaded then.
     */
    public void showAdThenLaunch(final Intent intent) {
        // The counter is read before the increment, so counts 0, 3 and 6 are turns: after a reset,
        // the 1st, 4th and 7th launches can show the ad.
        boolean turn = AdsUtility.skipInterstitial % 3 == 0;
        AdsUtility.skipInterstitial++;
        InterstitialAd interstitial = AdsUtility.facebookInterstitial;
        // A turn with no loaded ad is lost, because the counter has already moved on; the next
        // chance comes three launches later.
        if (turn && interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show(() -> {
                launchActivity(intent);
                AdsUtility.loadFacebookInterstitial(this);
            });
        } else {
            launchActivity(intent);
        }
    }
}
