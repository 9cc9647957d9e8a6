/*
 * Moves a falling flower along its fixed angle at 2 units per second, keeping its bounds centred
 * on position, and switches it to HIT once y falls below 3.7, after which update does nothing.
 */
package com.selvavan.ganeshpuja;

public class Flower extends DynamicGameObject {

	public static final float FLOWER_WIDTH = 0.8f;
	public static final float FLOWER_HEIGHT = 0.8f;
	public static final float FLOWER_VELOCITY = 2;
	public static final int FLOWER_TYPE1 = 0;
	public static final int FLOWER_TYPE2 = 1;
	public static final int FLOWER_TYPE3 = 2;
	public static final int FLOWER_TYPE4 = 3;
	public static final int FLOWER_TYPE5 = 5;
	public static final int FLOWER_TYPE6 = 6;
	public static final int FLOWER_TYPE7 = 7;
	public static final int FLOWER_TYPE8 = 8;
	public static final int FLOWER_STATE_DROP = 0;
	public static final int FLOWER_STATE_HIT = 1;
	float angle;
	int type;

	int state;
	float stateTime = 0;

	public Flower(int type, float x, float y, float angle) {
		super(x, y, FLOWER_WIDTH, FLOWER_HEIGHT);
		this.type = type;
		this.state = FLOWER_STATE_DROP;
		this.angle = angle;
		stateTime = 0;
		// Trims the collision box to 0.6 high while FLOWER_HEIGHT stays 0.8.
		bounds.height = bounds.height - 0.2f;
	}

	public void update(float deltaTime) {
		if (state == FLOWER_STATE_DROP) {
			// Angle 270 gives cos 0 and sin -1, so the flower drops straight down 2 units per
			// second.
			position.add((float) (Math.cos((angle * 0.017453294f)))
					* FLOWER_VELOCITY * deltaTime,
					(float) (Math.sin((angle * 0.017453294f)))
							* FLOWER_VELOCITY * deltaTime);
			bounds.x = position.x - bounds.width / 2;
			bounds.y = position.y - bounds.height / 2;
			if (position.y < 3.7) {
				state = FLOWER_STATE_HIT;
			}
			stateTime += deltaTime;
		}
	}
}
