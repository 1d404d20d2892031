/*
 * Starts the server once before the test, then picks the intent: an ARouter path is navigated and
 * the activity Robolectric recorded as started is taken, a class name is opened directly, and
 * otherwise MainActivity is opened. After setup it alternates 50 ms of real sleep with 50 ms of
 * main-looper time, so background threads and posted work both advance, then prints visible texts
 * recursively and draws the decor view into the PNG.
 */
package com.quavafen.stepaward.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.module.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start under Robolectric, the app's host here (not a test: surefire's patterns skip it).
 * Starts the server stand-in with stubs/server/data.json, opens the launcher activity, or the
 * activity class or ARouter path given as -Dlaunch=..., lets it run -Dlaunch.seconds (3), prints
 * the texts on the screen and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServerProcess.start(Path.of("stubs/server/data.json"));
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device grants the manifest's normal permissions at install; the analytics SDK posts only with them.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        String target = System.getProperty("launch", "");
        Intent intent = new Intent(app, MainActivity.class);
        if (target.startsWith("/")) {
            ARouter.getInstance().build(Uri.parse(target)).navigation();
            intent = shadowOf(app).getNextStartedActivity();
        } else if (!target.isEmpty()) {
            intent = new Intent(app, Class.forName(target));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("launch.seconds", 3) * 1000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("LAUNCH " + activityClass.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(screen);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("LAUNCH dialog:");
            printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", "launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("LAUNCH wrote " + png);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof com.robinhood.ticker.TickerView) {
            System.out.println("  " + ((com.robinhood.ticker.TickerView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
