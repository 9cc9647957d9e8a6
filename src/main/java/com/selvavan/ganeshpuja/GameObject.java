/*
 * Pairs a position with a bounds rectangle cornered at the same (x, y); the references are final
 * but their fields can change.
 */
package com.selvavan.ganeshpuja;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject {

	public final Vector2 position;
	public final Rectangle bounds;

	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x, y, width, height);
	}
}
