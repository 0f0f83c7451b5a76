/*
 * Names the two tables and their columns in one place, so NewsDbHelper's schema, NewsProvider's
 * URI matching and callers' queries all use the same strings. Each entry's CONTENT_URI is the base
 * URI plus its table name, which is the exact path NewsProvider matches.
 */
package com.shared.database;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Tables and content URIs of the news database, all under one authority served by NewsProvider.
 */
public class NewsContract {

    /**
     * NewsProvider registers its matcher under this same constant, so changing it changes every
     * URI built below.
     */
    public static final String CONTENT_AUTHORITY = "com.shared";

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final class ThemeEntry implements BaseColumns {

        public static final String TABLE_NAME = "theme";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_NAME = "name";
    }

    public static final class NewspaperEntry implements BaseColumns {

        public static final String TABLE_NAME = "newspaper";

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_FAVORITE = "favorite";
        public static final String COLUMN_URL = "url";
        public static final String COLUMN_IMAGE = "image";
        public static final String COLUMN_CATEGORIES = "categories";
    }
}
