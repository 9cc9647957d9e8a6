// Replacement for the other-apps library (com.libr.libraryforotherappsdata, not served here):
// keeps the downloaded lists of the maker's apps on the device, one for each appIndex.
package com.libr.libraryforotherappsdata.broker;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.libr.libraryforotherappsdata.services.ApplicationInformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LaunchedApplicationsBroker {
    private static final String KEY_PREFIX = "apps_";

    private final SharedPreferences preferences;

    public LaunchedApplicationsBroker(Context context) {
        preferences = context.getSharedPreferences("libraryforotherappsdata", Context.MODE_PRIVATE);
    }

    /**
     * The list stored for appIndex, or null while none is stored.
     */
    public List<ApplicationInformation> getAllAppInfo(int appIndex) {
        String list = preferences.getString(KEY_PREFIX + appIndex, null);
        if (list == null) {
            return null;
        }
        try {
            JSONArray apps = new JSONArray(list);
            List<ApplicationInformation> appInfos = new ArrayList<ApplicationInformation>();
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                appInfos.add(new ApplicationInformation(app.optString("name"), app.optString("desc"),
                        Base64.decode(app.optString("logo"), Base64.DEFAULT), app.optString("google_play_url")));
            }
            return appInfos;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    public void store(int appIndex, String list) {
        preferences.edit().putString(KEY_PREFIX + appIndex, list).commit();
    }

    public List<Integer> storedIndexes() {
        List<Integer> indexes = new ArrayList<Integer>();
        for (String key : preferences.getAll().keySet()) {
            indexes.add(Integer.parseInt(key.substring(KEY_PREFIX.length())));
        }
        return indexes;
    }
}
