/*
 * A fixed 3.2 by 2.0 object that never moves; update only adds each frame's delta to stateTime,
 * and state stays NORMAL.
 */
package com.selvavan.ganeshpuja;

public class AaratiPlate extends GameObject {
	static final int NORMAL = 0;
	public static final float PLATE_WIDTH = 3.2f;
	public static final float PLATE_HEIGHT = 2.0f;

	int state;
	float stateTime = 0;

	public AaratiPlate(float x, float y) {
		super(x, y, PLATE_WIDTH, PLATE_HEIGHT);
		stateTime = 0;
		state = NORMAL;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
		
	}
}
