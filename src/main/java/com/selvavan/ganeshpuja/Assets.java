/*
 * Loads the textures, atlas regions, animations, music and sounds held here in static fields, and
 * plays audio only while Settings.soundEnabled is true. load0 fetches the small menu set and the
 * background music; load fetches the rest from the GaneshPujaPack atlas and loose files, guarded
 * by loaded. Fields stay null until their load method runs, so it must run before they are drawn
 * or played.
 */
package com.selvavan.ganeshpuja;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	/**
	 * Guards load so its assets are created once; the GaneshPuja constructor clears it, so a new
	 * game instance loads again although the static fields persist.
	 */
	public static boolean loaded;
	public static TextureAtlas atlas;
	/**
	 * Despite the Region suffix these are whole Textures, each read from its own image file rather
	 * than the atlas.
	 */
	public static Texture backgroundMenuRegion,backgroundRegion,background1Region,
			buttonPlayRegion, buttonWallpaperRegion, buttonSetWallpaperRegion,
			buttonRateusRegion, buttonShareusRegion, buttonMenuRegion,
			buttonExitRegion;
	/**
	 * Cut from the atlas by name; findRegion returns null for a name the atlas lacks, and that
	 * null would be stored here.
	 */
	public static TextureRegion flash1Region, flash2Region,flash3Region,flash4Region,flash5Region,
			flash6Region,
			backlight1Region,backlight2Region,backlight3Region,backlight4Region,
			bless1Region,bless2Region,bless3Region,bless4Region,
			samai1Region,samai2Region,samai3Region,samai4Region,samai5Region,
			arati1Region,arati2Region,arati3Region,arati4Region,arati5Region,
			coconut1Region,coconut2Region,nam1Region,nam2Region,nam3Region,nam4Region,
			buttonOmRegion, buttonOmPRegion,buttonPujaRegion, buttonPujaPRegion,
			buttonMantraRegion, buttonMantraPRegion,buttonAaratiRegion, buttonAaratiPRegion,
			buttonChangebackgroundRegion, buttonChangebackgroundPRegion;

	public static TextureRegion bellRegion,modakRegion,flower1Region,flower2Region,
			flower3Region, flower4Region,flower5Region, flower6Region,flower7Region,
			flower8Region;
	/**
	 * Built in load from the numbered frame regions in order; the leading float is 0.4 for most,
	 * 0.8 for backlightAnim and 0.6 for blessAnim.
	 */
	public static Animation flashAnim, backlightAnim,blessAnim,samaiAnim,aratiAnim, namAnim;
	public static Music pujaMusic, mantraMusic, aaratiMusic, shlokMusic, backgroundMusic;
	public static Sound clickSound, bellSound;

	/**
	 * Loads what the first screen needs: the menu background, six button textures, the click sound
	 * and the background music. It has no loaded guard, so each call creates new objects and
	 * overwrites the fields.
	 */
	public static void load0() {
		backgroundMenuRegion = new Texture(Gdx.files.internal("firstscreen.jpg"));
		buttonPlayRegion=new Texture(Gdx.files.internal("buttonStartNormal.png"));
		buttonWallpaperRegion=new Texture(Gdx.files.internal("buttonWallpaperNormal.png"));
		buttonSetWallpaperRegion=new Texture(Gdx.files.internal("buttonSetWallpaperNormal.png"));
		buttonRateusRegion=new Texture(Gdx.files.internal("buttonRateNormal.png"));
		buttonShareusRegion=new Texture(Gdx.files.internal("buttonShareNormal.png"));
		buttonExitRegion=new Texture(Gdx.files.internal("buttonExitNormal.png"));

		clickSound = Gdx.audio.newSound(Gdx.files.internal("click.wav"));
		backgroundMusic=Gdx.audio.newMusic(Gdx.files.internal("backgroundMusic.mp3"));
	}
	/**
	 * Loads the main-screen assets; the whole body is skipped once loaded is true.
	 */
	public static void load() {
		if (!loaded) {
			// The atlas must exist before any findRegion call below reads from it.
			atlas = new TextureAtlas(Gdx.files.internal("GaneshPujaPack"));
			backgroundRegion = new Texture(Gdx.files.internal("mainscreen.jpg"));
			background1Region = new Texture(Gdx.files.internal("mainscreen1.jpg"));
			flash1Region = atlas.findRegion("star1");
			flash2Region = atlas.findRegion("star2");
			flash3Region = atlas.findRegion("star3");
			flash4Region = atlas.findRegion("star4");
			flash5Region = atlas.findRegion("star5");
			flash6Region = atlas.findRegion("star6");
			backlight1Region = atlas.findRegion("backlight1");
			backlight2Region = atlas.findRegion("backlight2");
			backlight3Region = atlas.findRegion("backlight3");
			backlight4Region = atlas.findRegion("backlight4");
			bless1Region = atlas.findRegion("bless1");
			bless2Region = atlas.findRegion("bless2");
			bless3Region = atlas.findRegion("bless3");
			bless4Region = atlas.findRegion("bless4");
			samai1Region = atlas.findRegion("samai1");
			samai2Region = atlas.findRegion("samai2");
			samai3Region = atlas.findRegion("samai3");
			samai4Region = atlas.findRegion("samai4");
			samai5Region = atlas.findRegion("samai5");
			arati1Region = atlas.findRegion("arati1");
			arati2Region = atlas.findRegion("arati2");
			arati3Region = atlas.findRegion("arati3");
			arati4Region = atlas.findRegion("arati4");
			arati5Region = atlas.findRegion("arati5");
			coconut1Region = atlas.findRegion("coconut");
			coconut2Region = atlas.findRegion("coconutBreak");
			nam1Region = atlas.findRegion("nam1");
			nam2Region = atlas.findRegion("nam2");
			nam3Region = atlas.findRegion("nam3");
			nam4Region = atlas.findRegion("nam4");
			// The Om pair reads the Naivedyam images and the Mantra pair the Aartravshirsh images;
			// each button has a Normal and a Pressed region.
			buttonOmRegion = atlas.findRegion("buttonNaivedyamNormal");
			buttonOmPRegion = atlas.findRegion("buttonNaivedyamPressed");
			buttonPujaRegion = atlas.findRegion("buttonPujaNormal");
			buttonPujaPRegion = atlas.findRegion("buttonPujaPressed");
			buttonMantraRegion = atlas.findRegion("buttonAartravshirshNormal");
			buttonMantraPRegion = atlas.findRegion("buttonAartravshirshPressed");
			buttonAaratiRegion = atlas.findRegion("buttonAaratiNormal");
			buttonAaratiPRegion = atlas.findRegion("buttonAaratiPressed");
			buttonChangebackgroundRegion = atlas.findRegion("buttonChangebackgroundNormal");
			buttonChangebackgroundPRegion = atlas.findRegion("buttonChangebackgroundPressed");
			// Read here from a loose file, not in load0 with the other menu buttons.
			buttonMenuRegion = new Texture(Gdx.files.internal("buttonMoreapss.png"));
			bellRegion=atlas.findRegion("bell");
			modakRegion=atlas.findRegion("modak");
			flower1Region=atlas.findRegion("fl1");
			flower2Region=atlas.findRegion("fl2");
			flower3Region=atlas.findRegion("fl3");
			flower4Region=atlas.findRegion("fl4");
			flower5Region=atlas.findRegion("fl5");
			flower6Region=atlas.findRegion("fl6");
			flower7Region=atlas.findRegion("fl7");
			flower8Region=atlas.findRegion("fl8");
			samaiAnim = new Animation(0.4f, samai1Region, samai2Region,
					samai3Region, samai4Region,samai5Region);
			namAnim = new Animation(0.4f, nam1Region, nam2Region,
					nam3Region, nam4Region);
			flashAnim = new Animation(0.4f, flash1Region, flash2Region,
					flash3Region, flash4Region,flash5Region,flash6Region);
			backlightAnim = new Animation(0.8f, backlight1Region, backlight2Region,
					backlight3Region, backlight4Region);
			blessAnim = new Animation(0.6f, bless1Region, bless2Region,
					bless3Region, bless4Region);
			aratiAnim = new Animation(0.4f, arati1Region, arati2Region,
					arati3Region, arati4Region, arati5Region);
			pujaMusic=Gdx.audio.newMusic(Gdx.files.internal("GanapatiBappaMorya.mp3"));
			mantraMusic=Gdx.audio.newMusic(Gdx.files.internal("GanGanpateyNamoNamah.mp3"));
			shlokMusic=Gdx.audio.newMusic(Gdx.files.internal("Shlok.mp3"));
			aaratiMusic=Gdx.audio.newMusic(Gdx.files.internal("aarati.mp3"));
			bellSound = Gdx.audio.newSound(Gdx.files.internal("templebell.mp3"));
			// Turns sound on each time the body runs, whatever Settings held before.
			Settings.soundEnabled = true;
			// Set last, so an exception in any earlier step leaves the flag false and a later call
			// starts over.
			loaded = true;
		}
	}
	/**
	 * Plays the sound once at the given volume, passed through unchanged, or does nothing while
	 * sound is disabled.
	 */
	public static void playSound(Sound sound, float volume) {
		if (Settings.soundEnabled)
			sound.play(volume);
	}
	/**
	 * When sound is disabled the track is left untouched, neither started nor stopped.
	 */
	public static void playMusic(Music music, float volume) {
		if (Settings.soundEnabled) {
			music.setLooping(true);
			music.setVolume(volume);
			music.play();
		}
	}
}
