/*
 * Gives the pager page the device's total and available RAM, read into an
 * ActivityManager.MemoryInfo.
 */
package com.prisazo.callerlocation.appdata.setting;

import android.app.ActivityManager;
import android.content.Context;

public class SystemInfoFirstFragment extends InfoPageFragment {

    @Override
    String info() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // Shifting right by 20 divides by 1,048,576 and rounds down: 3,221,225,472 bytes show as
        // 3072 MB.
        return "Total memory: " + (memory.totalMem >> 20) + " MB\nAvailable memory: " + (memory.availMem >> 20) + " MB";
    }
}
