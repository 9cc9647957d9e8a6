/*
 * Shows a menu of five stacked buttons over a full-screen background and maps a tap on each to an
 * action: open the puja scene, open the wallpaper screen, or ask the platform handler to rate,
 * share or exit. update() only hit-tests taps, and draw() paints the same rectangles.
 * game.hideExit both hides the Exit image and disables its tap.
 */
package com.selvavan.ganeshpuja;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MidScreen extends ScreenAdapter {

	/**
	 * Buttons are 140x60 at x 94, stacked 70 units apart from y 305 down to 25, which leaves a
	 * 10-unit gap between them.
	 */
	int buttonWidth = 140;
	int buttonHeight = 60;
	int buttonYLevel = 305;

	GaneshPuja game;

	OrthographicCamera guiCam;
	Rectangle buttonPlayBounds,buttonWallpaperBounds,buttonRateusBounds,buttonShareusBounds,buttonExitBounds;

	Vector3 touchPoint;

	World.WorldListener listner;

	public MidScreen(GaneshPuja game) {
		this.game = game;
		guiCam = new OrthographicCamera(320, 480);
		guiCam.position.set(160, 240, 0);

		buttonPlayBounds = new Rectangle(94, buttonYLevel, buttonWidth, buttonHeight);
		buttonWallpaperBounds = new Rectangle(94, buttonYLevel - 70, buttonWidth, buttonHeight);
		buttonRateusBounds = new Rectangle(94, buttonYLevel - 140, buttonWidth, buttonHeight);
		buttonShareusBounds = new Rectangle(94, buttonYLevel - 210, buttonWidth, buttonHeight);
		buttonExitBounds = new Rectangle(94, buttonYLevel - 280, buttonWidth, buttonHeight);
		touchPoint = new Vector3();
	}

	public void update(float delta) {

		if (delta > 0.1f)
			delta = 0.1f;

		if (Gdx.input.justTouched()) {
			// Converts from screen pixels to the camera's virtual units; the first rectangle that
			// contains the point wins.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if(buttonPlayBounds.contains(touchPoint.x, touchPoint.y)){
				// A new MainMenuScreen is built each time, and its constructor starts the
				// background music and clears hideExit.
				game.setScreen(new MainMenuScreen(game));				
				return;			
			}
			
			if(buttonWallpaperBounds.contains(touchPoint.x, touchPoint.y)){				
				Assets.clickSound.play();
				game.setScreen(new WallpaperScreen(game));				
				return;			
			}
			
			if(buttonRateusBounds.contains(touchPoint.x, touchPoint.y)){
				game.handler.showRateus();
				return;			
			}
			
			if(buttonShareusBounds.contains(touchPoint.x, touchPoint.y)){
				game.handler.showShareus();
				return;			
			}
			
			if(buttonExitBounds.contains(touchPoint.x, touchPoint.y)){				
				// While hideExit is true, a tap on the Exit area does nothing, matching draw(),
				// which then leaves the button out.
				if(!game.hideExit){
					Assets.backgroundMusic.stop();
					game.handler.showExit();
				}
				return;			
			}				
		}
	}

	public void draw() {
		final GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		game.batcher.setProjectionMatrix(guiCam.combined);
		game.batcher.enableBlending();
		game.batcher.begin();		
		
		// The background fills the whole 320x480 virtual screen and is drawn first so the buttons
		// lie on top.
		game.batcher.draw(Assets.backgroundMenuRegion, 0, 0, 320, 480);		
		
		game.batcher.draw(Assets.buttonPlayRegion,buttonPlayBounds.x, buttonYLevel, buttonWidth, buttonHeight);		
		game.batcher.draw(Assets.buttonWallpaperRegion,buttonWallpaperBounds.x, buttonYLevel - 70, buttonWidth, buttonHeight);	
		game.batcher.draw(Assets.buttonRateusRegion,buttonRateusBounds.x, buttonYLevel - 140, buttonWidth, buttonHeight);
		game.batcher.draw(Assets.buttonShareusRegion,buttonShareusBounds.x, buttonYLevel - 210, buttonWidth, buttonHeight);
		if(!game.hideExit){
			game.batcher.draw(Assets.buttonExitRegion,buttonExitBounds.x, buttonYLevel - 280, buttonWidth, buttonHeight);		
		}
		game.batcher.end();
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw();
	}

	@Override
	public void pause() {
		// Saves settings when the app is paused.
		Settings.save();
	}
}
