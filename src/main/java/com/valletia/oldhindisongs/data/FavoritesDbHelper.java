/*
 * Opens favorites.db at schema version 1 and, when the file is first created, makes the Favorites
 * table that MainActivity queries.
 */
package com.valletia.oldhindisongs.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the Favorites table; the database stamps each row's timestamp when it is inserted.
 */
public class FavoritesDbHelper extends SQLiteOpenHelper {
    public FavoritesDbHelper(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // timestamp defaults to SQLite's UTC text of the form YYYY-MM-DD HH:MM:SS, so sorting it
        // as text also sorts by insert time.
        db.execSQL("CREATE TABLE Favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, videoID TEXT, "
                + "title TEXT, timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
