/*
 * Checks the launcher's jobs outside the game's own screens: interstitials on taps, the banner's
 * visibility, the back key's exit dialog, and saving and releasing on pause. Each test gets a
 * fresh GameDriver, and work the game hands the launcher runs only on driver.idle().
 */
package com.selvavan.ganeshpuja.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.selvavan.ganeshpuja.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LauncherJobsTest {
    final GameDriver driver = new GameDriver();

    @Test
    public void interstitialShowsOnATapOnlyAfter35SecondsSinceTheLastOne() {
        int[] shown = {0};
        // A subclass that counts calls to show() and still does what show() does.
        driver.launcher.mInterstitialAd = new InterstitialAd(driver.launcher) {
            @Override
            public void show() {
                shown[0]++;
                super.show();
            }
        };
        // An ad is loaded before any tap, so whether one is shown depends only on time.
        driver.launcher.mInterstitialAd.loadAd(null);
        driver.tap(164, 335);

        // Less than a second of clock has passed since start, so this tap shows no interstitial.
        driver.tap(48, 44);
        driver.idle();
        assertEquals(0, shown[0]);

        // 360 frames of 0.1 s add 36 s, plus 0.04 s for the tap, past 35 s since the start.
        driver.frames(360, 0.1f);
        driver.tap(104, 44);
        driver.idle();
        assertEquals(1, shown[0]);

        // A tap right after the one that showed an ad shows none.
        driver.tap(272, 44);
        driver.idle();
        assertEquals(1, shown[0]);
    }

    @Test
    public void showAdsShowsAndHidesTheBanner() {
        driver.launcher.showAds(false);
        // The banner changes only when the main looper runs, hence the idle before each check.
        driver.idle();
        assertEquals(View.GONE, driver.launcher.adView.getVisibility());

        driver.launcher.showAds(true);
        driver.idle();
        assertEquals(View.VISIBLE, driver.launcher.adView.getVisibility());
    }

    @Test
    public void backKeyNoKeepsTheGameAndYesOpensTheAppList() {
        driver.launcher.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        // No closes the dialog, and neither finishes the launcher nor starts an activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        driver.idle();
        assertFalse(driver.launcher.isFinishing());
        assertNull(shadowOf(driver.launcher).getNextStartedActivity());

        driver.launcher.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.idle();
        Intent next = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(LaunchedApplicationList.class.getName(), next.getComponent().getClassName());
        assertTrue(driver.launcher.isFinishing());
    }

    @Test
    public void pauseSavesSettingsAndReleasesTheWakeLock() throws InterruptedException {
        File settings = new File(Settings.file);
        // Deleted first, so the file's existence afterwards shows that the pause wrote it.
        settings.delete();
        // The launcher holds the latest wake lock while it runs.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        driver.pause();

        assertTrue(settings.exists());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
