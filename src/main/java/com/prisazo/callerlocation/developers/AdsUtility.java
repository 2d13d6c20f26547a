/*
 * Holds static ad settings that all screens share: which network to use and the unit ids for
 * banners, natives and interstitials, which the ad-config fetch fills in. All four show methods go
 * through showAd, which replaces whatever the slot holds with a new AdView of the given kind and
 * id. loadFacebookInterstitial replaces the interstitial that AdGateActivity shows.
 */
package com.prisazo.callerlocation.developers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;

import adnetworks.AdView;
import adnetworks.InterstitialAd;

/**
 * Ad settings that the ad-config fetch fills in, and the calls that put the ad networks' ads on
 * screen.
 */
public class AdsUtility {

    /**
     * The receiver's fetch flag: true until a fetch starts, and again after the connection drops.
     */
    public static boolean adsEnabled = true;
    /**
     * "Facebook…" picks Facebook ads, "None" holds the splash, any other value picks AdMob.
     */
    public static String adNetwork = "AdMob";
    /**
     * Launches since the starting screen reset it to 0; every third one shows the interstitial.
     */
    public static int skipInterstitial;

    /**
     * Filled by the ad-config fetch; a screen that opens before that builds its AdView with the id
     * held at that moment.
     */
    public static String adMobBannerUnitId = "";
    public static String facebookBannerId = "";
    public static String adMobInterstitialUnitId = "";
    public static String facebookInterstitialId = "";
    public static String adMobNativeUnitId = "";
    public static String facebookNativeId = "";

    /**
     * Package-private so AdGateActivity can read it; it stays null until loadFacebookInterstitial
     * first runs.
     */
    static InterstitialAd facebookInterstitial;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // False both when there is no active network and when the active one is not connected.
        return network != null && network.isConnected();
    }

    public static void showAdMobBanner(Activity activity, LinearLayout slot) {
        showAd(activity, slot, "AdMob banner", adMobBannerUnitId);
    }

    public static void showFacebookBanner(Activity activity, LinearLayout slot) {
        showAd(activity, slot, "Facebook banner", facebookBannerId);
    }

    public static void showAdMobNativeAd(Activity activity, LinearLayout slot) {
        showAd(activity, slot, "AdMob native", adMobNativeUnitId);
    }

    public static void showFacebookNativeAd(Activity activity, LinearLayout slot) {
        showAd(activity, slot, "Facebook native", facebookNativeId);
    }

    private static void showAd(Activity activity, LinearLayout slot, String kind, String unitId) {
        // Clearing first keeps a single ad in the slot when a screen shows an ad again.
        slot.removeAllViews();
        slot.addView(new AdView(activity, kind, unitId));
    }

    public static void loadFacebookInterstitial(Context context) {
        // A new object on each call, so the previous interstitial is dropped whether or not it had
        // loaded.
        facebookInterstitial = new InterstitialAd(context, facebookInterstitialId);
        facebookInterstitial.loadAd();
    }
}
