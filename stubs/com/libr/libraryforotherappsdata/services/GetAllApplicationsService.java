// Replacement for the other-apps library (com.libr.libraryforotherappsdata, not served here):
// downloads the list of the maker's apps for one appIndex and stores it on the device.
package com.libr.libraryforotherappsdata.services;

import android.content.Context;
import android.os.AsyncTask;

import com.libr.libraryforotherappsdata.broker.LaunchedApplicationsBroker;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The list server's address is the system property {@value #SERVER_PROPERTY}, such as
 * http://127.0.0.1:8080; the list for appIndex is at its path /apps/appIndex, a JSON array of
 * apps, each with name, desc, logo (the image, base64) and google_play_url. Without the setting,
 * or without an answer, nothing is stored.
 */
public class GetAllApplicationsService extends AsyncTask<String, Void, Boolean> {
    public static final String SERVER_PROPERTY = "otherapps.server";

    private final Context context;
    private final int appIndex;

    public GetAllApplicationsService(Context context, int appIndex) {
        this.context = context.getApplicationContext();
        this.appIndex = appIndex;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return download(context, appIndex);
    }

    static boolean download(Context context, int appIndex) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/apps/" + appIndex).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                String list = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                new JSONArray(list);
                new LaunchedApplicationsBroker(context).store(appIndex, list);
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            return false;
        }
    }
}
