/*
 * Keeps the search history as one JSON array string under "SEARCH_KEY" in the private "SEARCH"
 * preferences. saveHistory turns a list into JSON with Gson and writes it. loadHistory reads that
 * string back into a new ArrayList, or returns an empty list when the key has never been written.
 */
package com.prisazo.callerlocation.appdata.searchhistory;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

public class HistoryStore {
    public SharedPreferences prefs;

    public HistoryStore(){}

    public HistoryStore(Context context) {
        prefs = context.getSharedPreferences(
                "SEARCH", Context.MODE_PRIVATE);
    }

    /**
     * Opens the preferences from the context argument rather than from the prefs field, so it also
     * works on an instance built with the no-argument constructor.
     */
    public ArrayList<String> loadHistory(Context context) {

        ArrayList<String> history = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE);

        if (prefs.contains("SEARCH_KEY")) {
            String json = prefs.getString("SEARCH_KEY", null);
            Gson gson = new Gson();
            history = new ArrayList<String>(Arrays.asList(gson.fromJson(json, String[].class)));
        }

        return history;
    }

    public void saveHistory(Context context, List<String> history) {
        SharedPreferences prefs = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        // The string written here must decode back through Gson.fromJson as a String[], or loadHistory
        // breaks.
        String json = gson.toJson(history);
        prefsEditor.putString("SEARCH_KEY", json);
        // commit writes synchronously, so the history is stored before this method returns.
        prefsEditor.commit();
    }
}
