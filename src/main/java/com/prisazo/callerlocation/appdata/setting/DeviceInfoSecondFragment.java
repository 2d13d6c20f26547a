/*
 * Gives the pager page the Android release, API level and build id from Build, plus the screen's
 * pixel width and height and its density from the display metrics of this fragment's resources.
 */
package com.prisazo.callerlocation.appdata.setting;

import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceInfoSecondFragment extends InfoPageFragment {

    @Override
    String info() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return "Android version: " + Build.VERSION.RELEASE + "\nAPI level: " + Build.VERSION.SDK_INT
                + "\nBuild id: " + Build.ID + "\nScreen size: " + metrics.widthPixels + " x " + metrics.heightPixels
                + " pixels\nDensity: " + metrics.densityDpi + " dpi";
    }
}
