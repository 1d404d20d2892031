/*
 * Writes a message to the Android log under the DebugLog tag when the caller forces it or
 * DebugFlag reports a debug build.
 */
package unnamed;

import android.util.Log;

import com.quavafen.base.test.DebugFlag;

/**
 * Logs in debug builds, or always when asked to.
 */
public class DebugLog {

    public static void log(String message, boolean always) {
        if (always || DebugFlag.isDebug()) {
            Log.d("DebugLog", message);
        }
    }
}
