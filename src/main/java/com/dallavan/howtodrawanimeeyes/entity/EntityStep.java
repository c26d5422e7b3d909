/*
 * Pairs an id with one step's image file name, fixed at construction.
 */
package com.dallavan.howtodrawanimeeyes.entity;

public class EntityStep {

	int id;
	String imageName;

	public EntityStep(int _id, String _imageName) {

		id = _id;
		imageName = _imageName;

	}

	public int getID() {
		return id;
	}

	public String getImageName() {
		return imageName;
	}
}
