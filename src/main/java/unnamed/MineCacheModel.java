/*
 * Wraps the private mine_cache SharedPreferences. MinePresenter stores the interstitial switch and
 * interval from every user-info answer through setInterstitial. The show count is read and raised
 * separately. The values live in preferences rather than fields, so they outlast the object and
 * the process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Mine page's cache: the interstitial's switch and interval from the server, and how many
 * times the page has been shown.
 */
public class MineCacheModel {

    private static final String KEY_AB_ENABLED = "interstitial_ab";
    private static final String KEY_INTERVAL = "interstitial_interval";
    private static final String KEY_SHOW_COUNT = "show_count";

    private final SharedPreferences mPrefs;

    public MineCacheModel(Context context) {
        mPrefs = context.getSharedPreferences("mine_cache", Context.MODE_PRIVATE);
    }

    /**
     * On until the server says otherwise, so the first entry shows the interstitial.
     */
    public boolean isAbEnabled() {
        return mPrefs.getBoolean(KEY_AB_ENABLED, true);
    }

    public int getIntervalCount() {
        // Stays 0 until the server has sent an interval.
        return mPrefs.getInt(KEY_INTERVAL, 0);
    }

    public int getShowCount() {
        return mPrefs.getInt(KEY_SHOW_COUNT, 0);
    }

    public void incrementShowCount() {
        // Reads the current count and stores one more, so the first call stores 1.
        mPrefs.edit().putInt(KEY_SHOW_COUNT, getShowCount() + 1).apply();
    }

    public void setInterstitial(boolean abEnabled, int intervalCount) {
        mPrefs.edit().putBoolean(KEY_AB_ENABLED, abEnabled).putInt(KEY_INTERVAL, intervalCount).apply();
    }
}
