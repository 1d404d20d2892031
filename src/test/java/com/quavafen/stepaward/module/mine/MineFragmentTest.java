/*
 * Tests the Mine tab of MainActivity against the server process. start launches the activity,
 * settles and returns the MineFragment from the content container. Tests then check its fields,
 * edit the server data and reload by pausing and resuming. They also read started intents, the
 * latest dialog, toasts, EventBus posts and ARouter misses. Web pages are checked through the html
 * and title extras of the CommonWebViewActivity intent.
 */
package com.quavafen.stepaward.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavafen.base.network.NetParams;
import com.quavafen.stepaward.AppTestSupport;
import com.quavafen.stepaward.LostRoutes;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.BalanceEvent;
import com.quavafen.stepaward.business.utils.CommonABTestManager;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.web.CommonWebViewActivity;

import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.CountDownHolder;
import unnamed.CoinGainDialog;
import unnamed.WebUrls;

public class MineFragmentTest extends AppTestSupport {
    /**
     * Kept so that reload, the teardown steps and controller.get() all reach the same activity.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the launcher and lets the Mine tab load; as on a device, the server answers once the tab shows. */
    private MineFragment start() throws Exception {
        CompletableFuture<Void> shown = new CompletableFuture<>();
        // This task blocks the executor until complete below, so requests queued while
        // MainActivity is being set up are answered only once the page exists.
        NetParams.EXECUTOR.execute(shown::join);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shown.complete(null);
        settle();
        return (MineFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    private void reload() throws Exception {
        // Pausing and resuming makes the page ask the server again, and settle then waits for the
        // answers.
        controller.pause().resume();
        settle();
    }

    private static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main looper before the checks.
        idle();
    }

    private static Intent webPage(String url, String title) {
        Intent intent = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(NetParams.getWebUrl(url), intent.getStringExtra("html"));
        assertEquals(title, intent.getStringExtra("title"));
        return intent;
    }

    @Test
    public void launcherShowsTheServersCoins() throws Exception {
        assertEquals("12345", start().tvCoin.getText());
    }

    @Test
    public void accountShowsAndRisingCoinsOpenTheGainDialog() throws Exception {
        MineFragment mine = start();
        assertNull(latestDialog());
        assertEquals("约1.23元", mine.tvTransferMoney.getText().toString());
        assertEquals(View.VISIBLE, mine.tvEnterInviteCode.getVisibility());
        assertEquals(2, mine.activityEntranceConfigView.getChildCount());
        assertEquals("抽奖", ((TextView) mine.activityEntranceConfigView.getChildAt(0)).getText().toString());
        // The first entrance's jump leads to MainActivity, so the click must end in a started
        // activity.
        click(mine.activityEntranceConfigView.getChildAt(0));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.VISIBLE, mine.llWithdrawComplaint.getVisibility());
        assertEquals("某用户提现未到账", mine.tvMarquee.getText().toString());
        // Selected means the marquee is scrolling, which MarqueeTextView.resumeScroll sets.
        assertTrue(mine.tvMarquee.isSelected());
        click(mine.llWithdrawComplaint);
        assertEquals("已处理", text(latestDialog(), R.id.tv_dialog_message));

        // The coins rise, the invite button and complaint text are switched off, and the entrance
        // list is removed before the reload.
        data("userInfo").addProperty("coin", 20000);
        data("userInfo").addProperty("showInvitedCodeButton", false);
        data("userInfo").addProperty("withdrawFailureContent", "");
        data("userInfo").remove("myViewConfigList");
        saveData();
        reload();
        Dialog gain = latestDialog();
        assertTrue(gain instanceof CoinGainDialog);
        // The title shows the rise: 20000 − 12345 = 7655.
        assertEquals("+7655", text(gain, R.id.tv_dialog_title));
        // The old count stays until the gain dialog is dismissed; the dismiss callback then shows
        // the new count.
        assertEquals("12345", mine.tvCoin.getText());
        gain.dismiss();
        idle();
        assertEquals("20000", mine.tvCoin.getText());
        assertEquals(View.GONE, mine.tvEnterInviteCode.getVisibility());
        assertEquals(View.GONE, mine.llWithdrawComplaint.getVisibility());
        assertEquals(View.GONE, mine.llRedPackageBox.getVisibility());
    }

