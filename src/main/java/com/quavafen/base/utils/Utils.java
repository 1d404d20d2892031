/*
 * Keeps one process-wide Application for static helpers. getApp returns null until init is called,
 * and App.onCreate calls it first.
 */
package com.quavafen.base.utils;

import android.app.Application;

/**
 * Holds the Application, handed in once at start.
 */
public class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
