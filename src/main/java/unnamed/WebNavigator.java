/*
 * Routes to the common web view page. It turns a server path into a full address with
 * NetParams.getWebUrl and passes it, with the title and the title-bar flag, as the extras
 * CommonWebViewActivity reads.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.base.network.NetParams;

/**
 * Opens a web page of the server in the common web view page.
 */
public class WebNavigator {

    public static void open(Context context, String path, boolean showTitle, String title) {
        ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", title)
                .withString("html", NetParams.getWebUrl(path)).withBoolean("showTitle", showTitle)
                .navigation(context);
    }
}
