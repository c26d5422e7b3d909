/*
 * Holds one drawable subject: id, name, image file name, step count and level, set by the
 * five-argument constructor and read through getters. Being Serializable lets it be written as an
 * object.
 */
package com.dallavan.howtodrawanimeeyes.entity;

import java.io.Serializable;

public class EntityDrawObject implements Serializable {

	private static final long serialVersionUID = 1L;

	int id;
	String objectName;
	String imageName;
	int numStep;
	/**
	 * The adapter shows 1, 2 and 3 as easy, medium and hard.
	 */
	int level;

	public EntityDrawObject() {
		super();
	}

	public EntityDrawObject(int _id, String _objObjectName,
			String _objImageName, int _numStep, int _level) {

		id = _id;
		objectName = _objObjectName;
		imageName = _objImageName;
		numStep = _numStep;
		level = _level;

	}

	public int getID() {
		return id;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getImageName() {
		return imageName;
	}

	public int getNumStep() {
		return numStep;
	}

	public int getLevel() {
		return level;
	}

}
