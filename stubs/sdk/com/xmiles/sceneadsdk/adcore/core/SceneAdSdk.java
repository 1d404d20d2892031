/* Stand-in for the ad SDK (com.xmiles.sceneadsdk), which no registry serves: opens an address it is given. */
package com.xmiles.sceneadsdk.adcore.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SceneAdSdk {

    public static void launch(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
