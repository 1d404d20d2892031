/*
 * Follow-up screen shown after the next-day reward is claimed. It has the same ticker, ad slot and
 * 5-second auto-close as the first dialog but uses a different ad request. When the user qualifies
 * for the new-user withdrawal guide, the button text changes and a click routes to the main page
 * at tab 3. Otherwise a click follows the presenter's jump target when canJump allows. Every path
 * ends by finishing this screen.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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
 * 领取成功明日登录奖励弹窗
 *
 */
public class GuideNextDayRewardSuccessAct extends BaseActivity {

    @BindView(R.id.fl_guide_reward_layout)
    FrameLayout mFlAdLayout;
    @BindView(R.id.tv_guide_reward_dialog_title)
    TickerView mTvCoinTitleReward;
    @BindView(R.id.tv_guide_reward_read_now_btn)
    TextView tvGuideRewardReadNowBtn;

    private AdWorker mFlowAdWorker;
    private GuideRewardPresenter mPresenter;

    @Override
    protected void initView() {
        MineTrackHelper.trackEvent("领取成功明日登录奖励弹窗", "展示");

        // Setting 0.0 first gives the ticker a starting value, so it animates to 0.3.
        mTvCoinTitleReward.setText("0.0");
        mTvCoinTitleReward.setText("0.3");

        // The same withdraw-guide check is made again at click time, so the text and the click
        // action always agree.
        if (GuideRewardUtils.isCanWithDrawUserGuide()) {
            tvGuideRewardReadNowBtn.setText("去提新人0.3奖励");
        }

        initFlowAdWorker();
        initData();
    }

    private void initData() {
        mPresenter = new GuideRewardPresenter(this);
        mPresenter.loadData();

        // After 5000 ms, unless the screen is already finishing, it jumps when allowed, logs the
        // event and closes.
        MainThreadHelper.postDelayed(() -> {
            if (!isFinishing()) {
                if (mPresenter.canJump()) {
                    JumpHelper.jumpTo(this, mPresenter.getJumpUrl(), mPresenter.getJumpType());
                }

                MineTrackHelper.trackEvent("领取成功明日登录奖励弹窗", "自动跳转");
                finish();
            }
        }, 5000);
    }

    /**
     * Same single-load guard and load-then-show flow as the first dialog, but built from a
     * different request string.
     */
    private void initFlowAdWorker() {
        if (mFlowAdWorker != null) {
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(mFlAdLayout);
        mFlowAdWorker = new AdWorker(this, new SceneAdRequest("30008"), params, new SimpleAdListener() {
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
        return R.layout.activity_next_day_reward_success;
    }

    /**
     * Only the main button is bound here. This layout's binding attaches no close handler.
     */
    @OnClick(R.id.tv_guide_reward_read_now_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guide_reward_read_now_btn:
                if (GuideRewardUtils.isCanWithDrawUserGuide()) {
                    // Routes to /main/MainPage with the int extra tabId set to 3, instead of
                    // following the presenter's target.
                    ARouter.getInstance().build("/main/MainPage").withInt("tabId",3).navigation();
                } else {
                    // mPresenter is created in initView through initData, so it is set before any
                    // click can reach here.
                    if (mPresenter.canJump()) {
                        JumpHelper.jumpTo(this, mPresenter.getJumpUrl(), mPresenter.getJumpType());
                    }
                }

                MineTrackHelper.trackEvent("领取成功明日登录奖励弹窗", "点击");
                finish();

                break;
        }
    }
}
