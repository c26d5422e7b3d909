package com.dallavan.howtodrawanimeeyes.buzz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallavan.howtodrawanimeeyes.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The database ships prebuilt in the assets under Global.DB_NAME and is copied to the app's
 * database path, where both activities open it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	Context context;

	public DataBaseHelper(Context _context) {
		super(_context, Global.DB_NAME, null, 1);
		context = _context;
	}

	// Copies the shipped database only when no file is there yet.
	public void createDataBase() throws IOException {
		if (!context.getDatabasePath(Global.DB_NAME).exists()) {
			copyDataBase();
		}
	}

	private void copyDataBase() throws IOException {
		File objFile = context.getDatabasePath(Global.DB_NAME);
		objFile.getParentFile().mkdirs();
		InputStream objInput = context.getAssets().open(Global.DB_NAME);
		OutputStream objOutput = new FileOutputStream(objFile);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = objInput.read(buffer)) > 0) {
			objOutput.write(buffer, 0, length);
		}
		objOutput.close();
		objInput.close();
	}

	@Override
	public void onCreate(SQLiteDatabase _db) {
	}

	// Called with the connection already closed: the file is replaced by a fresh copy.
	@Override
	public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
		try {
			copyDataBase();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
