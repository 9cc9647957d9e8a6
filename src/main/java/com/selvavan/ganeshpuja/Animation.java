package com.selvavan.ganeshpuja;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames shown one after another, each for frameDuration seconds.
 */
public class Animation {
	public static final int ANIMATION_LOOPING = 0;
	public static final int ANIMATION_NONLOOPING = 1;

	final TextureRegion[] keyFrames;
	final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * Looping starts again from the first frame after the last; otherwise the last frame stays.
	 */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		int frameNumber = (int) (stateTime / frameDuration);
		if (mode == ANIMATION_LOOPING) {
			frameNumber = frameNumber % keyFrames.length;
		} else {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		}
		return keyFrames[frameNumber];
	}
}
