/*
 * Shows device information on two pages with tabs. onCreate shows a banner ad, fills a ViewPager
 * with two fragments through DeviceInfoPagerAdapter and links the tab bar to the pager. The tab
 * bar takes its tab names from getPageTitle.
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

public class MotgoApps_Device_info_activity extends AdGateActivity {

    /**
     * Holds fragments and titles in two parallel lists. addFragment appends to both, so index i
     * always gives a page and its title, and getCount equals the number of addFragment calls.
     */
    static class DeviceInfoPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public DeviceInfoPagerAdapter(FragmentManager fragmentManager) {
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
        DeviceInfoPagerAdapter adapter = new DeviceInfoPagerAdapter(getSupportFragmentManager());
        // Pages appear in the order they are added: "Device Info 1" at position 0 and "Device Info
        // 2" at position 1.
        adapter.addFragment(new DeviceInfoFirstFragment(), "Device Info 1");
        adapter.addFragment(new DeviceInfoSecondFragment(), "Device Info 2");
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
        setContentView(R.layout.motgoapps_activity_device_info_activity);

        LinearLayout adView = findViewById(R.id.adview);
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookBanner(this, adView);
        } else {
            AdsUtility.showAdMobBanner(this,adView);
        }

        ViewPager viewPager = findViewById(R.id.viewpager_device);
        // setupViewPager runs only when the layout contains the pager.
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
