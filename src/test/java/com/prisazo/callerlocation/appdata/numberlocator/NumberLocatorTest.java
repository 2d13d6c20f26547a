/*
 * Tests the number lookup flow. A number typed on the locator screen and searched opens a details
 * screen with provider and state. The same number then appears in the history list, which can
 * reopen the details or dial it. Every screen is opened from the intent its parent started, and
 * home is rebuilt before each test.
 */
package com.prisazo.callerlocation.appdata.numberlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.Start;
import com.prisazo.callerlocation.appdata.MotgoApps_MainStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberLocatorTest {

    Activity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(MotgoApps_MainStartActivity.class).setup().get();
    }

    /**
     * Clicks the view with this id on the given screen and opens whatever screen that click
     * started.
     */
    Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return Start.open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Goes from home to the locator, types the number and searches, then returns the details
     * screen for it.
     */
    Activity locate(String num) throws Exception {
        Activity locator = open(home, R.id.numberLocation);
        ((EditText) locator.findViewById(R.id.edtNumber)).setText(num);
        return open(locator, R.id.btnSearch);
    }

    static void assertShows(Activity details, String provider, String state) {
        assertEquals(provider, ((TextView) details.findViewById(R.id.txtProvider)).getText().toString());
        assertEquals(state, ((TextView) details.findViewById(R.id.txtState)).getText().toString());
    }

    @Test
    public void showsProviderAndStateFromData5ThenData4() throws Exception {
        assertShows(locate("9810012345"), "Airtel", "Delhi");
        assertShows(locate("9447012345"), "BSNL", "Kerala");
        // The same number with a space inside gives the same result, so spaces play no part in the
        // lookup.
        assertShows(locate("98100 12345"), "Airtel", "Delhi");
    }

    @Test
    public void unknownPrefixShowsUnknownLocation() throws Exception {
        locate("1234567890");
        // A number whose prefix is not found has to show this toast.
        assertEquals("Unknown Location", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNumberShowsError() throws Exception {
        Activity locator = open(home, R.id.numberLocation);
        locator.findViewById(R.id.btnSearch).performClick();
        assertNotNull(((EditText) locator.findViewById(R.id.edtNumber)).getError());
        // With the field empty, the search button only sets an error on it and starts no screen.
        assertNull(shadowOf(locator).getNextStartedActivity());
    }

    @Test
    public void searchedNumberOpensAndDialsFromHistory() throws Exception {
        locate("9820012345");
        Activity history = open(home, R.id.history);
        // Runs pending main-thread work so the list has laid out its first row before that row is
        // read.
        Start.idle(0);
        View row = ((RecyclerView) history.findViewById(R.id.rvHistory)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("9820012345", ((TextView) row.findViewById(R.id.txtNumber)).getText().toString());
        row.findViewById(R.id.llMain).performClick();
        assertShows(Start.open(shadowOf(history).getNextStartedActivity()), "Vodafone Idea", "Mumbai");
        // The row's call button dials rather than calls: ACTION_DIAL with the searched number as a
        // tel URI.
        row.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9820012345", dial.getDataString());
    }
}
