/*
 * Sends the user to a target given by the server, using the jump type to choose between the ad SDK
 * and ARouter.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Opens a jump target from the server.
 */
public class JumpHelper {

    public static void jumpTo(Activity activity, String url, int type) {
        // An empty jump URL means no navigation.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Jump type 2 opens the URL through the ad SDK. Any other type routes it through ARouter
        // as a Uri.
        if (type == 2) {
            SceneAdSdk.launch(activity, url);
        } else {
            // A Uri with no registered route opens no page; ARouter passes it to a DegradeService
            // if one is registered.
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        }
    }
}
