/*
 * Caches the server's AB test assignments in the "ab_test" SharedPreferences. load fetches a JSON
 * object mapping test id to group name on the network executor and replaces the whole stored set.
 * getAbGroup reads one entry by numeric id. Reads before the first load completes see the set
 * stored in an earlier run, or "a" when none is stored.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.utils.Utils;

import java.util.Map;

/**
 * The AB test groups the server assigned, kept in SharedPreferences.
 */
public class CommonABTestManager {

    private static final String PREFS = "ab_test";

    /**
     * Fetches the groups off the main thread and stores them; loaded at start.
     */
    public static void load() {
        NetParams.EXECUTOR.execute(() -> {
            try {
                JsonObject groups = NetParams.get("api/abGroups", JsonObject.class);
                // clear before the puts makes a successful load replace the stored groups rather
                // than merge into them. Any throw before apply, for example on a value that is not
                // a string, leaves the old groups untouched.
                SharedPreferences.Editor editor = prefs().edit().clear();
                for (Map.Entry<String, JsonElement> group : groups.entrySet()) {
                    editor.putString(group.getKey(), group.getValue().getAsString());
                }
                editor.apply();
            } catch (Exception e) {
                Log.w("CommonABTestManager", "AB groups not loaded", e);
            }
        });
    }

    /**
     * A test the server did not name is in group "a".
     */
    public static String getAbGroup(int id) {
        // Keys are the ids as decimal strings; for example, id 12 reads key "12".
        return prefs().getString(String.valueOf(id), "a");
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
