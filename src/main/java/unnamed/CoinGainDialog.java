/*
 * A CommonDialog whose title is the gain with a plus sign in front, and whose dismissal, by any
 * means, runs the caller's callback.
 */
package unnamed;

import android.content.Context;

import com.quavafen.stepaward.base.view.CommonDialog;
import com.xmiles.sceneadsdk.support.views.ticker.TickerView;

/**
 * Shows the coins just gained; when it closes it runs the callback.
 */
public class CoinGainDialog extends CommonDialog {

    public CoinGainDialog(Context context, String gain, TickerView coinView, Runnable onClosed) {
        super(context, "+" + gain, "现金豆已到账", "我知道了", null);
        setOnDismissListener(dialog -> onClosed.run());
    }
}
