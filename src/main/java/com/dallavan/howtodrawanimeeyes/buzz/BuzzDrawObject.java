package com.dallavan.howtodrawanimeeyes.buzz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallavan.howtodrawanimeeyes.entity.EntityDrawObject;
import com.dallavan.howtodrawanimeeyes.entity.EntityStep;

import java.util.ArrayList;

public class BuzzDrawObject {

	public ArrayList<EntityDrawObject> getListObject(SQLiteDatabase sqlConnect) {

		ArrayList<EntityDrawObject> listResult = new ArrayList<EntityDrawObject>();

		// Column order here fixes the cursor indexes 0 to 4 read below.
		String query = "select ID,DrawObjectName,ObjectImage,NumStep,Level from DrawerObject";

		// Cursor Excute Query	
		Cursor c = sqlConnect.rawQuery(query, null);
		// On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		c.moveToFirst();

		// Scan database and then add all result to a ArrayList
		while (c.isAfterLast() == false) {
			int id = c.getInt(0);
			// Column 1 holds DrawObjectName and becomes the object name. Column 2 holds
			// ObjectImage and becomes the image name.
			String strObjectName = c.getString(1);
			String strImageName = c.getString(2);
			int numStep = c.getInt(3);
			int level = c.getInt(4);

			// Intitial object to store data
			EntityDrawObject objEntityDrawObject = new EntityDrawObject(id,
					strObjectName, strImageName, numStep, level);

			// Add result to arraylist
			listResult.add(objEntityDrawObject);

			c.moveToNext();
		}
		c.close();
		return listResult;
	}

	// Select all steps of an object from Database
	public ArrayList<EntityStep> getListStep(SQLiteDatabase sqlConnect,
			int objectID) {

		ArrayList<EntityStep> listResult = new ArrayList<EntityStep>();

		// Query
		String query = "select ID,StepImage from DrawerStep where objectID=?";

		// Cursor Excute Query		
		Cursor c = sqlConnect.rawQuery(query,
				new String[] { String.valueOf(objectID) });
		c.moveToFirst();

		// Scan database and then add all result to a ArrayList
		while (c.isAfterLast() == false) {
			int id = -1;
			String strImageName = c.getString(1);

			// Intitial object to store data
			EntityStep objEntityStep = new EntityStep(id, strImageName);

			// Add result to arraylist
			listResult.add(objEntityStep);

			c.moveToNext();
		}
		c.close();

		return listResult;
	}
}
