/*
 * Each call opens the database at dbPath, creating table usage if needed, runs one statement and
 * closes the database again. dbPath must be set before the first call. Both methods are
 * synchronized, so calls from worker threads and the UI thread run one at a time.
 */
package com.ts.utility;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Key/value settings of the game, kept in table usage of the database at dbPath.
 */
public class usageDB {
	public static String dbPath = null;

	private static SQLiteDatabase open() {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
		db.execSQL("create table if not exists usage (key text primary key, value text)");
		return db;
	}

	public static synchronized String getValue(String key, String defaultValue) {
		SQLiteDatabase db = open();
		Cursor c = db.rawQuery("select value from usage where key = ?", new String[] { key });
		String value = c.moveToFirst() ? c.getString(0) : defaultValue;
		c.close();
		db.close();
		return value;
	}

	public static synchronized void updateValue(String key, String value) {
		SQLiteDatabase db = open();
		// insert or replace overwrites any value already stored under key.
		db.execSQL("insert or replace into usage (key, value) values (?, ?)", new Object[] { key, value });
		db.close();
	}
}
