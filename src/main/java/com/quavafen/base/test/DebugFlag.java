/*
 * Reads the debuggable bit from the running app's ApplicationInfo flags. Utils.init must have run
 * first.
 */
package com.quavafen.base.test;

import android.content.pm.ApplicationInfo;

import com.quavafen.base.utils.Utils;

/**
 * The app's debuggable flag.
 */
public class DebugFlag {

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
