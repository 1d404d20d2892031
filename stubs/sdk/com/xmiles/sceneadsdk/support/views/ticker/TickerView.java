/* Stand-in for the ad SDK (com.xmiles.sceneadsdk), which no registry serves: its ticker, handed on to com.robinhood.ticker with the number list. */
package com.xmiles.sceneadsdk.support.views.ticker;

import android.content.Context;
import android.util.AttributeSet;

import com.robinhood.ticker.TickerUtils;

public class TickerView extends com.robinhood.ticker.TickerView {

    public TickerView(Context context) {
        super(context);
        setCharacterLists(TickerUtils.provideNumberList());
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCharacterLists(TickerUtils.provideNumberList());
    }
}
