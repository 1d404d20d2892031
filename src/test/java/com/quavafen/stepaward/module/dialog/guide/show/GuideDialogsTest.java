/*
 * Drives the guide reward dialogs, which are activities, under Robolectric. Each is opened through
 * its ARouter route or directly, and the main looper is then advanced in fake time. Checks read
 * its fields, the intents it starts, the EventBus posts collected by AppTestSupport and the flag
 * in RewardStateManager. An ad slot shows up as the first child of its container, reading AD
 * followed by the position.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.AppTestSupport;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.GuideFinishEvent;
import com.quavafen.stepaward.business.event.SignTimerEvent;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.RewardStateManager;

public class GuideDialogsTest extends AppTestSupport {

    /** Opens a route as the app does, then starts the activity ARouter asked for. */
    private static Activity open(Postcard postcard) throws Exception {
        // Under Robolectric, ARouter's start only records the intent. The intent is read back and
        // used to build the activity, so its extras arrive as they would in the app.
        postcard.navigation();
        Intent intent = nextStarted();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets requests made during setup be answered before the caller checks the activity.
        settle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the test checks the result.
        idle();
    }

    private static String adIn(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.fl_guide_reward_layout)).getChildAt(0)).getText().toString();
    }

    private static String startedClass() {
        Intent intent = nextStarted();
        // Null when nothing was started, so a test can assert that a click opened no page.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void nextDayRewardRouteShowsTheRewardAndOpensTheSuccessDialog() throws Exception {
        // Without a type extra, the button opens the success dialog and finishes this one.
        GuideNextDayRewardAct dialog = (GuideNextDayRewardAct) open(ARouter.getInstance().build("/guide/show/GuideNextDayReward"));
        assertEquals("0.3", dialog.mTvCoinTitleReward.getText());
        assertEquals("AD 30007", adIn(dialog));
        click(dialog, R.id.tv_guide_reward_read_now_btn);
        assertEquals(GuideNextDayRewardSuccessAct.class.getName(), startedClass());
        assertTrue(dialog.isFinishing());

        // With type 1, the button shows the label checked below and closes the dialog without
        // opening anything.
        GuideNextDayRewardAct guided = (GuideNextDayRewardAct) open(ARouter.getInstance().build("/guide/show/GuideNextDayReward").withInt("type", 1));
        assertEquals("我知道了", guided.tvGuideRewardReadNowBtn.getText().toString());
        click(guided, R.id.tv_guide_reward_read_now_btn);
        assertNull(nextStarted());
        assertTrue(guided.isFinishing());
    }

    @Test
    public void autoCloseFollowsTheServersJumpUnlessAlreadyClosed() throws Exception {
        GuideNextDayRewardAct closed = open(GuideNextDayRewardAct.class, new Intent());
        click(closed, R.id.close_bt);
        GuideNextDayRewardAct waiting = open(GuideNextDayRewardAct.class, new Intent());
        // Five seconds of looper time pass the auto-close point for both dialogs. Only one
        // MainActivity start follows, so the dialog closed by hand started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), startedClass());
        assertNull(nextStarted());
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void successDialogSendsAWithdrawUserToTheMainPage() throws Exception {
        // Set before opening, so the dialog reads the withdraw-user flag when it is created.
        GuideRewardUtils.setIsCanWithDrawUserGuide(true);
        GuideNextDayRewardSuccessAct dialog = open(GuideNextDayRewardSuccessAct.class, new Intent());
        assertEquals("去提新人0.3奖励", dialog.tvGuideRewardReadNowBtn.getText().toString());
        assertEquals("AD 30008", adIn(dialog));
        click(dialog, R.id.tv_guide_reward_read_now_btn);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default 0 differs from the expected 3, so a missing tabId fails the check.
        assertEquals(3, main.getIntExtra("tabId", 0));
    }

    @Test
    public void extraCashDialogCountsDownAndItsFinishMarksTheGuideDone() throws Exception {
        // Its countdown ticks every real millisecond and each tick asks for a frame. Unpaused, every
        // frame moves the clock on, and a slow run reaches the 5000 ms auto-close before the close.
        ShadowChoreographer.setPaused(true);
        GuideShowOtherCashDialogAct dialog = open(GuideShowOtherCashDialogAct.class, new Intent());
        // Real time and looper time both pass, so the minutes may read 10 or 09 depending on how
        // far the countdown has got.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(dialog.tvMin.getText().toString().matches("10|09"));
        assertEquals(2, dialog.tvSecs.getText().length());
        assertEquals("AD 30006", adIn(dialog));
        // Still unset before the close, so it is the close that marks the guide done.
        assertFalse(RewardStateManager.isFinished());
        click(dialog, R.id.close_bt);
        assertTrue(dialog.isFinishing());
        assertTrue(events.stream().anyMatch(e -> e instanceof SignTimerEvent));
        assertTrue(RewardStateManager.isFinished());
        assertEquals("1", GuideRewardUtils.getsProgressCount());
    }

    private void watchRewardVideo(Class<? extends GuideShowRewardDialogBActivity> type, Intent intent) {
        // The activity is only created, not started, so the checks run before the bar begins: the
        // reward comes from the intent extra and the button is hidden.
        ActivityController<? extends GuideShowRewardDialogBActivity> controller = Robolectric.buildActivity(type, intent).create();
        GuideShowRewardDialogBActivity dialog = controller.get();
        assertEquals("0.5", dialog.mTvCoinTitleReward.getText());
        assertEquals(View.GONE, dialog.mTvButton.getVisibility());
        controller.start().resume().visible();
        // Five seconds of looper time fill the bar to 10000 and reveal the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(10000, dialog.mLoadingBar.getProgress());
        assertEquals(View.VISIBLE, dialog.mTvButton.getVisibility());
        assertEquals("AD 273", adIn(dialog));
        // Back does not finish the dialog; only the button below does.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        click(dialog, R.id.tv_guide_reward_read_now_btn);
        assertTrue(dialog.isFinishing());
        // Exactly one GuideFinishEvent is expected, so a dialog opened earlier in the same test
        // must not have posted one.
        assertEquals(1, events.stream().filter(e -> e instanceof GuideFinishEvent).count());
        assertTrue(RewardStateManager.isFinished());
    }

    @Test
    public void dialogBRouteFillsItsBarAndItsRewardVideoEndsTheGuide() throws Exception {
        // Closed by the system while its bar is still loading.
        Robolectric.buildActivity(GuideShowRewardDialogBActivity.class, new Intent().putExtra("reward", "0.5")).create().destroy();
        // Advances past the bar's five seconds after the destroy. Together with the single
        // GuideFinishEvent checked later, this shows the destroyed dialog posted nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Opening by route and passing on the recorded intent checks that the route reaches this
        // activity with its reward extra.
        ARouter.getInstance().build("/main/Dialog/GuideShowRewardDialogB").withString("reward", "0.5").navigation();
        watchRewardVideo(GuideShowRewardDialogBActivity.class, nextStarted());
    }

    @Test
    public void guideShowRewardDialogActivityBehavesAsB() throws Exception {
        // watchRewardVideo accepts any subclass of GuideShowRewardDialogBActivity, so the same
        // checks apply to this activity unchanged.
        watchRewardVideo(GuideShowRewardDialogActivity.class, new Intent().putExtra("reward", "0.5"));
    }
}
