/*
 * Reads JSON assets into lists of City and IsdCode objects, derives name lists for autocomplete,
 * and finds entries by case-insensitive name. Both load methods read the file through a helper
 * that lowercases the file name and decodes the bytes as UTF-8, then build one object per array
 * element. Failures are printed and swallowed, so callers get an empty or partial list, or a null
 * match, instead of an exception.
 */
package com.prisazo.callerlocation.appdata.citydialcode;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityDataLoader {

    /**
     * Expects an object with a "citylist" array whose elements each carry "cityName" and "code".
     * Any exception, including an unreadable file, ends the loop and returns the cities added
     * before it.
     */
    public static List<City> loadCities(Context context, String fileName) {

        List<City> cities = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(readAssetText(context, fileName));
            JSONArray jsonArray = jsonObject.getJSONArray("citylist");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cityObject = jsonArray.getJSONObject(i);
                cities.add(new City(cityObject.getString("cityName"), cityObject.getString("code")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cities;
    }

    /**
     * Compares lowercased names for an exact match and returns the first hit in list order, or
     * null. For example, "delhi" finds "Delhi", but "Delhi " with a trailing space does not.
     */
    public static City findCity(List<City> cities, String name) {

        for (City city : cities) {
            if (city.getCityName().toLowerCase().equals(name.toLowerCase())) {
                return city;
            }
        }
        return null;
    }

    public static List<String> getCityNames(Context context, List<City> cities) {

        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getCityName());
        }
        return names;
    }

    public static List<String> getIsdNames(Context context, List<IsdCode> isds) {

        List<String> names = new ArrayList<>();
        for (IsdCode isd : isds) {
            names.add(isd.getName());
        }
        return names;
    }

    /**
     * Parses the "names" array of isdcodes.json, passing each element's "name", "dial_code" and
     * "code" to IsdCode in that constructor order.
     */
    public static List<IsdCode> loadIsdCodes(Context context) {

        List<IsdCode> isds = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(readAssetString(context, "isdcodes.json"));
            JSONArray jsonArray = jsonObject.getJSONArray("names");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject isdObj = jsonArray.getJSONObject(i);
                isds.add(new IsdCode(isdObj.getString("name"), isdObj.getString("dial_code"),
                        isdObj.getString("code")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return isds;
    }

    public static String readAssetText(Context context, String fileName) {
        try {
            // The name is lowercased here too, so "India.json" opens the asset india.json.
            InputStream inputStream = context.getAssets().open(fileName.toLowerCase());
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readAssetString(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName.toLowerCase());
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-reads and reparses isdcodes.json on every call instead of taking a list, then returns the
     * first case-insensitive exact name match, or null.
     */
    public static IsdCode findIsdByName(Context context, String name) {

        List<IsdCode> isds = loadIsdCodes(context);
        for (IsdCode isd : isds) {
            if (isd.getName().toLowerCase().equals(name.toLowerCase())) {
                return isd;
            }
        }
        return null;
    }
}
