/*
 * Gives the pager page the total size and the free space of the data partition, in whole MB (bytes
 * shifted right by 20, rounded down).
 */
package com.prisazo.callerlocation.appdata.setting;

import android.os.Environment;
import android.os.StatFs;

public class SystemInfoSecondFragment extends InfoPageFragment {

    @Override
    String info() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return "Total storage: " + (stat.getTotalBytes() >> 20) + " MB\nFree storage: " + (stat.getFreeBytes() >> 20) + " MB";
    }
}
