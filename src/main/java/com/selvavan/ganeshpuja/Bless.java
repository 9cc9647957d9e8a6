/*
 * A fixed 1.0 by 3.0 object that never moves; update only adds each frame's delta to stateTime,
 * and state stays NORMAL.
 */
package com.selvavan.ganeshpuja;

public class Bless extends GameObject {
	static final int NORMAL = 0;
	public static final float BLESS_WIDTH = 1.0f;
	public static final float BLESS_HEIGHT = 3.0f;

	int state;
	float stateTime = 0;

	public Bless(float x, float y) {
		super(x, y, BLESS_WIDTH, BLESS_HEIGHT);
		stateTime = 0;
		state = NORMAL;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
	}
}
