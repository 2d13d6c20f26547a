/*
 * Shows a full-screen splash and, if the device is online, moves on to MotgoApps_StartingActivity
 * after a 4.5-second delay. If it is offline at start, or the ad network is "None" after the
 * delay, it shows an indefinite snackbar. The snackbar's Retry action checks connectivity again
 * and, if online, opens the starting screen after another 4.5 seconds. All delayed work goes
 * through one main-thread Handler created in onCreate.
 */
package com.prisazo.callerlocation.developers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.callerlocation.R;
import com.google.android.material.snackbar.Snackbar;

public class MotgoApps_SplashScreen extends AdGateActivity {

    private void openStartingActivity() {
        Intent mainIntent = new Intent(MotgoApps_SplashScreen.this, MotgoApps_StartingActivity.class);
        launchActivity(mainIntent);
    }



    /**
     * Runs after the first delay, by which time the network receiver may have filled in adNetwork;
     * only the value "None" holds the user on this screen.
     */
    private void navigateAfterSplash(Handler handler) {
        if(!AdsUtility.adNetwork.equals("None")){
            Intent mainIntent = new Intent(MotgoApps_SplashScreen.this, MotgoApps_StartingActivity.class);
            launchActivity(mainIntent);
        }
        else {
            showConnectionSnackbar(handler);
        }
    }

    /**
     * On the retry path adNetwork is not checked, so once the device is online the user proceeds
     * even if the network is still "None".
     */
    private void checkConnectionAndProceed(Handler handler, View view) {
        if (AdsUtility.isNetworkConnected(this)) {
            handler.postDelayed(() -> {
                openStartingActivity();
            }, 4500);
        } else {
            Toast.makeText(this, "Cannot connect to Internet!", Toast.LENGTH_SHORT).show();
            showConnectionSnackbar(handler);
        }
    }

    private void showConnectionSnackbar(Handler handler) {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.rl_main), "Please check your internet connection!", Snackbar.LENGTH_INDEFINITE);
        // Tapping Retry dismisses this snackbar; an offline retry shows a fresh one, so the user
        // can retry without limit.
        snackbar.setAction("Retry", view -> checkConnectionAndProceed(handler, view));

        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        // R.id.snackbar_text is the Material library's id for the snackbar's message view.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // Closes this task rather than returning to whatever launched the splash.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.motgoapps_activity_splash_screen);

        final Handler handler = new Handler(getMainLooper());

        if (AdsUtility.isNetworkConnected(this)) {
            handler.postDelayed(() -> {
                navigateAfterSplash(handler);
            }, 4500);
        } else {
            showConnectionSnackbar(handler);
        }
    }
}
