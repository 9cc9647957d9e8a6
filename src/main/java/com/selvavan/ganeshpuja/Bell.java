/*
 * Swings the bell once it is BELL_HIT, moving angle 50 degrees per second and ringing each time it
 * passes an end of its swing.
 */
package com.selvavan.ganeshpuja;

public class Bell extends GameObject {

	public static final float BELL_WIDTH = 1.0f;
	public static final float BELL_HEIGHT = 2.0f;
	static final int BELL_NORMAL = 0;
	static final int BELL_HIT = 1;

	int state;
	public float angle;
	float stateTime = 0;
	int side = -1;

	public Bell(float x, float y) {
		super(x, y, BELL_WIDTH, BELL_HEIGHT);
		stateTime = 0;
		angle = 0;
		state = BELL_NORMAL;
		side = -1;
	}

	/**
	 * Example: from angle 0 with side -1 it drops below -25 after about half a second, rings,
	 * reverses and climbs toward 30.
	 */
	public void update(float deltaTime) {
		if (state == BELL_HIT) {
			if (angle < -25) {
				side = 1;
				Assets.playSound(Assets.bellSound, 5f);
			}
			if (angle > 30) {
				side = -1;
				Assets.playSound(Assets.bellSound, 5f);
			}

			angle += 50 * deltaTime * side;
		}
		stateTime += deltaTime;

	}
}
