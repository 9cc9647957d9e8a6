/*
 * Runs the main puja scene. Each frame, render() first calls update(), which reads a tap in a
 * 320x480 virtual screen and switches the World between its Om, puja, mantra and aarati modes or
 * changes the background, then advances the World. draw() then lets WorldRenderer paint the world
 * and overlays buttons, flowers and animations in the same virtual coordinates. The World's mode
 * flags are shared state: update() sets them and draw() uses them to choose the pressed or plain
 * image for each button. Taps also feed an interstitial ad timer, which on Android fires after
 * more than 35 seconds of accumulated time.
 */
package com.selvavan.ganeshpuja;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen extends ScreenAdapter {

	/**
	 * Toolbar buttons are 48x48 virtual units and sit 20 units above the bottom edge. draw()
	 * reuses these values, so changing them moves both the images and the touch areas.
	 */
	int buttonWidth = 48;
	int buttonHeight = 48;
	int buttonYLevel = 20;
	
	/**
	 * baseTime counts seconds since the last ad, grown by clamped frame deltas. intervalTime is
	 * the number of seconds it must exceed before a tap requests an ad.
	 */
	float baseTime =0 ;
	float intervalTime=35;
	GaneshPuja game;

	OrthographicCamera guiCam;
	Rectangle buttonPujaBounds,buttonAaratiBounds,buttonMantraBounds,soundBounds,buttonOmBounds,buttonChangebackgroundBounds,buttonMenuBounds,bellBounds,aaratiPlateBounds;

	Vector3 touchPoint;
	WorldRenderer renderer;
	World world;

	World.WorldListener listner;

	public MainMenuScreen(GaneshPuja game) {
		this.game = game;
		// A 320x480 viewport centered on (160,240) makes virtual units run from (0,0) at the
		// bottom-left to (320,480), so the rectangles below use the same units as the drawn
		// images.
		guiCam = new OrthographicCamera(320, 480);
		guiCam.position.set(160, 240, 0);	

		// Toolbar x positions step by 56, which is a 48-wide button plus an 8-unit gap. This gives
		// 24, 80, 136, 192 and 248, with the last right edge at 296.
		buttonPujaBounds = new Rectangle(24, buttonYLevel, buttonWidth, buttonHeight);
		buttonOmBounds = new Rectangle(80, buttonYLevel, buttonWidth, buttonHeight);
		buttonAaratiBounds = new Rectangle(136, buttonYLevel, buttonWidth, buttonHeight);
		buttonMantraBounds = new Rectangle(192, buttonYLevel, buttonWidth, buttonHeight);
		buttonChangebackgroundBounds =  new Rectangle(248,buttonYLevel,buttonWidth, buttonHeight);
		buttonMenuBounds = new Rectangle(8, 350, buttonWidth, buttonHeight);
		// The bell area covers x 143 to 183 and y 330 to 410, near the top center.
		bellBounds = new Rectangle(143, 330, 40, 80);
		touchPoint = new Vector3();
		Assets.playMusic(Assets.backgroundMusic, 1.0f);
		// The World reports a hit through this listener, and the screen answers with the click
		// sound.
		listner = new World.WorldListener() {

			@Override
			public void hit() {
				Assets.playSound(Assets.clickSound, 1.0f);				
			}
			
		};
		world = new World(listner);
		renderer = new WorldRenderer(game.batcher, world);	
		// Clearing hideExit lets MidScreen show its Exit button and act on taps there once this
		// screen has been opened.
		game.hideExit = false;
	}

	public void update(float delta) {

		// Clamping to 0.1 s limits how far one long frame can move world objects or advance
		// baseTime.
		if (delta > 0.1f)
			delta = 0.1f;

		baseTime += delta;
		
		if (Gdx.input.justTouched()) {
			// Converts the touch from screen pixels, with y pointing down, into the camera's
			// virtual units, with y pointing up, so it can be tested against the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			// Each mode handler stops the other tracks, sets exactly one mode flag, resets object
			// states and returns. So only the first matching area responds, and a tap on a button
			// skips world.update() for that frame.
			if(buttonOmBounds.contains(touchPoint.x, touchPoint.y)){
				Assets.backgroundMusic.stop();	
				Assets.aaratiMusic.stop();
				Assets.mantraMusic.stop();				
				Assets.pujaMusic.stop();	
				Assets.playMusic(Assets.shlokMusic, 0.9f);
				world.omEnabled = true;
				world.mantraEnabled = false;
				world.pujaEnabled = false;
				world.aaratiEnabled = false;				
				// Om mode sets the modak to the eat state, which is the state in which
				// Modak.update moves it along its angle until it passes its level.
				world.modak.state = Modak.MODAK_STATE_EAT;
				world.coconut.state = Coconut.COCONUT_STATE_NORMAL;
				world.bell.state = Bell.BELL_NORMAL;
				// With intervalTime at 35, a tap at baseTime 36 on Android requests an ad and
				// restarts the count. On other platforms baseTime just keeps growing.
				if(baseTime>intervalTime && game.isAndroid){
					game.handler.showInterstitialAds(true);		
					baseTime=0;	
				}
				return;			
			}
			
			if(buttonPujaBounds.contains(touchPoint.x, touchPoint.y)){
				Assets.aaratiMusic.stop();
				Assets.backgroundMusic.stop();
				Assets.mantraMusic.stop();					
				Assets.shlokMusic.stop();					
				Assets.playMusic(Assets.pujaMusic, 0.9f);
				world.omEnabled = false;
				world.mantraEnabled = false;
				world.pujaEnabled = true;
				world.aaratiEnabled = false;
				// Sets the World's flower timer to 7 seconds. The coconut position here is in
				// world units, not the 320x480 screen units.
				world.lastTimeFlower = 7.0f;
				world.modak.state = Modak.MODAK_STATE_NORMAL;
				world.coconut.position.x = 9.0f;
				world.coconut.position.y = 8.80f;				
				world.coconut.state = Coconut.COCONUT_STATE_HIT;
				world.bell.state = Bell.BELL_NORMAL;	
				if(baseTime>intervalTime && game.isAndroid){
					game.handler.showInterstitialAds(true);		
					baseTime=0;	
				}
				return;			
			}
			
			if(buttonMantraBounds.contains(touchPoint.x, touchPoint.y)){
				Assets.aaratiMusic.stop();
				Assets.backgroundMusic.stop();
				Assets.pujaMusic.stop();
				Assets.shlokMusic.stop();
				Assets.playMusic(Assets.mantraMusic, 1.0f);	
				world.omEnabled = false;
				world.mantraEnabled = true;
				world.pujaEnabled = false;
				world.aaratiEnabled = false;				
				world.modak.state = Modak.MODAK_STATE_NORMAL;
				world.coconut.state = Coconut.COCONUT_STATE_NORMAL;
				world.bell.state = Bell.BELL_NORMAL;
				if(baseTime>intervalTime && game.isAndroid){
					game.handler.showInterstitialAds(true);		
					baseTime=0;	
				}
				return;	
			}
			
			if(buttonAaratiBounds.contains(touchPoint.x, touchPoint.y)){
				Assets.mantraMusic.stop();
				Assets.backgroundMusic.stop();
				Assets.pujaMusic.stop();
				Assets.shlokMusic.stop();
				Assets.aaratiMusic.play();	
				world.omEnabled = false;
				world.mantraEnabled = false;
				world.pujaEnabled = false;
				world.aaratiEnabled = true;
				world.modak.state = Modak.MODAK_STATE_NORMAL;
				world.bell.state = Bell.BELL_HIT;
				// Aarati puts the bell in its hit state and stops the coconut, whereas the other
				// modes set the bell back to normal.
				world.coconut.state = Coconut.COCONUT_STATE_STOP;		
				if(baseTime>intervalTime && game.isAndroid){
					game.handler.showInterstitialAds(true);		
					baseTime=0;	
				}
				return;	
			}
			
			if(buttonChangebackgroundBounds.contains(touchPoint.x, touchPoint.y)){
				// Cycles the background between 1 and 2: from 1 it becomes 2, and from 2 it
				// becomes 3, which wraps to 1.
				world.backgroundId++;
				if(world.backgroundId == 3)
					world.backgroundId =1;
				if(baseTime>intervalTime && game.isAndroid){
					game.handler.showInterstitialAds(true);		
					baseTime=0;	
				}
				return;	
			}
			
			// A bell tap only plays a sound and leaves the current mode and music unchanged.
			if(bellBounds.contains(touchPoint.x, touchPoint.y)){
				Assets.playSound(Assets.bellSound, 0.9f);				
				if(baseTime>intervalTime && game.isAndroid){
					game.handler.showInterstitialAds(true);		
					baseTime=0;	
				}
				return;
			}
			
			if(buttonMenuBounds.contains(touchPoint.x, touchPoint.y)){
				Assets.mantraMusic.stop();
				Assets.pujaMusic.stop();
				Assets.shlokMusic.stop();
				Assets.aaratiMusic.stop();
				Assets.playMusic(Assets.backgroundMusic, 0.6f);
				// Restarts the background music at a lower volume before replacing this screen
				// with the menu.
				game.setScreen(new MidScreen(game));
				return;		
			}				
		}
		// Reached only when no button was hit this frame, which includes frames with no touch.
		world.update(delta);
	}

	public void draw() {
		final GL20 gl = Gdx.gl;
		// Clears to opaque red before the world is drawn over it.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		renderer.render();		
		
		// The batcher is shared with WorldRenderer, so the GUI projection is set here after the
		// world is rendered and before the overlays are drawn.
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		game.batcher.enableBlending();
		game.batcher.begin();
		
		// A mode's button shows its pressed region while that mode's flag is set.
		if(!world.pujaEnabled){
			game.batcher.draw(Assets.buttonPujaRegion,buttonPujaBounds.x, buttonYLevel, buttonWidth, buttonHeight);
		} else {
			game.batcher.draw(Assets.buttonPujaPRegion,buttonPujaBounds.x, buttonYLevel, buttonWidth, buttonHeight);
		}		

		if(!world.omEnabled){
			game.batcher.draw(Assets.buttonOmRegion,buttonOmBounds.x, buttonYLevel, buttonWidth, buttonHeight);
		} else {
			game.batcher.draw(Assets.buttonOmPRegion,buttonOmBounds.x, buttonYLevel, buttonWidth, buttonHeight);
		}
		
		if(!world.aaratiEnabled){
			game.batcher.draw(Assets.buttonAaratiRegion,buttonAaratiBounds.x, buttonYLevel, buttonWidth, buttonHeight);	
		}else {
			game.batcher.draw(Assets.buttonAaratiPRegion,buttonAaratiBounds.x, buttonYLevel, buttonWidth, buttonHeight);
		}
		
		if(!world.mantraEnabled){
			game.batcher.draw(Assets.buttonMantraRegion,buttonMantraBounds.x, buttonYLevel, buttonWidth, buttonHeight);			
		} else {
			game.batcher.draw(Assets.buttonMantraPRegion,buttonMantraBounds.x, buttonYLevel, buttonWidth, buttonHeight);			
		}
		game.batcher.draw(Assets.buttonMenuRegion,buttonMenuBounds.x, 350.0f,buttonWidth, buttonHeight);		
		game.batcher.draw(Assets.buttonChangebackgroundRegion,buttonChangebackgroundBounds.x, buttonYLevel,buttonWidth, buttonHeight);

		// Draws two flower rows. With background 1 they sit at y 110 and 105; otherwise they sit
		// at 105 and 95.
		float y = 105.0f;		
		if(world.backgroundId == 1){
			y = 110f;	
		}
		game.batcher.draw(Assets.flower1Region,104.0f, y,16, 16);				
		game.batcher.draw(Assets.flower2Region,120.0f, y,16, 16);				
		game.batcher.draw(Assets.flower3Region,135.0f, y,16, 16);				
		game.batcher.draw(Assets.flower4Region,150.0f, y,16, 16);				
		game.batcher.draw(Assets.flower5Region,140.0f, y,16, 16);
		game.batcher.draw(Assets.flower5Region,124.0f, y,16, 16);		
		
		float y2 = 105.0f;
		if(world.backgroundId != 1){
			y2 = 95f;
		}
		game.batcher.draw(Assets.flower1Region,114.0f, y2,16, 16);				
		game.batcher.draw(Assets.flower2Region,130.0f, y2,16, 16);				
		game.batcher.draw(Assets.flower3Region,145.0f, y2,16, 16);				
		game.batcher.draw(Assets.flower4Region,160.0f, y2,16, 16);				
		game.batcher.draw(Assets.flower5Region,150.0f, y2,16, 16);
		game.batcher.draw(Assets.flower5Region,124.0f, y2,16, 16);			
		if(world.backgroundId == 1)	
		{
			// Background 1 draws a large samai at the left plus a backlight animation at (90,230),
			// while background 2 draws only a smaller samai. The flash strip across the top is
			// drawn for every background.
			TextureRegion keyFrame2 = Assets.samaiAnim.getKeyFrame(
					world.samai.stateTime, Animation.ANIMATION_LOOPING);
			game.batcher.draw(keyFrame2, 22.0f, 95.0f, 60.0f, 120.0f);	
				
			TextureRegion keyFrame3 = Assets.backlightAnim.getKeyFrame(
					world.flash.stateTime, Animation.ANIMATION_LOOPING);
			game.batcher.draw(keyFrame3, 90.0f, 230.0f, 154.0f, 125.0f);	
		}
		
		if(world.backgroundId == 2)	
		{
			TextureRegion keyFrame2 = Assets.samaiAnim.getKeyFrame(
					world.samai.stateTime, Animation.ANIMATION_LOOPING);
			game.batcher.draw(keyFrame2, 15.0f, 95.0f, 40.0f, 80.0f);
		}
		TextureRegion keyFrame3 = Assets.flashAnim.getKeyFrame(
				world.flash.stateTime, Animation.ANIMATION_LOOPING);
		game.batcher.draw(keyFrame3, 0.0f, 280.0f, 320.0f, 160.0f);		

		game.batcher.end();
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	@Override
	public void pause() {
		Settings.save();
	}
}
