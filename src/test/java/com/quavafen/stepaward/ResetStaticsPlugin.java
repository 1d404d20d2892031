/*
 * Runs before each test's Application is set up and uses reflection to put library flags back, so
 * the new Application can initialise ARouter again. ButterKnife's debouncing flag is cleared by a
 * click and set again by a post to the main looper. It is forced on here in case the previous test
 * ended before that post ran.
 */
package com.quavafen.stepaward;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.reflect.Field;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric reuses one sandbox (same classloader, same statics) for every test with the same config,
 * but makes a new Application per test. Reset library singletons so App.onCreate re-inits them.
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class ResetStaticsPlugin implements TestEnvironmentLifecyclePlugin {
    @Override public void onSetupApplicationState() {
        // Before the first test of a sandbox there is no main Looper yet and nothing to reset; touching
        // DebouncingOnClickListener then would run its <clinit> (new Handler(mainLooper)) and fail.
        if (android.os.Looper.getMainLooper() == null) return;
        try {
            set(ARouter.class, "hasInit", false);
            set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            LogisticsCenter.suspend(); // Warehouse.clear(): routes, groups, cached providers
            set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            // A missing field stops the run here, instead of letting tests start with state left
            // from the previous test.
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> c, String name, boolean v) throws ReflectiveOperationException {
        // getDeclaredField and setAccessible reach private fields, and setBoolean takes a null
        // receiver because the fields are static.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.setBoolean(null, v);
    }
}
