/*
 * Starts the libGDX game: create records the platform, builds the shared SpriteBatch, loads menu
 * assets, starts background music, shows MidScreen and then loads the main assets.
 */
package com.selvavan.ganeshpuja;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GaneshPuja extends Game {

	public SpriteBatch batcher;
	public boolean isAndroid;
	public boolean hideExit;
	public IActivityRequestHandler handler;

	public GaneshPuja(IActivityRequestHandler handler) {
		this.handler = handler;
		this.hideExit = true;
		Assets.loaded = false;
	}

	public void create() {
		switch (Gdx.app.getType()) {
		case Android:
			this.isAndroid = true;
			break;
		case Desktop:
			break;
		}
		this.batcher = new SpriteBatch();
		Assets.load0();
		// Runs before load sets Settings.soundEnabled true, so this music starts only if that flag
		// is already true.
		Assets.playMusic(Assets.backgroundMusic, 0.6f);
		setScreen(new MidScreen(this));
		Assets.load();
	}

	public void render() {
		super.render();
	}

	public interface IActivityRequestHandler {

		void showAds(boolean show);

		void showExit();

		void showRateus();

		void showShareus();

		void showSetWallpaper();

		void showInterstitialAds(boolean show);

	}
}
