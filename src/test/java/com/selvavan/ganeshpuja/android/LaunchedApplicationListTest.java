/*
 * Leaves the game through the back dialog's Yes and checks the app list activity it starts,
 * against a local HTTP server that serves two apps. One app has a real PNG logo and the other has
 * bytes that are no image. The server's address reaches the download service through a system
 * property, which is set before the list opens and cleared after each test. Lists arrive on the
 * main thread only as its looper is idled, so tests that need the download wait with waitForList.
 */
package com.selvavan.ganeshpuja.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.libr.libraryforotherappsdata.services.GetAllApplicationsService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/** Native graphics, so that logo bytes that are no image decode to nothing, as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LaunchedApplicationListTest {
    /**
     * Null in tests that start no server, and set back to null once a test stops its own.
     */
    HttpServer server;

    @After
    public void stopServer() {
        // Cleared so that a later test that starts no server finds no address left from this one.
        System.clearProperty(GetAllApplicationsService.SERVER_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    /** The list server, on this machine, serving the maker's apps for appIndex 8. */
    void startServer() throws Exception {
        // The asset is a real PNG, so this logo decodes to a drawable.
        String logo = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("src/main/assets/buttonMoreapss.png")));
        // Text bytes, valid Base64 but no image, so this logo decodes to nothing.
        String broken = Base64.getEncoder().encodeToString("not an image".getBytes(StandardCharsets.UTF_8));
        // Uses the keys that LaunchedApplicationsBroker reads back: name, desc, logo and
        // google_play_url.
        byte[] list = ("[{\"name\":\"Shiv Puja\",\"desc\":\"Pray to Shiva\",\"logo\":\"" + logo
                + "\",\"google_play_url\":\"https://example.org/shiv\"},"
                + "{\"name\":\"Durga Puja\",\"desc\":\"Pray to Durga\",\"logo\":\"" + broken
                + "\",\"google_play_url\":\"https://example.org/durga\"}]").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, read back for the property below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps/8", exchange -> {
            // The full length is sent in the headers, and closing the body ends the response.
            exchange.sendResponseHeaders(200, list.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(list);
            }
        });
        server.start();
        System.setProperty(GetAllApplicationsService.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Leaves the game with the back key's Yes, and opens the app list that it starts. */
    static LaunchedApplicationList openFromTheGame() {
        GameDriver driver = new GameDriver();
        // The back key asks first; only the positive button leaves the game.
        driver.launcher.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the game handed to the launcher, which then starts the list activity.
        driver.idle();
        Intent intent = shadowOf(driver.launcher).getNextStartedActivity();
        // The list is built from the launcher's own intent, so it gets the same extras a device
        // would pass.
        ActivityController<LaunchedApplicationList> list = Robolectric.buildActivity(LaunchedApplicationList.class, intent);
        return list.setup().get();
    }

    /** Waits, as the user does, until the list is shown or the time is up. */
    static ListView waitForList(LaunchedApplicationList activity, long millis) throws InterruptedException {
        ListView listView = activity.getLaunchedAppListView();
        // The loop idles the main looper every 50 ms, so work posted back to the main thread, such
        // as setting the adapter, can run; it stops once an adapter is set or the time is up.
        for (long end = System.currentTimeMillis() + millis; listView.getAdapter() == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Robolectric lays out no list rows by itself; populateItems creates them so that
        // getChildAt can return them.
        shadowOf(listView).populateItems();
        return listView;
    }

    @Test
    public void withNoListStoredItDownloadsOneAndShowsEachApp() throws Exception {
        startServer();

        ListView listView = waitForList(openFromTheGame(), 10000);

        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Shiv Puja", ((TextView) listView.getChildAt(0).findViewById(R.id.appName)).getText().toString());
        assertEquals("Pray to Shiva", ((TextView) listView.getChildAt(0).findViewById(R.id.appDesc)).getText().toString());
        // The real PNG becomes a drawable, while the broken logo leaves its ImageView empty rather
        // than failing the list.
        assertNotNull(((ImageView) listView.getChildAt(0).findViewById(R.id.appLogo)).getDrawable());
        assertEquals("Durga Puja", ((TextView) listView.getChildAt(1).findViewById(R.id.appName)).getText().toString());
        assertNull(((ImageView) listView.getChildAt(1).findViewById(R.id.appLogo)).getDrawable());
    }

    @Test
    public void aStoredListShowsWithoutTheServer() throws Exception {
        startServer();
        // The first open downloads the list and leaves it stored in the app's preferences.
        waitForList(openFromTheGame(), 10000);
        // With the server gone, only the stored list can fill the second list.
        server.stop(0);
        server = null;

        // No wait here: the stored list fills the adapter while the activity is set up.
        ListView listView = openFromTheGame().getLaunchedAppListView();

        assertEquals(2, listView.getAdapter().getCount());
    }

    @Test
    public void withNoServerTheListStaysEmpty() throws Exception {
        // No property is set, and Robolectric starts each test with fresh preferences, so there is
        // neither a server nor a stored list; after 2.5 s the adapter is still null.
        ListView listView = waitForList(openFromTheGame(), 2500);

        assertNull(listView.getAdapter());
    }

    @Test
    public void tappingAnAppsNameDescriptionOrLogoOpensItsStorePage() throws Exception {
        startServer();
        LaunchedApplicationList activity = openFromTheGame();
        ListView listView = waitForList(activity, 10000);

        // Clicks name, description and logo of the first row in turn; getNextStartedActivity takes
        // each intent off, so each pass checks the intent from its own click.
        for (int view : new int[] {R.id.appName, R.id.appDesc, R.id.appLogo}) {
            listView.getChildAt(0).findViewById(view).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://example.org/shiv", intent.getDataString());
        }
    }

    @Test
    public void backClosesTheList() {
        LaunchedApplicationList activity = openFromTheGame();

        // Back on the list finishes it.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
