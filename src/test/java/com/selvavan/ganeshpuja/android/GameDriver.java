/*
 * Builds the launcher through Robolectric and drives libGDX's AndroidGraphics by hand: the surface
 * size, GL objects, frames and clock all come from here, not from a GL thread. Every test makes
 * its own driver, then taps, draws frames and idles the main looper. Each frame moves
 * Robolectric's clock first and then draws, so game time moves only as the test says. Taps flip y,
 * so a test can give points in the game's own coordinates.
 */
package com.selvavan.ganeshpuja.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.selvavan.ganeshpuja.GaneshPuja;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs AndroidLauncher as a device would: a 320x480 surface, frames on Robolectric's clock, and
 * taps on the game's view at points of the game's 320x480 screen (y upwards).
 */
public class GameDriver {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    final AndroidGraphics graphics;
    /**
     * Every call on this proxy returns null; it is only passed through to the surface and draw
     * callbacks.
     */
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> null);

    public GameDriver() {
        // Granted before setup, so the wallpaper and external file steps run as for a user who
        // allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.SET_WALLPAPER, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every media source reports 500 ms in length and no preparation delay; Robolectric's
        // media player rejects sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        // Set before the surface change, since that first change makes libGDX create the game,
        // which loads GL resources.
        graphics.setGL20(ShadowAndroidGraphics.gl20());
        graphics.onSurfaceChanged(gl10, 320, 480);
        // The first frame draws the game's first screen.
        frame(0.02f);
    }

    public GaneshPuja game() {
        return (GaneshPuja) launcher.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    public void frame(float seconds) {
        // The clock moves in whole milliseconds, so 0.02 s moves it 20 ms and 0.1 s moves it 100
        // ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.round(seconds * 1000)));
        graphics.onDrawFrame(gl10);
    }

    public void frames(int count, float seconds) {
        for (int i = 0; i < count; i++) {
            frame(seconds);
        }
    }

    public void tap(float x, float y) {
        View view = graphics.getView();
        long time = SystemClock.uptimeMillis();
        // Android's y runs downwards from the top, so tap(164, 335) lands at view y 145; the up
        // comes 20 ms after the down, with a frame after each, so a tap moves the clock 40 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 480 - y, 0));
        frame(0.02f);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, 480 - y, 0));
        frame(0.02f);
    }

    /** Runs what the game handed to the launcher's handlers. */
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Pauses the activity while frames go on being drawn, as the GL thread does on a device. */
    public void pause() throws InterruptedException {
        // AndroidGraphics' pause waits until a drawn frame has picked it up, so frames must keep
        // coming on another thread while controller.pause() runs on this one.
        Thread glThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                graphics.onDrawFrame(gl10);
            }
        });
        glThread.start();
        controller.pause();
        glThread.interrupt();
        // Joining waits out the last frame, so no frame is drawn after pause() returns.
        glThread.join();
    }

    /** The sound, with each play counted in plays[0]. */
    public static Sound counting(Sound sound, int[] plays) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    // Counts every overload named play and passes each call, counted or not, to
                    // the wrapped sound.
                    if (method.getName().equals("play")) {
                        plays[0]++;
                    }
                    return method.invoke(sound, args);
                });
    }
}
