/*
 * Shows a next-day login reward dialog screen with a reward ticker, a pulsing main button and an
 * ad slot. initView logs a display event, animates the ticker, sets the button text from the
 * guide-reward flag, then loads the ad and builds a GuideRewardPresenter. Five seconds later,
 * unless the screen is already finishing, it follows the presenter's jump target when canJump
 * allows and then closes. The close button only finishes. The main button first opens
 * GuideNextDayRewardSuccessAct when the guide-reward flag is off. The type field, filled through
 * ARouter from the intent, can switch that flag on before it is read.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdRequest;
import com.xmiles.sceneadsdk.support.views.ticker.TickerView;

import unnamed.JumpHelper;
import unnamed.MainThreadHelper;
import unnamed.MineTrackHelper;

/**
 * 领取明日登录奖励弹窗
 *
 */
@Route(path = "/guide/show/GuideNextDayReward")
public class GuideNextDayRewardAct extends BaseActivity {

    @BindView(R.id.fl_guide_reward_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.tv_guide_reward_dialog_title)
    TickerView mTvCoinTitleReward;
    @BindView(R.id.tv_guide_reward_read_now_btn)
    TextView tvGuideRewardReadNowBtn;

    /**
     * Filled from the intent's "type" extra by the generated ARouter injector. Only the value 1
     * changes behaviour: it sets the guide-reward flag in initView.
     */
    @Autowired
    public int type = 0;

    private AdWorker mFlowAdWorker;
    private GuideRewardPresenter mPresenter;

    @Override
    protected void initView() {
        MineTrackHelper.trackEvent("领取明日登录奖励弹窗", "展示");

        try {
            // If the font asset cannot be loaded, the exception is swallowed and the ticker keeps
            // its default typeface.
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "font/din_alternate_bold_b.ttf");
            mTvCoinTitleReward.setTypeface(typeFace);
        } catch (Exception e) {
        }
        // Setting 0.0 first gives the ticker a starting value, so the text changes from 0.0 to 0.3
        // instead of appearing already at 0.3.
        mTvCoinTitleReward.setText("0.0");
        mTvCoinTitleReward.setText("0.3");

        // The flag is set before the check below, so type 1 always gets the alternate button text.
        // Other types get it only if the flag was already true.
        if (type == 1) {
            GuideRewardUtils.setIsGuideReward(true);
        }

        if (GuideRewardUtils.isGuideReward()) {
            // This text is used in guide-reward mode. In that mode a click skips the success
            // screen and just closes.
            tvGuideRewardReadNowBtn.setText("我知道了");
        }

        showBtnTipAnim();
        initFlowAdWorker();
        initData();
    }

    private void showBtnTipAnim() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (anim != null) {
            anim.setInterpolator(new LinearInterpolator());
            tvGuideRewardReadNowBtn.startAnimation(anim);
        }
    }

    private void initData() {
        mPresenter = new GuideRewardPresenter(this);
        mPresenter.loadData();

        // The auto-close runs 5000 ms after initView. The isFinishing check makes it do nothing if
        // a click has already finished the screen.
        MainThreadHelper.postDelayed(() -> {
            if (!isFinishing()) {
                if (mPresenter.canJump()) {
                    JumpHelper.jumpTo(this, mPresenter.getJumpUrl(), mPresenter.getJumpType());
                }

                // The auto-jump event is logged whether or not a jump target was followed.
                MineTrackHelper.trackEvent("领取明日登录奖励弹窗", "自动跳转");
                finish();
            }
        }, 5000);
    }

    private void initFlowAdWorker() {
        // Guard so that a second call does not create and load another ad worker.
        if (mFlowAdWorker != null) {
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(mFlAdLayout);
        // The listener shows the ad into mFlAdLayout as soon as it loads. Failures and clicks get
        // no extra handling beyond the base listener.
        mFlowAdWorker = new AdWorker(this, new SceneAdRequest("30007"), params, new SimpleAdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
            }

            @Override
            public void onAdLoaded() {
                if (mFlowAdWorker != null) {
                    mFlowAdWorker.show(mActivity);
                }
            }
        });
        mFlowAdWorker.load();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide_next_day_reward;
    }

    @OnClick({R.id.close_bt, R.id.tv_guide_reward_read_now_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_bt:
                MineTrackHelper.trackEvent("领取明日登录奖励弹窗", "关闭");
                finish();
                break;
            case R.id.tv_guide_reward_read_now_btn:
                // The success screen opens only outside guide-reward mode. In both modes this
                // screen then finishes.
                if (!GuideRewardUtils.isGuideReward()) {
                    startActivity(new Intent(this, GuideNextDayRewardSuccessAct.class));
                }

                MineTrackHelper.trackEvent("领取明日登录奖励弹窗", "点击");
                finish();
                break;
        }
    }
}
