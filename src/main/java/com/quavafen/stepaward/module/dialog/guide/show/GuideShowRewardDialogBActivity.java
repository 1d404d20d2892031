/*
 * Shows a variant of the new-user reward dialog: it displays the reward amount passed in through
 * the route, loads a banner ad into mFlAdLayout, and runs a four-second loading bar driven only by
 * a timer, after which the claim button appears with a scale animation. A button press is handed
 * to GuideRewardPresenter, which is built with this activity as its RewardAdCallback;
 * finishWatchAd is the callback that posts GuideFinishEvent, marks the guide as done in three
 * places and closes the screen. Back presses are swallowed.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.event.GuideFinishEvent;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignTimerController;
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdRequest;
import com.xmiles.sceneadsdk.support.views.ticker.TickerView;

import org.greenrobot.eventbus.EventBus;

import unnamed.RewardStateManager;
import unnamed.MineTrackHelper;
import unnamed.DebugLog;

@Route(path = "/main/Dialog/GuideShowRewardDialogB")
public class GuideShowRewardDialogBActivity extends BaseActivity implements RewardAdCallback {

    @BindView(R.id.fl_guide_reward_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.tv_guide_reward_dialog_title)
    TickerView mTvCoinTitleReward;
    @BindView(R.id.tv_guide_reward_read_now_btn)
    TextView mTvButton;
    @BindView(R.id.ll_award_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.pb_award_loading_progress)
    ProgressBar mLoadingBar;

    /**
     * Injected route argument holding the amount text shown in the title.
     */
    @Autowired
    String reward;

    private AdWorker mFlowAdWorker;

    /**
     * Created in initView and null until then, hence the check in onViewClicked.
     */
    private GuideRewardPresenter mPresenter;

    private ValueAnimator mLoadingAnimator;

    @Override
    protected void initView() {
        // Placeholder that the last line of initView replaces with reward.
        mTvCoinTitleReward.setText("0.0");
        initFlowAdWorker();

        playAnim();

        mPresenter = new GuideRewardPresenter(this, this);

        MineTrackHelper.track("新手奖励弹窗展示");

        mTvCoinTitleReward.setText(reward);
    }

    private void playAnim() {
        // Counts 0 to 10000 over 4000 ms with the default accelerate-decelerate curve, so the
        // value is 5000 at the 2000 ms midpoint.
        mLoadingAnimator = ValueAnimator.ofInt(0, 10000);
        mLoadingAnimator.setDuration(4000);
        mLoadingAnimator.addUpdateListener(animation -> {
            // onDestroy cancels the animator before unbind nulls this field.
            if (mLoadingBar != null) {
                mLoadingBar.setProgress((int) animation.getAnimatedValue());
            }
        });

        mLoadingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The claim button is first made visible here, once the bar has filled.
                mLoadingLayout.setVisibility(View.GONE);
                mTvButton.setVisibility(View.VISIBLE);
                showBtnTipAnim();
            }
        });
        mLoadingAnimator.start();
    }

    private void showBtnTipAnim() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (animation != null) {
            // Overrides whatever interpolator the animation resource declares.
            animation.setInterpolator(new LinearInterpolator());
            mTvButton.startAnimation(animation);
        }
    }

    private void initFlowAdWorker() {
        // Guard keeps a second call from creating and loading a second worker.
        if (mFlowAdWorker != null) {
            return;
        }

        AdWorkerParams params = new AdWorkerParams();
        // The banner renders into mFlAdLayout, so binding must have filled that field before this
        // runs.
        params.setBannerContainer(mFlAdLayout);
        mFlowAdWorker = new AdWorker(this, new SceneAdRequest("273"), params,
                new SimpleAdListener() {

                    @Override
                    public void onAdLoaded() {
                        // Showing waits for the load callback; a failed load leaves the container
                        // empty and the rest of the dialog works as usual.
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
        // Starts the request; results arrive through the listener above.
        mFlowAdWorker.load();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide_show_reward_dialog_b;
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @OnClick(R.id.tv_guide_reward_read_now_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_guide_reward_read_now_btn) {
            if (mPresenter != null) {
                // Tracking below is recorded even when no presenter exists.
                mPresenter.onButtonClick();
            }

            MineTrackHelper.track("新手奖励弹窗按钮点击");
        }
    }

    @Override
    public void finishWatchAd() {
        // Posts GuideFinishEvent, records completion in GuideRewardUtils, RewardStateManager and
        // SignTimerController, then closes the dialog.
        DebugLog.log("返回应用首页", true);
        EventBus.getDefault().post(new GuideFinishEvent());
        GuideRewardUtils.setIsFinishGuide(true);
        RewardStateManager.setFinished(true);
        SignTimerController.getInstance(getApplicationContext()).setOtherDialogFinished(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the loading bar before unbind nulls the views. The end listener is removed first,
        // since cancel still calls it.
        mLoadingAnimator.removeAllListeners();
        mLoadingAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }


}
