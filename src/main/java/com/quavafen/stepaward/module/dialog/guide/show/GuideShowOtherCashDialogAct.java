/*
 * Extra new-user withdrawal reward dialog screen. It shows an animated 0.3 ticker, a pulsing
 * button, an ad slot and a minutes, seconds and milliseconds countdown. initData starts a Timer
 * whose ticks are posted to the main thread, where updateCountdown redraws the digits and
 * decreases mCountDownMillis until it reaches zero. A 5-second auto-close, the close button and
 * the main button all go through the overridden finish. That finish posts a SignTimerEvent and
 * marks the guide and reward state as finished. onDestroy cancels any timer still running.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.event.SignTimerEvent;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdRequest;
import com.xmiles.sceneadsdk.support.views.ticker.TickerView;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CountDownHolder;
import unnamed.JumpHelper;
import unnamed.MainThreadHelper;
import unnamed.MineTrackHelper;
import unnamed.RewardStateManager;

public class GuideShowOtherCashDialogAct extends BaseActivity {

    @BindView(R.id.tv_millSecond)
    TextView tvMillSecond;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_secs)
    TextView tvSecs;
    @BindView(R.id.tv_guide_reward_dialog_title)
    TickerView mTvCoinTitleReward;
    @BindView(R.id.fl_guide_reward_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.tv_guide_reward_read_now_btn)
    TextView mTvButton;

    /**
     * Both of these are read and written only inside updateCountdown and startTimer, and
     * updateCountdown always runs on the main thread.
     */
    private Timer mWithdrawTimer;
    private long mCountDownMillis;
    private AdWorker mFlowAdWorker;
    private GuideRewardPresenter mPresenter;

    @Override
    protected void initView() {
        MineTrackHelper.trackEvent("新人额外提现奖励弹窗", "展示");

        mTvCoinTitleReward.setText("0.0");
        mTvCoinTitleReward.setText("0.3");

        showBtnTipAnim();
        initFlowAdWorker();
        initData();
    }

    private void showBtnTipAnim() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (anim != null) {
            anim.setInterpolator(new LinearInterpolator());
            mTvButton.startAnimation(anim);
        }
    }

    private void initData() {
        mPresenter = new GuideRewardPresenter(this);
        mPresenter.loadData();
        // The countdown starts together with the presenter load and runs separately from the
        // 5-second auto-close below.
        startTimer();

        // The isFinishing check stops this from jumping or finishing a second time after a click
        // has already closed the screen.
        MainThreadHelper.postDelayed(() -> {
            if (!isFinishing()) {
                if (mPresenter.canJump()) {
                    jumpOtherModule();
                }

                MineTrackHelper.trackEvent("新人额外提现奖励弹窗", "自动跳转");
                finish();
            }
        }, 5000);
    }

    private void startTimer() {
        // Cancels any earlier timer so that only one timer ever decrements mCountDownMillis.
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }
        // The countdown restarts from the default value on each startTimer call; it does not
        // continue from an earlier count.
        mCountDownMillis = CountDownHolder.DEFAULT_COUNTDOWN_MILLIS;
        mWithdrawTimer = new Timer();
        // One UTC calendar is shared by every tick, so the formatting does not depend on the
        // device's time zone.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // A delay of 0 and a period of 1 schedule a tick every millisecond on the Timer's
        // background thread.
        mWithdrawTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The view update is posted to the main thread because the TimerTask runs off it.
                MainThreadHelper.post(() -> updateCountdown(calendar));
            }
        }, 0, 1);
    }

    private void updateCountdown(Calendar calendar) {
        // Ticks posted before a cancel may still arrive. This check makes them do nothing once the
        // timer field has been cleared.
        if (mWithdrawTimer == null) {
            return;
        }
        // The tvMin check skips drawing if the views are unbound. In that case the timer is
        // cancelled through the else branch.
        if (mCountDownMillis > 0 && tvMin != null) {
            // The count is read as milliseconds since the epoch, in UTC whatever the device's
            // zone: 65000 gives minute 1, second 5 and millisecond 0.
            calendar.setTimeInMillis(mCountDownMillis);
            if (calendar.get(Calendar.MINUTE) < 10) {
                tvMin.setText("0" + calendar.get(Calendar.MINUTE));
            } else {
                tvMin.setText("" + calendar.get(Calendar.MINUTE));
            }
            if (calendar.get(Calendar.SECOND) < 10) {
                tvSecs.setText("0" + calendar.get(Calendar.SECOND));
            } else {
                tvSecs.setText("" + calendar.get(Calendar.SECOND));
            }
            // Milliseconds are not zero-padded, so a value of 5 is shown as "5".
            tvMillSecond.setText("" + calendar.get(Calendar.MILLISECOND));

            // Each tick lowers the count by exactly 1. When it reaches 0, the next tick stops and
            // clears the timer.
            --mCountDownMillis;
        } else {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }
    }

    private void jumpOtherModule() {
        JumpHelper.jumpTo(this, mPresenter.getJumpUrl(), mPresenter.getJumpType());
    }

    private void initFlowAdWorker() {
        if (mFlowAdWorker != null) {
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(mFlAdLayout);
        mFlowAdWorker = new AdWorker(this, new SceneAdRequest("30006"), params, new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                if (mFlowAdWorker != null) {
                    mFlowAdWorker.show(mActivity);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
            }

            @Override
            public void onAdClicked() {

            }
        });
        mFlowAdWorker.load();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide_show_other_cash;
    }


    /**
     * Every exit path calls this override, whether auto-close, the close button or the main
     * button.
     */
    @Override
    public void finish() {
        super.finish();
        // The event and the two finished flags are set on every finish call. Neither the screen's
        // state nor how it was closed is checked.
        EventBus.getDefault().post(new SignTimerEvent());
        GuideRewardUtils.setIsFinishGuide(true);
        RewardStateManager.setFinished(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops background ticks from posting updates after the activity is
        // destroyed.
        super.onDestroy();
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }
    }

    @OnClick({R.id.close_bt, R.id.tv_guide_reward_read_now_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_bt:
                MineTrackHelper.trackEvent("新人额外提现奖励弹窗", "关闭");
                finish();
                break;
            case R.id.tv_guide_reward_read_now_btn:
                MineTrackHelper.trackEvent("新人额外提现奖励弹窗", "点击");
                // finish runs even when canJump is false, so the click always closes the screen.
                if (mPresenter.canJump()) {
                    jumpOtherModule();
                }
                finish();
                break;
        }
    }
}
