/*
 * Base for the app's Robolectric tests. Once per class it copies test-data.json into target and
 * starts the server process on that copy. Before each test it rewrites the copy from the packaged
 * JSON, so edits never carry over between tests. EventBus posts collect in events, and ARouter
 * misses collect in LostRoutes.lost.
 */
package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavafen.base.network.NetParams;
import com.quavafen.stepaward.host.StubServerProcess;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app under Robolectric with the server stand-in answering from this test's own data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * The server reads its answers from this file, so writing the file changes later answers
     * without a restart.
     */
    private static final Path DATA = Path.of("target", "test-data.json");

    /** The server's data; a test edits it, then saveData(). */
    protected JsonObject data;
    /** Everything posted on EventBus during the test. */
    protected final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        Files.copy(AppTestSupport.class.getResourceAsStream("/test-data.json"), DATA, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        StubServerProcess.start(DATA);
    }

    @Before
    public void resetData() throws Exception {
        // Parsed from the resource rather than from the file, so every test starts from the
        // packaged data.
        data = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/test-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        saveData();
        LostRoutes.lost.clear();
        // Each test instance registers on the shared default bus; the unregister after the test
        // stops an old instance from collecting the next test's posts.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * By default EventBus also delivers a post to subscribers of its supertypes, so a parameter of
     * type Object receives every post.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    protected void saveData() throws Exception {
        Files.writeString(DATA, data.toString());
    }

    protected JsonObject data(String section) {
        return data.getAsJsonObject(section);
    }

    /** Runs the main looper until the requests made so far have been answered and handled. */
    protected static void settle() throws InterruptedException {
        // Two rounds are run, because handling one round's answers on the main thread can start
        // further requests.
        for (int i = 0; i < 2; i++) {
            idle();
            CountDownLatch done = new CountDownLatch(1);
            // A task queued behind the pending requests counts down only after they have run; the
            // wait ends after 10 seconds at most.
            NetParams.EXECUTOR.execute(done::countDown);
            done.await(10, TimeUnit.SECONDS);
            idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
