/*
 * A fixed half-unit square object that never moves; update only adds each frame's delta to
 * stateTime.
 */
package com.selvavan.ganeshpuja;

public class Flash extends GameObject {
	static final int NORMAL = 0;
	public static final float FLASH_WIDTH = 0.5f;
	public static final float FLASH_HEIGHT = 0.5f;

	int state;
	float stateTime = 0;

	public Flash(float x, float y) {
		super(x, y, FLASH_WIDTH, FLASH_HEIGHT);
		stateTime = 0;
		state = NORMAL;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
	}
}
