/*
 * A fixed-size object with a single state, whose stateTime grows by each frame delta passed to
 * update().
 */
package com.selvavan.ganeshpuja;

public class Nam extends GameObject {

	public static final float NAM_WIDTH = 0.15f;
	public static final float NAM_HEIGHT = 0.43f;
	static final int NORMAL = 0;
	float stateTime = 0;
	int state;

	public Nam(float x, float y) {
		super(x, y, NAM_WIDTH, NAM_HEIGHT);
		stateTime = 0;
		state = NORMAL;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
	}
}
