/*
 * Gives the pager page five lines of device identity strings from android.os.Build, one "Label:
 * value" line each.
 */
package com.prisazo.callerlocation.appdata.setting;

import android.os.Build;

public class DeviceInfoFirstFragment extends InfoPageFragment {

    @Override
    String info() {
        return "Manufacturer: " + Build.MANUFACTURER + "\nBrand: " + Build.BRAND + "\nModel: " + Build.MODEL
                + "\nDevice: " + Build.DEVICE + "\nHardware: " + Build.HARDWARE;
    }
}
