/*
 * Holds only a builder, which extends CommonDialog's builder and presets the button label, leaving
 * the title and message to the caller.
 */
package unnamed;

import android.content.Context;

import com.quavafen.stepaward.base.view.CommonDialog;

/**
 * Tells why a withdraw failed; its button closes it.
 */
public class WithdrawFailDialog {

    public static class Builder extends CommonDialog.DialogBuilder {

        public Builder(Context context) {
            super(context);
            setButton("我知道了", null);
        }
    }
}
