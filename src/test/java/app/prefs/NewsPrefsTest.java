/*
 * Checks the defaults and setters of NewsPrefs against the Robolectric application context. Its
 * preferences start empty for each test, so every test can assert the unset defaults first.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sortIsNullUntilSetAndAfterSetToNull() {
        assertNull(NewsPrefs.getSort(context));
        NewsPrefs.setSort(context, "name");
        assertEquals("name", NewsPrefs.getSort(context));
        // Setting null must clear the value, so it reads back as null just as if it had never been
        // set.
        NewsPrefs.setSort(context, null);
        assertNull(NewsPrefs.getSort(context));
    }

    @Test
    public void ratePromptFlagsStartOffAndAreSetApart() {
        assertFalse(NewsPrefs.isAskRate(context));
        assertFalse(NewsPrefs.isRateAccepted(context));
        // Asking for a rating and accepting it are separate flags, so setting one must not set the
        // other.
        NewsPrefs.setAskRate(context);
        assertTrue(NewsPrefs.isAskRate(context));
        assertFalse(NewsPrefs.isRateAccepted(context));
        NewsPrefs.setRateAccepted(context);
        assertTrue(NewsPrefs.isRateAccepted(context));
    }

    @Test
    public void pushIsOnUntilDisabledAndAskPushIsSetApart() {
        // Push defaults to enabled and the ask-push flag defaults to off. Disabling push must not
        // touch that flag.
        assertTrue(NewsPrefs.isPushEnabled(context));
        assertFalse(NewsPrefs.isAskPush(context));
        NewsPrefs.setPushEnabled(context, false);
        assertFalse(NewsPrefs.isPushEnabled(context));
        assertFalse(NewsPrefs.isAskPush(context));
        NewsPrefs.setAskPush(context);
        assertTrue(NewsPrefs.isAskPush(context));
    }

    @Test
    public void showListDefaultsDisagreeOnlyWhileUnset() {
        // While the value is unset the two readers differ: isShowList gives false and
        // isShowListDefaultOn gives true. Once a value is stored, both return it.
        assertFalse(NewsPrefs.isShowList(context));
        assertTrue(NewsPrefs.isShowListDefaultOn(context));
        NewsPrefs.setShowList(context, false);
        assertFalse(NewsPrefs.isShowList(context));
        assertFalse(NewsPrefs.isShowListDefaultOn(context));
        NewsPrefs.enableShowList(context);
        assertTrue(NewsPrefs.isShowList(context));
        assertTrue(NewsPrefs.isShowListDefaultOn(context));
    }

    @Test
    public void launchNumberCountsFromZero() {
        // The counter starts at 0 and rises by one per call, so two increments read back 2.
        assertEquals(0, NewsPrefs.getLaunchNumber(context));
        NewsPrefs.incrementLaunchNumber(context);
        NewsPrefs.incrementLaunchNumber(context);
        assertEquals(2, NewsPrefs.getLaunchNumber(context));
    }
}
