/*
 * Holds the puja scene's state and advances it each frame. The state covers flags for which
 * rituals are active, the chosen background, one instance of each scene object and a list of
 * falling flowers. update steps every object in a fixed order. While puja or aarati is enabled, it
 * also drops a batch of flowers whenever more than six seconds of steps have gone by, and it
 * removes any flower that reaches the hit state. WorldRenderer reads these fields and also writes
 * the positions of several objects, and WallpaperScreen calls update and changes the background
 * and capture flags.
 */
package com.selvavan.ganeshpuja;

import java.util.ArrayList;
import java.util.List;

public class World {
    public interface WorldListener {
        public void hit();
    }

    /**
     * The world size in units matches the renderer's 10 by 15 camera view.
     */
    public static final float WORLD_WIDTH = 10;
    public static final float WORLD_HEIGHT = 15;


    public boolean mantraEnabled=false;
    public boolean pujaEnabled=false;
    public boolean aaratiEnabled=false;
    public boolean omEnabled=false;

    /**
     * setWallpaperEnabled is raised by WallpaperScreen only for the duration of a capture. When
     * screenWallpaper is true, the renderer draws only the background.
     */
    public boolean setWallpaperEnabled=false;
    public boolean screenWallpaper=false;

    /**
     * Only the values 1 and 2 pick a background image in WorldRenderer; the constructor starts it
     * at 2.
     */
    public int backgroundId;

    public Samai samai;
    public Bell bell;
    public Bless bless;
    public Flash flash;
    public Nam nam;
    public Modak modak;
    public Coconut coconut;
    public AaratiPlate aaratiPlate;
    /**
     * A scratch reference reused both while spawning flowers and while updating them.
     */
    Flower flower;
    /**
     * Starting at the threshold means any positive step passes 6, so the first frame with puja or
     * aarati enabled drops a batch at once.
     */
    public float lastTimeFlower=6;
    public final List<Flower> flowers = new ArrayList<Flower>();
    public final WorldListener listener;

    public World (WorldListener listener) {
        this.listener = listener;
        samai = new Samai(0,0);
        // Only the bell gets a fixed spot here. The other objects start at the origin, and
        // WorldRenderer moves them to per-background spots as it draws.
        bell = new Bell(5.15f,12.2f);
        bless = new Bless(0,0);
        flash = new Flash(0,0);
        nam = new Nam(0,0);
        modak = new Modak(0,0);
        coconut=new Coconut(0,0);
        aaratiPlate=new AaratiPlate(0,0);
        backgroundId=2;
    }


    public void update (float deltaTime) {
        updateFlower(deltaTime);
        updateSamai(deltaTime);
        updateBell(deltaTime);
        updateBless(deltaTime);
        updateFlash(deltaTime);
        updateNam(deltaTime);
        updateModak(deltaTime);
        updateCoconut(deltaTime);
        updateAaratiPlate(deltaTime);
    }

    private void updateSamai(float deltaTime) {
        samai.update(deltaTime);
    }

    private void updateBless(float deltaTime) {
        bless.update(deltaTime);
    }

    private void updateAaratiPlate(float deltaTime) {
        aaratiPlate.update(deltaTime);
    }

    private void updateFlash(float deltaTime) {
        flash.update(deltaTime);
    }
    private void updateNam(float deltaTime) {
        nam.update(deltaTime);
    }

    private void updateModak(float deltaTime) {
        // Modak and coconut are the only objects whose update also receives the background id.
        modak.update(deltaTime, backgroundId);
    }

    private void updateCoconut(float deltaTime) {
        coconut.update(deltaTime, backgroundId);
    }

    private void updateBell(float deltaTime) {
        bell.update(deltaTime);
    }

    private void updateFlower(float deltaTime) {
        lastTimeFlower+=deltaTime;

        // The timer keeps counting while both flags are off, so enabling puja after a long pause
        // drops a batch on the next frame.
        if((pujaEnabled || aaratiEnabled) && lastTimeFlower>6) {
            // Math.round of a value in [0, 4) gives 0 to 4, with 0 and 4 half as likely as the
            // others. For example, 0.3 scales to 1.2 and rounds to 1, while only draws from 3.5
            // upward give 4. Each branch adds a fixed set of four to six flowers near x 4.1–5.0
            // and y 11.7–13.4, all at angle -90.
            int random=Math.round((float)Math.random()*4);
            if(random==0){
                flower = new Flower(Flower.FLOWER_TYPE1,4.3f,12.2f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE3,4.8f,12.4f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE5,4.6f,12.9f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE7,4.8f,12.9f,-90);
                flowers.add(flower);
            }else if(random==1){
                flower = new Flower(Flower.FLOWER_TYPE1,4.3f,12.2f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE2,4.6f,12.4f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE3,4.8f,12.4f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE8,4.5f,12.9f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE6,4.6f,12.7f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE7,4.8f,12.5f,-90);
                flowers.add(flower);
            }else if(random==2){
                flower = new Flower(Flower.FLOWER_TYPE2,4.6f,13f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE3,4.8f,12.5f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE5,4.3f,13.099999f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE8,4.4f,12.8f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE4,4.1f,12.3f,-90);
                flowers.add(flower);
            }else if(random==3){
                flower = new Flower(Flower.FLOWER_TYPE1,4.3f,12.2f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE2,4.3f,13.099999f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE3,4.8f,12.4f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE4,4.6f,13.4f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE8,4.9f,13.099999f,-90);
                flowers.add(flower);
            }else if(random==4){
                flower = new Flower(Flower.FLOWER_TYPE1,4.2f,13.2f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE2,4.4f,12.4f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE3,4.9f,11.7f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE4,4.7f,13f,-90);
                flowers.add(flower);
                flower = new Flower(Flower.FLOWER_TYPE8,5.0f,12.599999f,-90);
                flowers.add(flower);
            }
            // The timer is reset only after a batch, so batches are always more than six seconds
            // of steps apart.
            lastTimeFlower=0f;
        }

        int len = flowers.size();
        // Flowers already in the list keep updating after the flags are switched off; only new
        // batches stop.
        for (int i = 0; i < len; i++) {
            flower = flowers.get(i);
            flower.update(deltaTime);
            if (flower.state == Flower.FLOWER_STATE_HIT) {
                flowers.remove(i);
                // len is refreshed after each removal so the loop never reads past the shortened
                // list.
                len = flowers.size();
                // The next flower has moved into index i, so i is visited again.
                i--;
            }
        }
    }


}
