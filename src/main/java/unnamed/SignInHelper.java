/*
 * Routes through ARouter to the sign-in dialog path and puts the caller's entry label in the enter
 * extra, starting it with the given Context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the sign-in dialog, telling it where the user came from.
 */
public class SignInHelper {

    public static void show(Context context, String enter) {
        ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", enter).navigation(context);
    }
}
