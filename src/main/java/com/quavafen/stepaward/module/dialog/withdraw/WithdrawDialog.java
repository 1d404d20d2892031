/*
 * Puts the used and total counts on a second line after the description; for example, used 1 of
 * total 3 gives a line ending in "1/3". Unlike CommonDialog with a listener, this button always
 * dismisses the dialog first, then calls the listener if there is one.
 */
package com.quavafen.stepaward.module.dialog.withdraw;

import android.content.Context;

import com.quavafen.stepaward.base.view.CommonDialog;

/**
 * Tells how many of today's withdrawals are used; its button closes it and calls the listener
 * when one is given.
 */
public class WithdrawDialog extends CommonDialog {

    public WithdrawDialog(Context context, String title, String desc, int usedTimes, int totalTimes,
                          String buttonText, OnDialogClickListener listener) {
        super(context, title, desc + "\n今日已提现 " + usedTimes + "/" + totalTimes + " 次", buttonText, dialog -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog);
            }
        });
    }
}
