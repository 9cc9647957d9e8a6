/*
 * Holds a coconut pinned at (9.0, 8.8) while NORMAL; once set to HIT it slides along a straight
 * line at 3 units per second until y drops below the background's stop level, where it becomes
 * STOP and no longer moves.
 */
package com.selvavan.ganeshpuja;

public class Coconut extends DynamicGameObject {

	public static final float COCONUT_WIDTH = 1.0f;
	public static final float COCONUT_HEIGHT = 1.0f;
	public static final float COCONUT_VELOCITY = 3;
	static final int COCONUT_STATE_NORMAL = 0;
	static final int COCONUT_STATE_HIT = 1;
	static final int COCONUT_STATE_STOP = 2;

	int state;
	float stateTime = 0;
	public float angle;
	int side = -1;
	float level;

	public Coconut(float x, float y) {
		super(x, y, COCONUT_WIDTH, COCONUT_HEIGHT);
		stateTime = 0;
		angle = 240;
		state = COCONUT_STATE_NORMAL;
		side = -1;
		level = 4;
	}

	/**
	 * backgroundId picks the path on every call, overriding the constructor values. With 1 it
	 * uses angle 240 and stops below y 3.8; otherwise angle 250 and stops below 3.6.
	 */
	public void update(float deltaTime,int backgroundId) {
		if(backgroundId == 1){
			angle=240;
			level=3.8f;
		}
		else{
			angle=250;	
			level=3.6f;
		}
		if (state == COCONUT_STATE_HIT) {
			// 0.017453294 turns degrees into radians; at 240 degrees each second moves x by -1.5
			// and y by about -2.6, so from 8.8 it passes 3.8 after about 1.9 seconds.
			position.add((float) (Math.cos((angle * 0.017453294f)))
					* COCONUT_VELOCITY * deltaTime,
					(float) (Math.sin((angle * 0.017453294f)))
							* COCONUT_VELOCITY * deltaTime);
			stateTime += deltaTime;
		}
		if (state == COCONUT_STATE_NORMAL) {
			position.x=9.0f;
			position.y=8.8f;
		}
		else if(position.y<level){
			state=COCONUT_STATE_STOP;
		}

	}
}
