/*
 * Looks up the platform's status_bar_height dimension and writes it into the given view's layout
 * height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a spacer view the status bar's height.
 */
public class StatusBarHelper {

    public static void apply(Context context, View statusBar) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // An id of 0 means the resource was not found, and the spacer then gets a height of 0.
        params.height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        statusBar.setLayoutParams(params);
    }
}
