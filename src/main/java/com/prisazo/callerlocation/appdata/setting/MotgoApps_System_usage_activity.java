/*
 * Shows system usage on two tabbed pages. onCreate shows a banner ad, builds
 * SystemUsagePagerAdapter with two fragments, sets it on the ViewPager and links the TabLayout.
 * The tab labels come from getPageTitle.
 */
package com.prisazo.callerlocation.appdata.setting;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MotgoApps_System_usage_activity extends AdGateActivity {

    /**
     * Keeps fragments and titles in parallel lists that only addFragment fills, so position i maps
     * to the i-th fragment and the i-th title. getItem and getPageTitle throw
     * IndexOutOfBoundsException for a position past the last added page.
     */
    static class SystemUsagePagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SystemUsagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        SystemUsagePagerAdapter adapter = new SystemUsagePagerAdapter(getSupportFragmentManager());
        // The order of these calls sets the tab order: "System Info 1" is position 0 and "System
        // Info 2" is position 1.
        adapter.addFragment(new SystemInfoFirstFragment(), "System Info 1");
        adapter.addFragment(new SystemInfoSecondFragment(), "System Info 2");
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies exit1 and exit2 as the closing animation.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_system_usage_activity);

        LinearLayout adView = findViewById(R.id.adview);
        // The banner source follows AdsUtility.adNetwork: Facebook when it contains "Facebook",
        // and AdMob for any other value.
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookBanner(this, adView);
        } else {
            AdsUtility.showAdMobBanner(this,adView);
        }

        ViewPager viewPager = findViewById(R.id.viewpager_system);
        // The adapter is attached only if R.id.viewpager_system is found in the layout.
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
