/*
 * Creates the app's SQLite database at version 1, with one table, "needs", holding a name and four
 * counters stored as text. The first open runs onCreate. Any version change runs onUpgrade, which
 * drops the table and rebuilds it empty.
 */
package com.ts.simplepoker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
	/**
	 * Package-visible so MyApplication can resolve the database file path from the same name.
	 */
	static final String DATABASE_NAME = "pokergame.sqlite";
	/**
	 * Raising this makes the next open call onUpgrade, which erases all rows in "needs".
	 */
	private static final int DATABASE_VERSION = 1;
	// Database creation SQL statement
	private static final String DATABASE_CREATE = "create table needs "
			+ "(_id integer primary key autoincrement, "
			+ "name text not null, "
			+ "games_played text not null, "
			+ "games_win text not null, "
			+ "games_draw text not null, "
			+ "hands_played text not null"
			+ ");";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DBHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Drops the table before onCreate because the CREATE statement has no IF NOT EXISTS.
		db.execSQL("DROP TABLE IF EXISTS " + "needs");
		onCreate(db);
	}

}
