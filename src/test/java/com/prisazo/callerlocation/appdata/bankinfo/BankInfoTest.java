/*
 * Drives the bank screens end to end from the home screen. The bank tile opens a grid whose item
 * count is checked against the lines of the bank asset, and a typed search narrows it to one bank.
 * Tapping that item opens the detail screen, whose two buttons are checked for the intent each
 * fires. Each screen is built by handing the intent the previous one started to Start.open, so the
 * steps only work in this order.
 */
package com.prisazo.callerlocation.appdata.bankinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.Start;
import com.prisazo.callerlocation.appdata.MotgoApps_MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class BankInfoTest {

    @Test
    public void listsFiltersAndCallsTheChosenBank() throws Exception {
        Activity home = Robolectric.buildActivity(MotgoApps_MainStartActivity.class).setup().get();
        home.findViewById(R.id.bank).performClick();
        Activity list = Start.open(shadowOf(home).getNextStartedActivity());
        GridView grid = list.findViewById(R.id.gridView);
        // One grid item is expected per line of the asset, so a header or blank line in it would
        // break this count.
        long banks = new BufferedReader(new InputStreamReader(list.getAssets().open("banks.csv"))).lines().count();
        assertEquals(banks, grid.getAdapter().getCount());

        ((EditText) list.findViewById(R.id.editSearches)).setText("hDfC");
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.layoutMain).performClick();
        Activity balance = Start.open(shadowOf(list).getNextStartedActivity());
        assertEquals("HDFC Bank", ((TextView) balance.findViewById(R.id.bankName)).getText().toString());

        balance.findViewById(R.id.btnEnquiry).performClick();
        Intent call = shadowOf(balance).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18002703333", call.getDataString());
        balance.findViewById(R.id.btnCustomerCare).performClick();
        Intent dial = shadowOf(balance).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18002026161", dial.getDataString());
    }
}
