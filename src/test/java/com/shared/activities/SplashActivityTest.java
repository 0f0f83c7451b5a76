/*
 * Runs the launcher activity twice against a fresh Robolectric database. The first run must seed
 * the theme and newspaper tables through the content provider and open MainActivity. The second
 * run must open MainActivity again without adding rows. launch drives and waits on each start, and
 * count and column read the results back through the ContentResolver.
 */
package com.shared.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import app.prefs.NewsPrefs;

import com.shared.database.NewsContract.NewspaperEntry;
import com.shared.database.NewsContract.ThemeEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchSeedsOnceAndOpensMain() throws Exception {
        assertTrue(NewsPrefs.isNewFirstInstallation(context));
        launch();

        // Sorting by _id returns themes in insertion order, so this also checks the order in which
        // the seed writes them.
        assertEquals("Policies,Ecology,Economy,Society",
                column(ThemeEntry.CONTENT_URI, "name", "_id", null));
        assertEquals(93, count(NewspaperEntry.CONTENT_URI, null));
        // The four per-category counts add up to the total, 45 + 11 + 16 + 21 = 93, so every
        // newspaper gets a category from 1 to 4 and none is NULL.
        assertEquals(45, count(NewspaperEntry.CONTENT_URI, "categories = ?", "1"));
        assertEquals(11, count(NewspaperEntry.CONTENT_URI, "categories = ?", "2"));
        assertEquals(16, count(NewspaperEntry.CONTENT_URI, "categories = ?", "3"));
        assertEquals(21, count(NewspaperEntry.CONTENT_URI, "categories = ?", "4"));
        // No seeded newspaper starts as a favorite.
        assertEquals(93, count(NewspaperEntry.CONTENT_URI, "favorite = ?", "0"));
        assertEquals("https://www.lemonde.fr/|lemonde", column(NewspaperEntry.CONTENT_URI,
                "url || '|' || image", null, "name = ?", "Le Monde"));
        assertFalse(NewsPrefs.isNewFirstInstallation(context));

        // The install flag is now off, so this second launch must still open MainActivity yet
        // leave both row counts unchanged.
        launch();
        assertEquals(4, count(ThemeEntry.CONTENT_URI, null));
        assertEquals(93, count(NewspaperEntry.CONTENT_URI, null));
    }

    /**
     * Starts the launcher that the manifest declares, waits for the seed task to finish it and
     * checks that MainActivity is the next activity started.
     */
    private void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher must resolve, so the test starts whichever activity the package
        // marks as launcher rather than naming SplashActivity.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Polls at most 200 times, 25 ms apart, which is about five seconds. Each pass idles the
        // main looper so work queued there can finish the activity. The assertion below fails if
        // it never finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * When no arguments are passed, args is an empty array, not null. The try block closes the
     * cursor.
     */
    private int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, args, null)) {
            return cursor.getCount();
        }
    }

    private String column(Uri uri, String column, String sortOrder, String selection,
                          String... args) {
        StringBuilder values = new StringBuilder();
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{column}, selection, args, sortOrder)) {
            while (cursor.moveToNext()) {
                // Values are joined with commas in cursor order, and no rows gives an empty
                // string.
                values.append(values.length() > 0 ? "," : "").append(cursor.getString(0));
            }
        }
        return values.toString();
    }
}
