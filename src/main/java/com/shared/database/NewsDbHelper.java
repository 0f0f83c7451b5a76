/*
 * Creates the schema the first time the database file is opened. NewsProvider opens it lazily
 * through this helper.
 */
package com.shared.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.shared.database.NewsContract.NewspaperEntry;
import com.shared.database.NewsContract.ThemeEntry;

/**
 * Opens the one news database and creates its theme and newspaper tables.
 */
public class NewsDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "news.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, and onUpgrade
     * leaves the tables as they are.
     */
    private static final int DATABASE_VERSION = 1;

    public NewsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _ID comes from BaseColumns and is "_id", the column SplashActivityTest sorts themes by.
        db.execSQL("CREATE TABLE " + ThemeEntry.TABLE_NAME + " ("
                + ThemeEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ThemeEntry.COLUMN_NAME + " TEXT NOT NULL)");
        // Only name is required. favorite falls back to 0 when an insert omits it, and url, image
        // and categories may stay NULL. AUTOINCREMENT keeps deleted ids from being handed out
        // again.
        db.execSQL("CREATE TABLE " + NewspaperEntry.TABLE_NAME + " ("
                + NewspaperEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NewspaperEntry.COLUMN_NAME + " TEXT NOT NULL, "
                + NewspaperEntry.COLUMN_FAVORITE + " INTEGER NOT NULL DEFAULT 0, "
                + NewspaperEntry.COLUMN_URL + " TEXT, "
                + NewspaperEntry.COLUMN_IMAGE + " TEXT, "
                + NewspaperEntry.COLUMN_CATEGORIES + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far: there is nothing to upgrade from.
    }
}
