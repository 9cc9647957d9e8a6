package com.selvavan.ganeshpuja;

/**
 * A game object that moves: Coconut, Flower and Modak.
 */
public class DynamicGameObject extends GameObject {

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
