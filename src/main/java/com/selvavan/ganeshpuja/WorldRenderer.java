/*
 * Draws the World in a 10 by 15 unit camera centred at (5, 7.5), so world coordinates 0–10 by 0–15
 * fill the view. render paints the background opaque and then, unless screenWallpaper is set,
 * draws the scene objects blended on top. Several draw methods also place objects at fixed spots
 * that depend on backgroundId and write those positions back into the World, so the World's
 * positions reflect the last rendered frame. Each batch.draw uses the object's centre minus half
 * its size as the corner, with the origin at half size so rotation turns about the centre.
 */
package com.selvavan.ganeshpuja;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WorldRenderer {
    static final float FRUSTUM_WIDTH = 10;
    static final float FRUSTUM_HEIGHT = 15;
    World world;
    OrthographicCamera cam;
    SpriteBatch batch;
    Flower flower;
    /**
     * This field is static, so the last chosen texture carries over between renderer instances. It
     * is reused whenever backgroundId is neither 1 nor 2.
     */
    public static Texture background;
    int fistNam=1;

    public WorldRenderer (SpriteBatch batch, World world) {
        this.world = world;
        this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
        this.batch = batch;
    }

    public void render () {

        cam.update();
        batch.setProjectionMatrix(cam.combined);

        renderBackground();

        if(!world.screenWallpaper) {
            renderObjects();
        }

    }

    public void renderBackground () {
        // Blending is off because the background fills the whole view and needs no transparency;
        // renderObjects turns it back on.
        batch.disableBlending();
        batch.begin();

        if(world.backgroundId==1) {
            background = Assets.backgroundRegion;
        } else if(world.backgroundId==2){
            background = Assets.background1Region;
        }
        // The corner (5 − 5, 7.5 − 7.5) = (0, 0) and the size 10 by 15 cover exactly the camera
        // view.
        batch.draw(background, cam.position.x - FRUSTUM_WIDTH / 2, cam.position.y - FRUSTUM_HEIGHT / 2, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);


        batch.end();
    }

    public void renderObjects () {
        batch.enableBlending();
        batch.begin();

        // Later draws land on top, so the flowers sit behind every other object and the aarati
        // plate is drawn over all of them.
        renderFlower();
        renderNam();
        renderModak();
        renderCoconut();
        renderBless();
        renderBell();
        renderAaratiPlate();

        batch.end();
    }

    private void renderBless() {

        // Bless appears during mantra or aarati. It is 1 by 3 units, so when centred at (3.15,
        // 4.6) on background 1 it spans x 2.65–3.65 and y 3.1–6.1.
        if(world.mantraEnabled || world.aaratiEnabled) {

            if(world.backgroundId==1) {
                world.bless.position.x=3.15f;
                world.bless.position.y=4.6f;
            } else {
                world.bless.position.x=2.5f;
                world.bless.position.y=5.2f;
            }
            // The animation frame comes from the object's own stateTime, which World.update
            // advances.
            TextureRegion keyFrame = Assets.blessAnim.getKeyFrame(world.bless.stateTime, Animation.ANIMATION_LOOPING);
            batch.draw(keyFrame, world.bless.position.x - 0.5f, world.bless.position.y - 1.5f, 0.5f, 1.5f, 1,3, 1f,
                    1f, 0);

        }
    }

    private void renderAaratiPlate() {

        if(world.aaratiEnabled) {

            if(world.backgroundId==1) {
                world.aaratiPlate.position.x=6.3f;
                world.aaratiPlate.position.y=4.2f;
            } else {
                world.aaratiPlate.position.x =6.4f;
                world.aaratiPlate.position.y =3.8f;
            }
            TextureRegion keyFrame = Assets.aratiAnim.getKeyFrame(world.aaratiPlate.stateTime, Animation.ANIMATION_LOOPING);
            batch.draw(keyFrame, world.aaratiPlate.position.x - 1.6f, world.aaratiPlate.position.y - 1f, 1.6f, 1f, 3.2f, 2f, 1f,
                    1f, 0);

        }
    }

    private void renderNam() {

        if(world.pujaEnabled || world.aaratiEnabled) {

            // Nam is a single 0.15 by 0.43 unit image, shown only during puja or aarati.
            TextureRegion region = Assets.nam4Region;
            if (world.backgroundId == 1) {
                world.nam.position.x = 5.15f;
                world.nam.position.y = 7.8f;
            } else {
                world.nam.position.x = 5.157f;
                world.nam.position.y = 8.6f;
            }
            batch.draw(region, world.nam.position.x - 0.075f, world.nam.position.y - 0.215f, 0.075f, 0.215f, 0.15f, 0.43f, 1f,
                       1f, 0);

        }
    }

    private void renderBell() {

        TextureRegion region = Assets.bellRegion;
        // The bell is drawn on every frame at the spot set in the World constructor, as a 1 by 2
        // unit image.
        batch.draw(region, world.bell.position.x - 0.5f, world.bell.position.y - 1f, 0.5f, 1f, 1f, 2f, 1f,
                1f, 0);
    }

    private void renderModak() {

        TextureRegion region = Assets.modakRegion;
        // The position is overwritten only while the modak is stopped, so in any other state it is
        // drawn where its own update left it.
        if(world.modak.state==Modak.MODAK_STATE_STOP) {
            if (world.backgroundId == 1) {
                world.modak.position.x = 6.8f;
                world.modak.position.y = 6f;
            } else {
                world.modak.position.x = 7.55f;
                world.modak.position.y = 6.4f;
            }
        }
        batch.draw(region, world.modak.position.x - 0.5f, world.modak.position.y - 0.5f, 0.5f, 0.5f, 1f, 1f, 1f,
                1f, 0);

    }

    private void renderCoconut() {

        TextureRegion region=null;
        // A hit coconut uses coconut1Region at its current position. A stopped one snaps to its
        // per-background spot and uses coconut2Region. Any other state draws nothing.
        if(world.coconut.state==Coconut.COCONUT_STATE_HIT) {
            region = Assets.coconut1Region;
            batch.draw(region, world.coconut.position.x - 0.5f, world.coconut.position.y - 0.5f, 0.5f, 0.5f, 1f, 1f, 1f,
                    1f, 0);
        } else if(world.coconut.state==Coconut.COCONUT_STATE_STOP) {
            if (world.backgroundId == 1) {
                world.coconut.position.x = 6.105376f;
                world.coconut.position.y = 3.786358f;
            } else {
                world.coconut.position.x = 6.7f;
                world.coconut.position.y = 3.4f;
            }
            region = Assets.coconut2Region;
            batch.draw(region, world.coconut.position.x - 0.5f, world.coconut.position.y - 0.5f, 0.5f, 0.5f, 1f, 1f, 1f,
                    1f, 0);
        }
    }

    private void renderFlower() {

        int len = world.flowers.size();
        for (int i = 0; i < len; i++) {
            flower = world.flowers.get(i);
            TextureRegion keyFrame=null;
            if(flower.type==Flower.FLOWER_TYPE1) {
                keyFrame = Assets.flower1Region;
            } else if(flower.type==Flower.FLOWER_TYPE2) {
                keyFrame = Assets.flower2Region;
            } else if(flower.type==Flower.FLOWER_TYPE3) {
                keyFrame = Assets.flower3Region;
            } else if(flower.type==Flower.FLOWER_TYPE4) {
                keyFrame = Assets.flower4Region;
            } else if(flower.type==Flower.FLOWER_TYPE5) {
                keyFrame = Assets.flower5Region;
            } else if(flower.type==Flower.FLOWER_TYPE6) {
                keyFrame = Assets.flower6Region;
            } else if(flower.type==Flower.FLOWER_TYPE7) {
                keyFrame = Assets.flower7Region;
            } else if(flower.type==Flower.FLOWER_TYPE8) {
                keyFrame = Assets.flower8Region;
            } else {
                keyFrame = Assets.flower8Region;
            }

            if(flower!=null) {
                // Flowers are 0.8 units square and are rotated by their angle minus 90, so a new
                // flower with angle -90 is drawn turned -180 degrees.
                batch.draw(keyFrame, flower.position.x - 0.4f, flower.position.y - 0.4f, 0.4f, 0.4f, 0.8f, 0.8f, 1.f,
                        1f, flower.angle - 90f);
            }
        }

    }


}
