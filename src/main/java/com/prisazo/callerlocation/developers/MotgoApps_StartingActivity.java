/*
 * Runs the home screen shown after the splash: a native ad, an endlessly flashing start button,
 * and buttons to rate, share, open the privacy page and see the developer's other apps. On API 23
 * and later it asks at creation for every listed runtime permission not yet granted. On resume it
 * opens the system write-settings screen once per instance when that grant is absent. Start goes
 * through the inherited ad gate to MotgoApps_MainStartActivity, and back goes to
 * MotgoApps_ThankYouActivity instead of leaving. Both store buttons try the store app first and
 * fall back to the web page.
 */
package com.prisazo.callerlocation.developers;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.appdata.MotgoApps_MainStartActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class MotgoApps_StartingActivity extends AdGateActivity {
    private ImageView btnStart,btnRate,btnShare,btnPrivacy,btnMore;
    /**
     * Per-instance guard used by onResume; a recreated activity starts with it false again, so the
     * settings screen can open once more.
     */
    private boolean writeSettingsAsked;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.motgoapps_activity_starting);
        AdsUtility.skipInterstitial=0;

        LinearLayout nativeContainer = findViewById(R.id.native_ad_container);
        // Same ad choice as the other screens: a "Facebook" substring picks that native ad, and
        // anything else uses AdMob.
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookNativeAd(this, nativeContainer);
        } else {
            AdsUtility.showAdMobNativeAd(this, nativeContainer);
        }

        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestRequiredPermissions();

        }
        // Get the widgets reference from XML layout
        btnStart = findViewById(R.id.gb_start);
        btnRate = findViewById(R.id.gb_rate);
        btnShare = findViewById(R.id.gb_share);
        btnPrivacy = findViewById(R.id.gb_privacy);
        btnMore = findViewById(R.id.gb_more);


        // Posting to the main looper starts the animation after onCreate returns rather than
        // inside it.
        Handler handler = new Handler(getMainLooper());
        handler.post(() -> {
            playButtonAnimation();
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(MotgoApps_StartingActivity.this, MotgoApps_MainStartActivity.class);
                showAdThenLaunch(myIntent);
                // overridePendingTransition takes effect only right after a startActivity or
                // finish call; here it follows showAdThenLaunch, and AdGateActivity decides when
                // that call launches.
                overridePendingTransition(R.anim.enter1, R.anim.enter2);
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_DOCUMENT with MULTIPLE_TASK puts the store in its own task, and NO_HISTORY
                // keeps it from staying in the back stack once the user leaves it.
                myApp.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    startActivity(myApp);
                    overridePendingTransition(R.anim.enter1, R.anim.enter2);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    overridePendingTransition(R.anim.enter1, R.anim.enter2);
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure while building or starting the chooser is swallowed, so the tap then
                // does nothing.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = "\nLet me recommend you this application\n\n";
                    // The link names the package as a literal rather than reading getPackageName()
                    // as the rate button does.
                    shareBody += "https://play.google.com/store/apps/details?id=com.prisazo.callerlocation" + "\n";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // createChooser makes the system show the app picker every time instead of
                    // reusing a default sharing app.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });

        btnPrivacy.setOnClickListener(view -> openPrivacyPolicy(view));
        btnMore.setOnClickListener(view -> openDeveloperPage(view));
    }


    /**
     * Collects each listed permission not yet granted and, if any remain, requests all of them in
     * one call with request code 300. Returns true only when none are missing.
     */
    private boolean requestRequiredPermissions() {
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CALL_PHONE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.BLUETOOTH);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }
        // An empty list means every check passed, so no dialog is shown.
        if (missingPermissions.isEmpty()) {

            return true;
        } else {
            // The request is asynchronous; onCreate goes on binding buttons while the dialog is
            // up.
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 300);
            return false;
        }

    }

    private void playButtonAnimation() {
        View view = findViewById(R.id.gb_start);
        // Flash runs over 3000 ms with repeat(-1), which YoYo treats as endless, so the start
        // button keeps blinking.
        YoYo.with(Techniques.Flash)
                .duration(3000)
                .repeat(-1)
                .playOn(view);
    }



    /**
     * Opens the privacy page with ACTION_VIEW. If nothing can handle it, the exception is ignored
     * and the tap does nothing.
     */
    private void openPrivacyPolicy(View view){
        try {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal-info.example/?m=1"));
            startActivity(myIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same store-then-web pattern as the rate button, aimed at the developer's page instead of
     * this app's page.
     */
    private void openDeveloperPage(View view){
        Uri uri = Uri.parse("market://developer?id=Sample+Studio&hl=en");
        Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
        myApp.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(myApp);
            overridePendingTransition(R.anim.enter1, R.anim.enter2);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio&hl=en")));
            overridePendingTransition(R.anim.enter1, R.anim.enter2);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it routes to the thank-you screen, whose buttons decide
        // whether to exit.
        Intent intent = new Intent(MotgoApps_StartingActivity.this, MotgoApps_ThankYouActivity.class);
        launchActivity(intent);
    }

    /**
     * On API 23 and above, the first resume without the write-settings grant sends the user to the
     * system settings screen. A return without the grant does not send them there again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.System.canWrite(this) && !writeSettingsAsked) {
                writeSettingsAsked = true;
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package: URI points the settings screen at this app's own toggle.
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                // NEW_TASK opens the settings screen in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }

    }
}
