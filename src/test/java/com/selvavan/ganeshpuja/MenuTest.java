/*
 * Drives the start menu through GameDriver taps and checks where each of its five buttons leads:
 * play and wallpaper change the game's screen, rate and share start activities from the launcher,
 * and exit starts the app list. Buttons that act through the launcher need driver.idle() before
 * their intent can be read, and getNextStartedActivity() hands intents back one at a time in the
 * order they were started.
 */
package com.selvavan.ganeshpuja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selvavan.ganeshpuja.android.GameDriver;
import com.selvavan.ganeshpuja.android.LaunchedApplicationList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The rate intent's data and the shared text must both equal this page.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.selvavan.ganeshpuja.android";

    final GameDriver driver = new GameDriver();

    @Test
    public void playOpensThePujaScreen() {
        // Points are in the game's 320x480 coordinates with y upwards; the menu buttons share x
        // 164 and sit at y 335, 265, 195, 125 and 55.
        driver.tap(164, 335);

        assertTrue(driver.screen() instanceof MainMenuScreen);
    }

    @Test
    public void wallpaperClicksAndOpensTheWallpaperScreen() {
        // A one-element array, so that the proxy's lambda can raise a count the test reads
        // afterwards.
        int[] clicks = {0};
        Assets.clickSound = GameDriver.counting(Assets.clickSound, clicks);

        driver.tap(164, 265);

        assertTrue(driver.screen() instanceof WallpaperScreen);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void rateOpensTheStorePageAndShareOffersItsLink() {
        driver.tap(164, 195);
        driver.idle();
        Intent rate = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());

        driver.tap(164, 125);
        driver.idle();
        Intent chooser = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real share intent, which carries the link as its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitWorksOnlyAfterComingBackToTheMenu() {
        // On the menu as first shown, exit leaves the game running: no activity starts and the
        // background music plays on.
        driver.tap(164, 55);
        driver.idle();
        assertTrue(driver.screen() instanceof MidScreen);
        assertNull(shadowOf(driver.launcher).getNextStartedActivity());
        assertTrue(Assets.backgroundMusic.isPlaying());

        // Going to the puja screen and back with its menu button at (32, 364) makes the same exit
        // tap stop the music, start the app list and finish the launcher.
        driver.tap(164, 335);
        driver.tap(32, 364);
        assertTrue(driver.screen() instanceof MidScreen);
        driver.tap(164, 55);
        driver.idle();

        assertFalse(Assets.backgroundMusic.isPlaying());
        Intent next = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(LaunchedApplicationList.class.getName(), next.getComponent().getClassName());
        assertTrue(driver.launcher.isFinishing());
    }
}
