package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbetix.fwcjngjvey.init.App;

/**
 * The app's own small key-value store, kept in its SharedPreferences.
 */
public final class PreferenceStore {
    private static final String FILE_NAME = "preference_store";
    /** An event left to report when the ad SDK is next set up. */
    private static final String PENDING_EVENT_KEY = "pending_event";
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return App.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the value unless the key already holds one, so the first value stays. */
    public synchronized void putLongIfAbsent(String key, long value) {
        SharedPreferences preferences = preferences();
        if (!preferences.contains(key)) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    /** The pending event, or "" when there is none. */
    public String getPendingEvent() {
        return preferences().getString(PENDING_EVENT_KEY, "");
    }
}
