/*
 * Stores and reads one boolean in the guide SharedPreferences through the application from
 * Utils.getApp(), so any screen can check it without its own Context.
 */
package unnamed;

import android.content.Context;

import com.quavafen.base.utils.Utils;

/**
 * Whether the new-user reward has been finished, kept in SharedPreferences.
 */
public class RewardStateManager {

    private static final String KEY_FINISHED = "reward_finished";

    public static void setFinished(boolean finished) {
        Utils.getApp().getSharedPreferences("guide", Context.MODE_PRIVATE).edit().putBoolean(KEY_FINISHED, finished).apply();
    }

    public static boolean isFinished() {
        // False until setFinished has stored a value.
        return Utils.getApp().getSharedPreferences("guide", Context.MODE_PRIVATE).getBoolean(KEY_FINISHED, false);
    }
}
