/*
 * A one-button dialog whose layout is inflated and filled in the constructor. DialogBuilder
 * collects the same four values through chained setters and passes them to that constructor in
 * build. A listener receives the dialog and decides whether to dismiss it.
 */
package com.quavafen.stepaward.base.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quavafen.stepaward.R;

/**
 * A dialog with a title, a message and one button. Without a listener the button closes it.
 */
public class CommonDialog extends Dialog {

    /**
     * Receives the dialog itself, so the listener can dismiss it or leave it open.
     */
    public interface OnDialogClickListener {
        void onClick(Dialog dialog);
    }

    public CommonDialog(Context context, String title, String message, String buttonText,
                        OnDialogClickListener listener) {
        super(context);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        TextView button = findViewById(R.id.tv_dialog_button);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Any value never set reaches the constructor as null, and an unset button listener gives the
     * close-only button.
     */
    public static class DialogBuilder {

        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mButtonText;
        private OnDialogClickListener mListener;

        public DialogBuilder(Context context) {
            mContext = context;
        }

        public DialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public DialogBuilder setButton(String text, OnDialogClickListener listener) {
            mButtonText = text;
            mListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current values, so one builder can make several
         * dialogs.
         */
        public CommonDialog build() {
            return new CommonDialog(mContext, mTitle, mMessage, mButtonText, mListener);
        }
    }
}
