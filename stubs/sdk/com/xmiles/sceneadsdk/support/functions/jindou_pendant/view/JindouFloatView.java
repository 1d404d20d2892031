/* Stand-in for the ad SDK (com.xmiles.sceneadsdk), which no registry serves: its floating coin pendant, a plain view. */
package com.xmiles.sceneadsdk.support.functions.jindou_pendant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.xmiles.sceneadsdk.base.common.ad.SceneAdPath;

public class JindouFloatView extends View {

    public JindouFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startListener(SceneAdPath path) {
        setVisibility(VISIBLE);
    }
}