    @Test
    public void withdrawOptionsFollowBalanceAndSignIns() throws Exception {
        MineFragment mine = start();
        // The server data gives three withdraw options, and each is clicked below.
        assertEquals(3, mine.llWithdrawContent.getChildCount());
        // The third opens a dialog whose button closes it and posts a BalanceEvent; no page opens.
        click(mine.llWithdrawContent.getChildAt(2));
        Dialog balance = latestDialog();
        assertEquals("余额不足", text(balance, R.id.tv_dialog_title));
        click(balance.findViewById(R.id.tv_dialog_button));
        assertFalse(balance.isShowing());
        assertTrue(events.stream().anyMatch(e -> e instanceof BalanceEvent));
        assertNull(nextStarted());

        // The second becomes the only selected option, replacing the third, and opens the withdraw
        // page with money=1.
        click(mine.llWithdrawContent.getChildAt(1));
        assertTrue(mine.llWithdrawContent.getChildAt(1).isSelected());
        assertFalse(mine.llWithdrawContent.getChildAt(2).isSelected());
        webPage("huyi_frontend_service/common?funid=73&appid=1&money=1", "提现");

        // The first shows the new-user tips instead of opening a page.
        click(mine.llWithdrawContent.getChildAt(0));
        assertEquals(View.VISIBLE, mine.rlNewUserWithdrawTips.getVisibility());
        assertNull(nextStarted());
    }

    @Test
    public void guideWithdrawGroupACountsDownThenOpensTheWithdraw() throws Exception {
        MineFragment mine = start();
        assertEquals(View.VISIBLE, mine.rlGuideWithdraw.getVisibility());
        assertEquals("立即提现", mine.tvGuideWithdrawBtnContent.getText().toString());
        assertEquals(View.VISIBLE, mine.tvGuideWithdrawBtnCountDown.getVisibility());
        // Read right after settle, so one or two seconds may already have passed from 00:01:30.
        assertTrue(mine.tvGuideWithdrawBtnCountDown.getText().toString().matches("00:01:(30|29|28)"));

        // A click before the countdown ends only shows a toast and posts a BalanceEvent.
        click(mine.llGuideWithdrawBtn);
        assertEquals("提现时间未到，玩玩其他", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().anyMatch(e -> e instanceof BalanceEvent));
        assertNull(nextStarted());

        // With a countdown of 0, the same button opens the withdraw page with money=0.3.
        data("withdrawConfig").getAsJsonObject("jbbWithdrawAb").addProperty("countDownSecs", 0);
        saveData();
        reload();
        click(mine.llGuideWithdrawBtn);
        webPage("huyi_frontend_service/common?funid=73&appid=1&money=0.3", "提现");
    }

    @Test
    public void guideWithdrawGroupBShowsTheAbBlockAndSharesTheCountdown() throws Exception {
        // Sets the abGroups entry 48 to b, then loads the groups and settles before the page
        // starts, so the page sees group b from its first layout.
        data("abGroups").addProperty("48", "b");
        saveData();
        CommonABTestManager.load();
        settle();
        MineFragment mine = start();
        assertEquals(View.GONE, mine.rlGuideWithdraw.getVisibility());
        assertEquals(View.VISIBLE, mine.rlGuideWithDrawAb.getVisibility());
        assertEquals("0.30", mine.tvGuideMoney.getText().toString());
        assertEquals(0.5f, mine.llGuideWithDrawBtnAb.getAlpha(), 0f);
        assertTrue(mine.tvGuideWithdrawBtnCountDownAb.getText().toString().matches("00:01:(30|29|28)"));
        // The shared value, less 16 hours, must fall between 85 and 90 seconds.
        long left = CountDownHolder.countDownMillis - 16 * 60 * 60 * 1000;
        assertTrue(left > 85_000 && left <= 90_000);

        // The page goes; its countdown shares nothing more.
        controller.pause().stop().destroy();
        // Sampled after the destroy. More than a second later it must be unchanged, so the
        // countdown stopped writing the shared value.
        long shared = CountDownHolder.countDownMillis;
        Thread.sleep(1100);
        idle();
        assertEquals(shared, CountDownHolder.countDownMillis);
    }

    @Test
    public void rulesButtonOpensTheWebPageAndSignButtonsAskForTheSignInRoute() throws Exception {
        MineFragment mine = start();
        click(controller.get().findViewById(R.id.iv_withdraw_problem));
        Intent rules = webPage(WebUrls.WITHDRAW_RULE, "提现规则");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, rules).setup().get();
        assertEquals("提现规则", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());

