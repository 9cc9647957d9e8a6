/*
 * Shows the puja scene with three GUI buttons and handles taps on them. One button switches
 * between the two backgrounds, one returns to the menu screen, and one saves the current scene as
 * a PNG and asks the platform handler to set it as wallpaper. Each render call runs update, which
 * reads touches and advances the World, and then draw, which paints the World through
 * WorldRenderer and overlays the buttons. The World's setWallpaperEnabled flag is shared between
 * the two methods: update raises it around a capture so that draw leaves the buttons out.
 */
package com.selvavan.ganeshpuja;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

public class WallpaperScreen extends ScreenAdapter {

    GaneshPuja game;


    OrthographicCamera guiCam;

    Rectangle buttonSetWallpaperBounds;
    Rectangle buttonChangebackgroundBounds;
    Rectangle buttonMenuBounds;

    Vector3 touchPoint;

    World.WorldListener listner;
    World world;
    WorldRenderer renderer;

    int buttonWidth = 48;
    int buttonHeight = 48;
    int buttonYLevel = 20;

    /**
     * Seconds since the last interstitial ad, built from the clamped frame times. An ad shows only
     * after this passes intervalTime (35 s) on Android, and the count then restarts at 0.
     */
    float baseTime=0;
    float intervalTime=35;
    Rectangle soundBounds;

    public WallpaperScreen(GaneshPuja game) {
        this.game = game;

        // Centring the 320x480 camera at (160, 240) makes GUI units run from 0 to 320 across and
        // from 0 to 480 up, the space the button bounds are given in.
        guiCam = new OrthographicCamera(320, 480);
        guiCam.position.set(160, 240, 0);
        // Each bound matches the rectangle draw() uses for the same button, so a change to one
        // must be made in the other or taps will miss the image.
        buttonSetWallpaperBounds=new Rectangle(150, buttonYLevel-15, 140, 60);
        buttonChangebackgroundBounds=new Rectangle(80, buttonYLevel-5, buttonWidth, buttonHeight);
        buttonMenuBounds =new Rectangle(8, 350, buttonWidth, buttonHeight);
        touchPoint = new Vector3();
        Assets.playMusic(Assets.backgroundMusic,1f);

        listner=new World.WorldListener() {
            @Override
            public void hit() {
                Assets.playSound(Assets.clickSound,1f);
            }
        };
        world = new World(listner);
        renderer = new WorldRenderer(game.batcher, world);

        game.hideExit=false;


    }




    public void update(float deltaTime) {
        // Capping the step at 0.1 s stops a long stall from moving the World or the ad timer by
        // more than 0.1 s in one frame.
        if(deltaTime>0.1f)deltaTime=0.1f;

        baseTime+=deltaTime;
        if (Gdx.input.justTouched()) {

            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (buttonSetWallpaperBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.clickSound.play();
                // A frame drawn with this flag raised has no buttons, so the pixels read back show
                // only the scene.
                world.setWallpaperEnabled=true;
                draw();
                byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

                // make the captured frame opaque
                for(int i = 4; i <= pixels.length; i += 4) {
                    // Pixels are RGBA, four bytes each. i takes the values 4, 8, … up to the array
                    // length, so i - 1 lands on every alpha byte (3, 7, 11, …), the last being
                    // length - 1.
                    pixels[i - 1] = (byte) 255;
                }

                Pixmap pixmap = null;
                try {

                    pixmap = new Pixmap(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), Pixmap.Format.RGBA8888);
                    BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
                    PixmapIO.writePNG(Gdx.files.external("GaneshPuja.png"), pixmap);
                    // Only a picture that was written is handed on to be set as the wallpaper.
                    game.handler.showSetWallpaper();
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // The pixmap holds native memory, so it is released whether or not the write
                    // succeeded.
                    if(pixmap!=null) pixmap.dispose();
                }

                if(baseTime>intervalTime && game.isAndroid){
                    game.handler.showInterstitialAds(true);
                    baseTime=0;
                }
                // The flag is lowered so the next regular draw shows the buttons again. The return
                // skips world.update for this frame.
                world.setWallpaperEnabled=false;
                return ;

            } else if (buttonChangebackgroundBounds.contains(touchPoint.x, touchPoint.y)) {

                world.backgroundId++;
                // backgroundId starts at 2 in World. From 2 it becomes 3 and wraps to 1, and from
                // 1 it becomes 2, so taps alternate between the two backgrounds.
                if(world.backgroundId==3) world.backgroundId=1;
                if(baseTime>intervalTime && game.isAndroid){
                    game.handler.showInterstitialAds(true);
                    baseTime=0;
                }
                return ;

            } else if (buttonMenuBounds.contains(touchPoint.x, touchPoint.y)) {

                Assets.mantraMusic.stop();
                Assets.pujaMusic.stop();
                Assets.shlokMusic.stop();
                Assets.aaratiMusic.stop();
                Assets.playMusic(Assets.backgroundMusic,0.6f);
                game.setScreen(new MidScreen(game));
                return ;
            }
        }

        world.update(deltaTime);
    }

    public void draw() {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        renderer.render();

        // The renderer leaves the batch using its world camera, so the GUI projection must be set
        // again before the buttons are drawn.
        guiCam.update();
        game.batcher.setProjectionMatrix(guiCam.combined);
        game.batcher.enableBlending();
        game.batcher.begin();

        if(!world.setWallpaperEnabled) {
            game.batcher.draw(Assets.buttonMenuRegion, 8, 350, buttonWidth, buttonHeight);
            game.batcher.draw(Assets.buttonChangebackgroundRegion, 80, buttonYLevel - 5, buttonWidth, buttonHeight);
            game.batcher.draw(Assets.buttonSetWallpaperRegion, 150, buttonYLevel - 15, 140, 60);
        }
        game.batcher.end();


    }



    @Override
    public void render (float delta) {
        update(delta);
        draw();
    }

    @Override
    public void pause () {
        Settings.save();
    }

}
