/*
 * A fixed 3.2 by 2.0 object with a single state, whose stateTime grows by each frame delta passed
 * to update().
 */
package com.selvavan.ganeshpuja;

public class Samai extends GameObject {

	public static final float SAMAI_WIDTH = 3.2f;
	public static final float SAMAI_HEIGHT = 2.0f;
	static final int NORMAL = 0;
	float stateTime = 0;
	int state;

	public Samai(float x, float y) {
		super(x, y, SAMAI_WIDTH, SAMAI_HEIGHT);
		stateTime = 0;
		state = NORMAL;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
	}
}
