/*
 * Checks the puja screen's five buttons along its bottom edge and its bell through the World that
 * the screen owns, after the setup method has opened the screen from the menu. Each test taps a
 * button, lets game time run with driver.frames, then reads the music tracks' state and the fields
 * of World and its objects. Time in these tests is counted frames times seconds per frame, plus
 * 0.04 s for each tap.
 */
package com.selvavan.ganeshpuja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selvavan.ganeshpuja.android.GameDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PujaScreenTest {
    final GameDriver driver = new GameDriver();
    World world;

    @Before
    public void openPujaScreen() {
        driver.tap(164, 335);
        // The World is read straight from the screen, so its fields show the game's state with no
        // drawing involved.
        world = ((MainMenuScreen) driver.screen()).world;
    }

    @Test
    public void pujaPlaysItsMusicDropsFlowersAndBreaksTheCoconut() {
        // The buttons sit at y 44, at x 48 (puja), 104 (naivedyam), 160 (aarati), 216 (mantra) and
        // 272 (background).
        driver.tap(48, 44);

        assertTrue(Assets.pujaMusic.isPlaying());
        assertFalse(Assets.backgroundMusic.isPlaying());
        assertTrue(world.pujaEnabled);
        assertFalse(world.flowers.isEmpty());
        Flower first = world.flowers.get(0);
        // The coconut is already in the hit state on the tap's own frames, before any further time
        // passes.
        assertEquals(Coconut.COCONUT_STATE_HIT, world.coconut.state);

        // 50 frames of 0.1 s give 5 s: enough for the first flower to leave the list and for the
        // coconut to come to rest below y 3.6.
        driver.frames(50, 0.1f);

        assertFalse(world.flowers.contains(first));
        assertEquals(Coconut.COCONUT_STATE_STOP, world.coconut.state);
        assertTrue(world.coconut.position.y < 3.6f);
    }

    @Test
    public void naivedyamAfterPujaPlaysTheShlokAndTheModakStopsAtGanesh() {
        driver.tap(48, 44);
        // Naivedyam tapped after puja turns puja off and swaps its music for the shlok.
        driver.tap(104, 44);

        assertTrue(Assets.shlokMusic.isPlaying());
        assertFalse(Assets.pujaMusic.isPlaying());
        assertTrue(world.omEnabled);
        assertFalse(world.pujaEnabled);
        assertEquals(Modak.MODAK_STATE_EAT, world.modak.state);

        // After 2 s the modak has stopped, and its y is 6.4.
        driver.frames(20, 0.1f);

        assertEquals(Modak.MODAK_STATE_STOP, world.modak.state);
        assertEquals(6.4f, world.modak.position.y, 0.001f);
    }

    @Test
    public void aaratiSwingsAndRingsTheBellShowsThePlateAndDropsFlowers() {
        int[] rings = {0};
        Assets.bellSound = GameDriver.counting(Assets.bellSound, rings);

        driver.tap(160, 44);
        // Over these 2 s the bell must swing off angle 0 and ring exactly twice, and the plate
        // must reach x 6.4.
        driver.frames(20, 0.1f);

        assertTrue(Assets.aaratiMusic.isPlaying());
        assertTrue(world.aaratiEnabled);
        assertNotEquals(0f, world.bell.angle);
        assertEquals(2, rings[0]);
        assertEquals(6.4f, world.aaratiPlate.position.x, 0.001f);
        assertFalse(world.flowers.isEmpty());
    }

    @Test
    public void mantraPlaysItsMusicAndShowsTheBlessing() {
        driver.tap(216, 44);

        assertTrue(Assets.mantraMusic.isPlaying());
        assertTrue(world.mantraEnabled);
        assertEquals(2.5f, world.bless.position.x, 0.001f);
    }

    @Test
    public void changeBackgroundAlternatesAndMovesTheObjects() {
        // Mantra comes first so that the blessing is shown and its position change can be seen.
        driver.tap(216, 44);

        // Each background tap switches backgroundId between 1 and 2, sets the renderer's static
        // background to the matching region and moves the blessing: 3.15 on 1, 2.5 on 2.
        driver.tap(272, 44);
        assertEquals(1, world.backgroundId);
        assertSame(Assets.backgroundRegion, WorldRenderer.background);
        assertEquals(3.15f, world.bless.position.x, 0.001f);

        driver.tap(272, 44);
        assertEquals(2, world.backgroundId);
        assertSame(Assets.background1Region, WorldRenderer.background);
        assertEquals(2.5f, world.bless.position.x, 0.001f);
    }

    @Test
    public void tappingTheBellRingsItAndATapOnNoButtonChangesNothing() {
        int[] rings = {0};
        Assets.bellSound = GameDriver.counting(Assets.bellSound, rings);

        // The bell near the top of the screen rings when tapped; a tap at (300, 200) hits nothing,
        // so the count stays at 1 and every mode stays off.
        driver.tap(163, 370);
        assertEquals(1, rings[0]);

        driver.tap(300, 200);
        assertEquals(1, rings[0]);
        assertFalse(world.pujaEnabled || world.omEnabled || world.aaratiEnabled || world.mantraEnabled);
        assertTrue(Assets.backgroundMusic.isPlaying());
    }

    @Test
    public void menuStopsThePujaTracksAndGoesBackWithTheBackgroundMusic() {
        driver.tap(48, 44);
        // Leaving by the menu button stops the puja track and brings the background music back.
        driver.tap(32, 364);

        assertTrue(driver.screen() instanceof MidScreen);
        assertFalse(Assets.pujaMusic.isPlaying());
        assertTrue(Assets.backgroundMusic.isPlaying());
    }
}
