package adnetworks;

import android.content.Context;

/**
 * Stand-in for the ad networks' interstitial ad: it loads at once and, when shown, closes at once
 * so that the caller goes on. Like a real one, it is used up by showing.
 */
public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context, String unitId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show(Runnable onClosed) {
        loaded = false;
        onClosed.run();
    }
}
