/*
 * Stores the new-user guide's three boolean steps in the "guide" SharedPreferences, one key each,
 * all defaulting to false. Setters write in the background with apply. getsProgressCount reads all
 * three flags and counts the true ones.
 */
package com.quavafen.stepaward.module.dialog.guide;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavafen.base.utils.Utils;

/**
 * The new-user guide's state, kept in SharedPreferences.
 */
public class GuideRewardUtils {

    private static final String KEY_GUIDE_REWARD = "guide_reward";
    private static final String KEY_CAN_WITHDRAW = "can_withdraw_user_guide";
    private static final String KEY_FINISH_GUIDE = "finish_guide";

    public static void setIsGuideReward(boolean value) {
        // apply returns at once, and later reads in this process already see the new value.
        prefs().edit().putBoolean(KEY_GUIDE_REWARD, value).apply();
    }

    public static boolean isGuideReward() {
        return prefs().getBoolean(KEY_GUIDE_REWARD, false);
    }

    public static void setIsCanWithDrawUserGuide(boolean value) {
        prefs().edit().putBoolean(KEY_CAN_WITHDRAW, value).apply();
    }

    public static boolean isCanWithDrawUserGuide() {
        return prefs().getBoolean(KEY_CAN_WITHDRAW, false);
    }

    /**
     * This file has no getter for this flag; here, only getsProgressCount reads it.
     */
    public static void setIsFinishGuide(boolean value) {
        prefs().edit().putBoolean(KEY_FINISH_GUIDE, value).apply();
    }

    /**
     * How many of the guide's steps are done (reward, withdraw allowed, finished), for analytics.
     */
    public static String getsProgressCount() {
        int count = 0;
        // Counts the flags regardless of the order they were set. With reward and finished true
        // and withdraw false, the result is "2". It is always a string from "0" to "3".
        for (String key : new String[]{KEY_GUIDE_REWARD, KEY_CAN_WITHDRAW, KEY_FINISH_GUIDE}) {
            if (prefs().getBoolean(key, false)) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("guide", Context.MODE_PRIVATE);
    }
}
