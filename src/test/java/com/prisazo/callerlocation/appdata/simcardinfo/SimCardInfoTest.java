/*
 * Sets SIM details on Robolectric's TelephonyManager shadow and reads them back from the five text
 * views of the SIM screen, which is opened from the home tile. Each openFromHome builds a new home
 * and SIM screen, so a change to the shadow shows on the next opening.
 */
package com.prisazo.callerlocation.appdata.simcardinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.Start;
import com.prisazo.callerlocation.appdata.MotgoApps_MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SimCardInfoTest {

    private String[] openFromHome() throws Exception {
        Activity home = Robolectric.buildActivity(MotgoApps_MainStartActivity.class).setup().get();
        home.findViewById(R.id.simcardInfo).performClick();
        Activity sim = Start.open(shadowOf(home).getNextStartedActivity());
        // The order of these ids is the order of the expected array below: state, operator name,
        // operator code, country, phone type.
        int[] ids = {R.id.tv_sim_state, R.id.tv_operator_name, R.id.tv_operator_code, R.id.tv_sim_country, R.id.tv_phone_type};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) texts[i] = ((TextView) sim.findViewById(ids[i])).getText().toString();
        return texts;
    }

    @Test
    public void showsSimDetailsAndAbsentState() throws Exception {
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        tm.setSimState(TelephonyManager.SIM_STATE_READY);
        tm.setSimOperator("40410");
        tm.setSimOperatorName("Airtel");
        tm.setSimCountryIso("in");
        tm.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // SIM_STATE_READY must show as Ready and PHONE_TYPE_GSM as GSM, while the operator code
        // and country appear as set.
        assertEquals("[Ready, Airtel, 40410, in, GSM]", java.util.Arrays.toString(openFromHome()));

        tm.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("Absent", openFromHome()[0]);
    }
}
