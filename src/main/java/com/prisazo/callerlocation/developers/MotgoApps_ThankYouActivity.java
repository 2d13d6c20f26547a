/*
 * Shows an exit prompt with a native ad. Yes closes the app's task, no returns to
 * MotgoApps_StartingActivity through the inherited ad gate, and the privacy icon opens the privacy
 * page. Back is ignored, so these buttons are the only way out. One onClick handles all three
 * views by switching on the view id.
 */
package com.prisazo.callerlocation.developers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callerlocation.R;

public class MotgoApps_ThankYouActivity extends AdGateActivity implements View.OnClickListener {
    ImageView privacyButton;
    TextView yesButton;
    TextView noButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.motgoapps_activity_thank_you);
        // FLAG_FULLSCREEN can be added after the content is set, unlike requestWindowFeature.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout nativeContainer = findViewById(R.id.native_ad_container);
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookNativeAd(this, nativeContainer);
        } else {
            AdsUtility.showAdMobNativeAd(this, nativeContainer);
        }

        bindViews();
        setClickListeners();
    }

    /**
     * Does not call super, so a back press leaves this screen open.
     */
    @Override
    public void onBackPressed() {
    }

    private void bindViews() {
        yesButton = findViewById(R.id.iv_yes);
        noButton = findViewById(R.id.iv_no);
        privacyButton = findViewById(R.id.iv_privacy);
    }

    private void setClickListeners() {
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // A switch on R.id values needs them to be compile-time constants, which holds in an app
        // module.
        switch (view.getId()) {
            case R.id.iv_yes:
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
                break;
            case R.id.iv_no:
                Intent intent = new Intent(MotgoApps_ThankYouActivity.this, MotgoApps_StartingActivity.class);
                // CLEAR_TOP finishes any activities above an existing MotgoApps_StartingActivity
                // in the task instead of stacking a second copy. finish() then removes this screen
                // in either case.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                showAdThenLaunch(intent);
                MotgoApps_ThankYouActivity.this.finish();
                break;
            case R.id.iv_privacy:
                // If no app can open the page, the exception is ignored and the tap does nothing.
                try {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal-info.example/?m=1"));
                    startActivity(myIntent);
                } catch (Exception ignored) {
                }

                break;
        }
    }
}
