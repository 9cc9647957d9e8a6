/*
 * Checks that starting the launcher alone leaves the game on the menu with the background music
 * playing.
 */
package com.selvavan.ganeshpuja.android;

import static org.junit.Assert.assertTrue;

import com.selvavan.ganeshpuja.Assets;
import com.selvavan.ganeshpuja.MidScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void startShowsTheMenuWithBackgroundMusic() {
        GameDriver driver = new GameDriver();
        // Three more 0.02 s frames on top of the one the driver's constructor draws.
        driver.frames(3, 0.02f);

        assertTrue(driver.screen() instanceof MidScreen);
        assertTrue(Assets.backgroundMusic.isPlaying());
    }
}
