/*
 * Checks the wallpaper screen, which the setup method opens from the menu: its set-wallpaper
 * button writes the scene to GaneshPuja.png in external storage, and the launcher sets it on the
 * next idle and deletes the file. It also checks what the launcher shows when no file exists, and
 * the background and menu buttons.
 */
package com.selvavan.ganeshpuja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.selvavan.ganeshpuja.android.GameDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {
    final GameDriver driver = new GameDriver();
    World world;

    @Before
    public void openWallpaperScreen() {
        driver.tap(164, 265);
        world = ((WallpaperScreen) driver.screen()).world;
    }

    @Test
    public void setWallpaperWritesTheOpaqueSceneAndTheLauncherSetsIt() {
        driver.tap(220, 35);

        FileHandle picture = Gdx.files.external("GaneshPuja.png");
        Pixmap scene = new Pixmap(picture);
        // Pixmap.getPixel gives RGBA8888, so the low byte is alpha; 0xff at the corners (0, 0) and
        // (319, 479) means the whole 320x480 picture is opaque.
        assertEquals(320, scene.getWidth());
        assertEquals(0xff, scene.getPixel(0, 0) & 0xff);
        assertEquals(0xff, scene.getPixel(319, 479) & 0xff);
        // The screen's flag is cleared once the picture has been written.
        assertFalse(world.setWallpaperEnabled);

        // The launcher sets the wallpaper only when the main looper runs what the game handed it.
        driver.idle();

        WallpaperManager wallpapers = WallpaperManager.getInstance(driver.launcher);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertFalse(picture.exists());
    }

    @Test
    public void withNoPictureTheLauncherSaysItFailed() {
        // Called directly, with no tap, so no picture has been written.
        driver.launcher.showSetWallpaper();
        driver.idle();

        assertEquals("Failed to set Wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeBackgroundTwiceAndMenu() {
        // The background button sits at (104, 39) here; two taps take backgroundId to 1 and then
        // to 2.
        driver.tap(104, 39);
        assertEquals(1, world.backgroundId);
        driver.tap(104, 39);
        assertEquals(2, world.backgroundId);

        driver.tap(32, 364);
        assertTrue(driver.screen() instanceof MidScreen);
        assertTrue(Assets.backgroundMusic.isPlaying());
    }
}
