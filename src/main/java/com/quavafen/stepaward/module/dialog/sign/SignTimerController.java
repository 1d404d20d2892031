/*
 * Process-wide singleton that writes one flag, other_dialog_finished, into the "sign_timer"
 * SharedPreferences. getInstance is synchronized so concurrent first calls create only one
 * instance. It keeps the application context, so an activity passed in is not kept alive.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

/**
 * The sign-in dialog's timer state: whether the dialogs shown before it have finished.
 */
public class SignTimerController {

    private static SignTimerController sInstance;

    private final Context mContext;

    private SignTimerController(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized SignTimerController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SignTimerController(context);
        }
        return sInstance;
    }

    public void setOtherDialogFinished(boolean finished) {
        mContext.getSharedPreferences("sign_timer", Context.MODE_PRIVATE).edit()
                .putBoolean("other_dialog_finished", finished).apply();
    }
}
