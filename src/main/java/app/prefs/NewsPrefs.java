/*
 * Stores and reads the app's flags in one private SharedPreferences file: a sort choice, the
 * rating and push prompts, the list display mode, a first-install marker and a launch counter.
 * Every getter opens the file through getPrefs and reads one key with its own default. Every
 * setter opens an editor through getEditor, writes one key and calls apply, which updates the
 * in-memory values at once and writes them to disk in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class NewsPrefs {

    private static SharedPreferences.Editor getEditor(Context mContext) {
        return getPrefs(mContext).edit();
    }

    private static SharedPreferences getPrefs(Context mContext) {
        // Every key in this class lives in this one named file, so renaming it would reset every
        // stored value to its default. MODE_PRIVATE limits the file to this app.
        return mContext.getSharedPreferences("news_pref_01", Context.MODE_PRIVATE);
    }

    public static String getSort(Context mContext) {
        // Returns null until setSort has stored a value, so callers must handle the unset case.
        return getPrefs(mContext).getString("sort", null);
    }

    public static boolean isRateAccepted(Context mContext) {
        return getPrefs(mContext).getBoolean("accepted_rate_1", false);
    }

    public static boolean isAskPush(Context mContext) {
        return getPrefs(mContext).getBoolean("ask_push_1", false);
    }

    public static boolean isAskRate(Context mContext) {
        return getPrefs(mContext).getBoolean("ask_rate_40", false);
    }

    public static boolean isShowList(Context mContext) {
        // Reads the same "show_list" key as isShowListDefaultOn but defaults to false. Before any
        // write the two disagree (false here, true there); after enableShowList or setShowList
        // they return the same value.
        return getPrefs(mContext).getBoolean("show_list", false);
    }

    public static boolean isNewFirstInstallation(Context mContext) {
        // Defaults to true, so a fresh install reads true until setNewFirstInstallationDone stores
        // false; the seed task uses this to run its inserts once.
        return getPrefs(mContext).getBoolean("new_first_installation", true);
    }

    public static boolean isShowListDefaultOn(Context mContext) {
        return getPrefs(mContext).getBoolean("show_list", true);
    }

    public static int getLaunchNumber(Context mContext) {
        return getPrefs(mContext).getInt("new_launch_number10", 0);
    }

    public static boolean isPushEnabled(Context mContext) {
        return getPrefs(mContext).getBoolean("push", true);
    }

    public static void setRateAccepted(Context mContext) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        mEditor.putBoolean("accepted_rate_1", true);
        mEditor.apply();
    }

    public static void enableShowList(Context mContext) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        mEditor.putBoolean("show_list", true);
        mEditor.apply();
    }

    public static void setNewFirstInstallationDone(Context mContext) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        mEditor.putBoolean("new_first_installation", false);
        mEditor.apply();
    }

    public static void setAskPush(Context mContext) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        mEditor.putBoolean("ask_push_1", true);
        mEditor.apply();
    }

    public static void incrementLaunchNumber(Context mContext) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        // The read goes through a fresh getPrefs call rather than the editor, which only holds
        // pending writes; on the first call the missing key gives 0 and 1 is stored.
        int usageCount = getPrefs(mContext).getInt("new_launch_number10", 0);
        mEditor.putInt("new_launch_number10", usageCount + 1);
        mEditor.apply();
    }

    public static void setPushEnabled(Context mContext, boolean isEnabled) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        mEditor.putBoolean("push", isEnabled);
        mEditor.apply();
    }

    public static void setShowList(Context mContext, boolean show) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        mEditor.putBoolean("show_list", show);
        mEditor.apply();
    }

    public static void setSort(Context mContext, String type) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        mEditor.putString("sort", type);
        mEditor.apply();
    }

    public static void setAskRate(Context mContext) {
        SharedPreferences.Editor mEditor = getEditor(mContext);
        mEditor.putBoolean("ask_rate_40", true);
        mEditor.apply();
    }


}