        // Neither sign-in route is registered in the tests, so each click lands in LostRoutes in
        // order, with its entry label in the enter extra.
        click(mine.tvGoSign);
        click(controller.get().findViewById(R.id.tv_new_user_sign));
        assertEquals(2, LostRoutes.lost.size());
        assertEquals("/main/Dialog/SignInDialog", LostRoutes.lost.get(0).getPath());
        assertEquals("我的连续7天签到", LostRoutes.lost.get(0).getExtras().getString("enter"));
        assertEquals("我的去签到", LostRoutes.lost.get(1).getExtras().getString("enter"));
    }

    private static int ads(ViewGroup container, String position) {
        int count = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // A child counts when it is a TextView reading AD followed by the position.
            count += child instanceof TextView && ((TextView) child).getText().toString().equals("AD " + position) ? 1 : 0;
        }
        return count;
    }

    private void visit(MineFragment mine) {
        // Hiding and then showing the tab counts as a new visit to the page.
        mine.setUserVisibleHint(false);
        mine.setUserVisibleHint(true);
        idle();
    }

    @Test
    public void interstitialShowsOnTheFirstVisitThenEveryIntervalthVisit() throws Exception {
        MineFragment mine = start();
        assertEquals(1, ads(mine.flAdContainer, "147"));
        assertEquals(1, ads(mine.mm_view, "1042"));
        // start was the first visit and showed one interstitial. Visits two to five must bring the
        // count to 1, 2, 2 and 3, one more every second visit.
        int[] expected = {1, 2, 2, 3};
        for (int shown : expected) {
            visit(mine);
            assertEquals(shown, ads(mine.mm_view, "1042"));
        }

        // The page goes while the banner and a due interstitial are loading.
        ViewGroup banner = mine.flAdContainer;
        // The containers are kept so they can still be counted after the activity is destroyed.
        ViewGroup page = mine.mm_view;
        visit(mine);
        // By the pattern above, visit six brings no interstitial. This hide and show is visit
        // seven, where one is due.
        mine.setUserVisibleHint(false);
        mine.setUserVisibleHint(true);
        controller.destroy();
        idle();
        // Nothing loaded into the destroyed page: the banner stays at 1 and the interstitials at
        // 3.
        assertEquals(1, ads(banner, "147"));
        assertEquals(3, ads(page, "1042"));
    }

    @Test
    public void intervalZeroStopsTheVisitCount() throws Exception {
        // The visit made under interval 0 must not advance the count. After the switch to 2, the
        // next visit shows nothing and the one after it shows the second interstitial.
        data("userInfo").addProperty("mineInterstitialInterval", 0);
        saveData();
        MineFragment mine = start();
        visit(mine);
        data("userInfo").addProperty("mineInterstitialInterval", 2);
        saveData();
        reload();
        visit(mine);
        assertEquals(1, ads(mine.mm_view, "1042"));
        visit(mine);
        assertEquals(2, ads(mine.mm_view, "1042"));
    }

    @Test
    public void viewCallsOpenTheirDialogs() throws Exception {
        MineFragment mine = start();
        // Remaining 0 of 3 reads as the limit used up, 3/3. Remaining 1 reads as 2/3, with the
        // amount 5.0 in the title.
        mine.withdrawExceedLimit(5f, 0, 3);
        assertEquals("今日提现额度已使用完", text(latestDialog(), R.id.tv_dialog_title));
        assertTrue(text(latestDialog(), R.id.tv_dialog_message).contains("3/3"));
        mine.withdrawExceedLimit(5f, 1, 3);
        assertEquals("剩余提现额度不满5.0元", text(latestDialog(), R.id.tv_dialog_title));
        assertTrue(text(latestDialog(), R.id.tv_dialog_message).contains("2/3"));
        mine.withdrawFail("提现失败", "稍后再试");
        assertEquals("稍后再试", text(latestDialog(), R.id.tv_dialog_message));
    }

    @Test
    public void serverDownShowsTheNetworkErrorToast() throws Exception {
        String server = System.getProperty(NetParams.SERVER_PROPERTY);
        // Port 0 binds a free port, and the socket closes when the block ends, so requests to that
        // port find nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(NetParams.SERVER_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            start();
            assertEquals("网络出错，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts the server address back for the tests that follow in the same sandbox.
            System.setProperty(NetParams.SERVER_PROPERTY, server);
        }
    }
}
