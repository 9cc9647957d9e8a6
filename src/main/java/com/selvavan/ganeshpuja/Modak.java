/*
 * Moves a modak from a fixed start point along a background-dependent angle while it is in the eat
 * state. It switches to stopped once it rises above a background-dependent height.
 */
package com.selvavan.ganeshpuja;

public class Modak extends DynamicGameObject {
	public static final float MODAK_VELOCITY = 2.0f;
	public static final float MODAK_WIDTH = 1.0f;
	public static final float MODAK_HEIGHT = 1.0f;
	static final int MODAK_STATE_NORMAL = 0;
	static final int MODAK_STATE_EAT = 1;
	static final int MODAK_STATE_STOP = 2;
	float stateTime = 0;
	int state;
	float level;
	public float angle;
	int side;

	public Modak(float x, float y) {
		super(x, y, MODAK_WIDTH, MODAK_HEIGHT);
		stateTime = 0;
		angle = 133;
		state = MODAK_STATE_NORMAL;
		side = -1;
		level = 6.0f;	
	}

	public void update(float deltaTime,int backgroundId) {
			
		// Background 1 uses 132 degrees with a limit of 6.0; any other id uses 114 degrees with
		// 6.4.
		if(backgroundId == 1){
			angle = 132.0f;
			level = 6.0f;
		}else{
			angle = 114.0f;
			level = 6.4f;
		}
		if (state == MODAK_STATE_EAT) {
			// degrees to radians
			float radians = angle * 0.017453294f;						
			// At 132 degrees and velocity 2, one 0.1 s step moves about -0.134 in x and +0.149 in
			// y. Starting from y 3.9, the modak passes 6.0 after roughly 1.4 s.
			position.add((float)Math.cos(radians) * MODAK_VELOCITY * deltaTime,(float)Math.sin(radians) * MODAK_VELOCITY * deltaTime);		
			stateTime += deltaTime;
		}
		// The normal state pins the modak at (8.7, 3.9) every frame.
		if(state == MODAK_STATE_NORMAL)	{
				position.x = 8.7f;
				position.y = 3.9f;
		} else if (position.y > level) {
			state = MODAK_STATE_STOP;
		}
	}
}
