/*
 * Walks from the home screen into the USSD-code, city-code and country-code screens and checks
 * their content and their searches. The helpers click a home tile and open the started screen with
 * Start.open, open one network's code list from the grid, and type into a search field and press
 * btn_search. The search helper returns the field's error or, when there is none, the result text.
 */
package com.prisazo.callerlocation.appdata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.Start;
import com.prisazo.callerlocation.appdata.ussdcode.UssdCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UssdAndDialCodesTest {

    private static Activity fromHome(int tile) throws Exception {
        // A fresh home screen on every call, so each test starts from the home screen's first
        // state.
        Activity home = Robolectric.buildActivity(MotgoApps_MainStartActivity.class).setup().get();
        home.findViewById(tile).performClick();
        return Start.open(shadowOf(home).getNextStartedActivity());
    }

    private static Adapter codesOf(Activity grid, GridView g, int position) throws Exception {
        // The grid item's view is built straight from the adapter, and the click goes to its
        // card_view1.
        g.getAdapter().getView(position, null, g).findViewById(R.id.card_view1).performClick();
        return ((ListView) Start.open(shadowOf(grid).getNextStartedActivity()).findViewById(R.id.ll_view)).getAdapter();
    }

    private static String search(Activity screen, int input, String text, int result) {
        TextView field = screen.findViewById(input);
        field.setText(text);
        screen.findViewById(R.id.btn_search).performClick();
        // An error on the input wins over the result text, so an empty search returns the
        // validation message and not a result left from the last search.
        return field.getError() != null ? field.getError().toString() : ((TextView) screen.findViewById(result)).getText().toString();
    }

    @Test
    public void networkGridListsCodesAndDialsThem() throws Exception {
        Activity grid = fromHome(R.id.ussdCode);
        GridView g = grid.findViewById(R.id.myGrid);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            names.append(((TextView) g.getAdapter().getView(i, null, g).findViewById(R.id.txtName)).getText()).append(',');
        }
        assertEquals("Airtel,Aircel,Idea,Vodafone,Telenor,Tata Docomo,Bsnl,Reliance,VI,", names.toString());

        // Position 8 is VI in the order asserted above; its list holds three codes.
        Adapter vi = codesOf(grid, g, 8);
        assertEquals(3, vi.getCount());
        vi.getView(0, null, null).findViewById(R.id.callBtn).performClick();
        Intent dial = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button only opens the dialer, and the code's '#' appears percent-encoded in the
        // tel: URI.
        assertEquals("tel:*199%23", dial.getDataString());

        // Position 6 is Bsnl; this checks the code of its third entry.
        assertEquals("*124#", ((UssdCode) codesOf(grid, g, 6).getItem(2)).getCode());
    }

    @Test
    public void cityCodeIsFoundInTheChosenCountry() throws Exception {
        Activity city = fromHome(R.id.citydialcode);
        int in = R.id.actext_namaprov, out = R.id.tv_city_code;
        // Mixed case still matches, so the city lookup ignores case.
        assertEquals("022", search(city, in, "mUMBAI", out));
        ((Spinner) city.findViewById(R.id.sp_country)).setSelection(1);
        // Running the looper delivers the spinner's new selection to its listener before the next
        // search.
        Start.idle(0);
        assertEquals("042", search(city, in, "lahore", out));
        // Mumbai is not found once another country is chosen, so only the selected country's
        // cities are searched.
        assertEquals("This city not found try another one!", search(city, in, "Mumbai", out));
        assertEquals("Please enter city name!", search(city, in, "", out));
    }

    @Test
    public void countryDialCodeIsFound() throws Exception {
        Activity country = fromHome(R.id.countrydialcode);
        int in = R.id.search_isb, out = R.id.tv_country_code;
        assertEquals("+91", search(country, in, "india", out));
        assertEquals("+44", search(country, in, "united kingdom", out));
        // The messages are compared exactly, spelling included.
        assertEquals("This country not found try another one!", search(country, in, "Atlantis", out));
        assertEquals("Please enter coutry name!", search(country, in, "", out));
    }
}
