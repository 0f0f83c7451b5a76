/*
 * Maps the two table URIs to their tables and forwards each query, insert, update and delete
 * straight to SQLiteDatabase through one NewsDbHelper. Every operation first resolves its table
 * with tableOf, so a URI that is not one of the two table paths throws before the database is
 * touched.
 */
package com.shared.database;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.shared.database.NewsContract.NewspaperEntry;
import com.shared.database.NewsContract.ThemeEntry;

/**
 * Serves the theme and newspaper tables of NewsDbHelper's database under NewsContract's
 * authority; bulkInsert is ContentProvider's own, one insert a row.
 */
public class NewsProvider extends ContentProvider {

    /**
     * Only the bare table paths are registered, with no pattern for an id suffix, so each URI a
     * caller passes must name a whole table.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int THEME = 100;
    private static final int NEWSPAPER = 200;

    static {
        MATCHER.addURI(NewsContract.CONTENT_AUTHORITY, ThemeEntry.TABLE_NAME, THEME);
        MATCHER.addURI(NewsContract.CONTENT_AUTHORITY, NewspaperEntry.TABLE_NAME, NEWSPAPER);
    }

    private NewsDbHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = new NewsDbHelper(getContext());
        // The helper does not open the database here. The first getReadableDatabase or
        // getWritableDatabase call creates or opens the file.
        return true;
    }

    private static String tableOf(Uri uri) {
        switch (MATCHER.match(uri)) {
            case THEME:
                return ThemeEntry.TABLE_NAME;
            case NEWSPAPER:
                return NewspaperEntry.TABLE_NAME;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return dbHelper.getReadableDatabase().query(tableOf(uri), projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // For the newspaper URI this yields vnd.android.cursor.dir/com.shared/newspaper.
        return ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + NewsContract.CONTENT_AUTHORITY + "/"
                + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertOrThrow raises SQLException on a constraint failure, such as a missing name,
        // instead of returning -1, so the returned URI carries a real row id.
        long id = dbHelper.getWritableDatabase().insertOrThrow(tableOf(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().delete(tableOf(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().update(tableOf(uri), values, selection, selectionArgs);
    }
}
