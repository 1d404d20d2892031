/*
 * Renders the account page: the coin balance with its approximate cash value, a row of withdrawal
 * amounts, a new-user withdrawal card whose layout depends on whether the AB group for key 48 is
 * "b", sign-in entries, a withdrawal-failure marquee and two kinds of ads. requestData runs on
 * resume and whenever the page becomes visible, and the MineView callbacks updateUserInfo and
 * updateWithdrawConfig fill the views and cache userInfo and mWithdrawConfig for the click
 * handlers to read later. A withdrawal config with a nonzero countdown starts a one-second Timer
 * whose ticks run on the UI thread and request data again when the countdown reaches zero.
 * EventBus is registered in firstInit and unregistered in onDestroy, which also stops the
 * countdown and destroys both ad workers.
 */
package com.quavafen.stepaward.module.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.test.DebugFlag;
import com.quavafen.base.utils.Utils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.view.CommonDialog.DialogBuilder;
import com.quavafen.stepaward.base.view.CommonDialog.OnDialogClickListener;
import com.quavafen.stepaward.business.event.SwitchWithdrawEvent;
import com.quavafen.stepaward.business.event.BalanceEvent;
import com.quavafen.stepaward.business.event.SignTimerEvent;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.bean.account.JbbWithdrawAbInfo;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.business.utils.CommonABTestManager;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.sign.SignTimerController;
import com.quavafen.stepaward.module.dialog.withdraw.WithdrawDialog;
import com.quavafen.stepaward.module.mine.view.ActivityEntranceConfigView;
import com.quavafen.stepaward.module.mine.view.MarqueeTextView;
import com.quavafen.stepaward.module.mine.view.MineView;
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdPath;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdRequest;
import com.xmiles.sceneadsdk.support.functions.jindou_pendant.view.JindouFloatView;
import com.xmiles.sceneadsdk.support.views.ticker.TickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CoinGainDialog;
import unnamed.CountDownHolder;
import unnamed.MineCacheModel;
import unnamed.MinePresenter;
import unnamed.MineTrackHelper;
import unnamed.SignInHelper;
import unnamed.StatusBarHelper;
import unnamed.ToastHelper;
import unnamed.WebNavigator;
import unnamed.WebUrls;
import unnamed.WithdrawFailDialog;

public class MineFragment extends BaseSimpleFragment<MinePresenter> implements MineView {

    @BindView(R.id.tv_enter_invite_code)
    TextView tvEnterInviteCode;
    @BindView(R.id.ll_red_package_box)
    LinearLayout llRedPackageBox;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;

    /**
     * Holds the coin balance converted to yuan at 10000 coins per yuan; see updateUserInfo.
     */
    @BindView(R.id.tv_transfer_money)
    TextView tvTransferMoney;
    @BindView(R.id.tv_coin)
    TickerView tvCoin;
    @BindView(R.id.tv_marquee)
    MarqueeTextView tvMarquee;
    @BindView(R.id.ll_withdraw_complaint)
    LinearLayout llWithdrawComplaint;
    @BindView(R.id.iv_gold_pig_award)
    ImageView ivGoldPigAward;
    @BindView(R.id.iv_red_package)
    ImageView ivRedPackage;
    @BindView(R.id.tv_go_sign)
    TextView tvGoSign;
    @BindView(R.id.ll_withdraw_content)
    LinearLayout llWithdrawContent;

    @BindView(R.id.tv_new_user_sign_tips)
    TextView tvNewUserSignTips;
    @BindView(R.id.rl_new_user_withdraw_tips)
    RelativeLayout rlNewUserWithdrawTips;
    /**
     * Built once in firstInit with flAdContainer as the banner container and reused by every
     * loadAd call, so loadAd must not run before firstInit.
     */
    private AdWorkerParams params;

    @BindView(R.id.rl_guide_withdraw)
    RelativeLayout rlGuideWithdraw;
    @BindView(R.id.ll_guide_withdraw_btn)
    LinearLayout llGuideWithdrawBtn;
    @BindView(R.id.tv_guide_withdraw_btn_content)
    TextView tvGuideWithdrawBtnContent;
    @BindView(R.id.tv_guide_withdraw_btn_count_down)
    TextView tvGuideWithdrawBtnCountDown;
    @BindView(R.id.tv_guide_withdraw_title)
    TextView tvGuideWithdrawTitle;
    @BindView(R.id.tv_guide_withdraw_content)
    TextView tvGuideWithdrawContent;
    @BindView(R.id.tv_guide_withdraw_title_group)
    TextView tvGuideWithdrawTitleGroup;
    @BindView(R.id.tv_guide_withdraw_content_group)
    TextView tvGuideWithdrawContentGroup;

    /**
     * The B-group version of the guide card; initJumpAbWithDraw fills it, while rlGuideWithdraw is
     * filled for the other groups.
     */
    @BindView(R.id.rl_guide_withdraw_ab)
    RelativeLayout rlGuideWithDrawAb;
    @BindView(R.id.tv_guide_withdraw_btn_content_ab)
    TextView tvGuideWithdrawBtnContentAb;
    @BindView(R.id.tv_guide_withdraw_btn_count_down_ab)
    TextView tvGuideWithdrawBtnCountDownAb;
    @BindView(R.id.tv_guide_money)
    TextView tvGuideMoney;
    @BindView(R.id.tv_guide_withdraw_content_group_ab)
    TextView tvGuideWithDrawContentGroupAb;
    @BindView(R.id.guide_finger)
    LottieAnimationView guideFinger;
    @BindView(R.id.ll_guide_withdraw_btn_ab)
    LinearLayout llGuideWithDrawBtnAb;
    @BindView(R.id.ll_guide_withdraw_content_group)
    LinearLayout llGuideWithdrawContentGroup;

    /**
     * Set true when the base class asks for the layout id and false in onDestroy;
     * setUserVisibleHint uses it so that no data or ad work starts before the layout exists.
     */
    boolean isViewCreated = false;

    @Override
    protected int getContentViewId() {
        isViewCreated = true;
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(getContext(), this);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void finishLoadMore() {
    }

    @Override
    public void finishRefresh() {
    }

    /**
     * Refreshes both data sets on every resume and restarts the marquee; ads load only from
     * setUserVisibleHint, never from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData();
        onResumeView();
    }

    /**
     * The last value passed to setUserVisibleHint; updateUserInfo uses it to decide whether to
     * update the coin number now or wait.
     */
    private boolean isVisibleToUser;


    /**
     * A visible page with a created view refreshes data, replaces the bottom ad, resumes the
     * marquee and may show an interstitial. Every other case, including becoming visible before
     * the view exists, only pauses the marquee.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser && isViewCreated) {
            requestData();
            loadAd();
            onResumeView();
            handleMyViewInterstitial();
        } else {
            onStopView();
        }
    }

    /**
     * Created lazily on the first visible entry; supplies the AB flag, the stored show count and
     * the interval that decide the interstitial.
     */
    private MineCacheModel mCacheModel;
    /**
     * The latest interstitial worker, kept only so onDestroy can destroy it; a later one replaces
     * the reference.
     */
    private AdWorker mInterstitialAdWorker;

    /**
     * Decides from the stored show count whether this visible entry gets an interstitial. With an
     * interval of 3, count 0 shows one, counts 1 and 2 skip, count 3 shows, and so on for each
     * multiple of 3. The count goes up once per call, whether or not the AB flag is on.
     */
    private void handleMyViewInterstitial() {//我的页面插屏

        if (mCacheModel == null) {
            mCacheModel = new MineCacheModel(getContext());
        }
        boolean abEnabled = mCacheModel.isAbEnabled();
        Log.i("KRTAG", "handleMyViewInterstitial: AB = " + abEnabled);

        if (abEnabled) {
            int count = mCacheModel.getShowCount();
            // A count of zero or below always shows, whatever the interval is.
            if (count <= 0) {
                Log.i("KRTAG", "handleMyViewInterstitial: 第一次必弹");
                AdWorkerParams params = new AdWorkerParams();
                params.setBannerContainer(mm_view);
                SceneAdRequest request = new SceneAdRequest("1042");
                AdWorker adWorker = new AdWorker(getActivity(), request, params);
                adWorker.load();
                mInterstitialAdWorker = adWorker;
                // The listener is attached after load(), and show() runs only from onAdLoaded, so
                // nothing is shown if loading fails.
                adWorker.setAdListener(new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adWorker != null) {
                            adWorker.show(getActivity());
                        }
                    }
                });
            } else {
                int intervalCount = mCacheModel.getIntervalCount();
                // An interval of zero returns before the modulo, which would otherwise throw
                // ArithmeticException. It also returns before incrementShowCount, so the count
                // stays where it is.
                if (intervalCount == 0) {
                    return;
                }
                Log.i("KRTAG", "handleMyViewInterstitial: 显示次数 = " + count + "间隔次数 = " + intervalCount);
                if (count % intervalCount == 0 && count > 0) {
                    AdWorkerParams params = new AdWorkerParams();
                    params.setBannerContainer(mm_view);
                    SceneAdRequest request = new SceneAdRequest("1042");
                    AdWorker adWorker = new AdWorker(getActivity(), request, params);
                    adWorker.load();
                    mInterstitialAdWorker = adWorker;
                    adWorker.setAdListener(new SimpleAdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (adWorker != null) {
                                adWorker.show(getActivity());
                            }
                        }
                    });
                }

            }

        }
        // Counts this entry for the next call; it is reached when the AB flag is off as well.
        mCacheModel.incrementShowCount();
    }

    /**
     * Resumes only a visible marquee; updateUserInfo hides it when there is no failure text.
     */
    private void onResumeView() {
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.resumeScroll();
        }

    }

    private void onStopView() {
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.pauseScroll();
        }
    }

    /**
     * Starts both loads together, in no fixed order of arrival; updateWithdrawConfig may run
     * before or after updateUserInfo.
     */
    private void requestData() {
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
            mPresenter.loadWithdrawConfig();
        }
    }

    /**
     * The bottom banner worker, replaced on each visible entry and destroyed in onDestroy.
     */
    private AdWorker mAdWorker;

    /**
     * Replaces the bottom ad without a blank gap. The old worker is destroyed, but the container's
     * current children are only snapshotted; they are removed when the new ad reports onAdLoaded,
     * so the old content stays on screen until then. On the first call the list is empty. If the
     * new ad fails, the old children stay in place.
     */
    private void loadAd() {
        List<View> childViews = new ArrayList<>();
        if (mAdWorker != null) {
            mAdWorker.destroy();

            for (int i = 0; i < flAdContainer.getChildCount(); i++) {
                childViews.add(flAdContainer.getChildAt(i));
            }
        }
        SceneAdRequest request = new SceneAdRequest("147");     // 代码位
        // The listener captures childViews, so it removes only the views that existed before this
        // call and never the ones the new ad adds.
        mAdWorker = new AdWorker(getActivity(), request, params,
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (flAdContainer != null) {
                            for (int i = 0; i < childViews.size(); i++) {
                                flAdContainer.removeView(childViews.get(i));
                            }
                        }
                        // Shown after the old views are removed, so the container never holds both
                        // ads at once.
                        mAdWorker.show(getActivity());
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onVideoFinish() {
                        super.onVideoFinish();
                    }


                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdShowFailed() {
                    }


                    @Override
                    public void onAdFailed(String msg) {
                    }
                }
        );
        mAdWorker.load();

    }


    @Override
    public void onDestroy() {
        // Cleared before anything else, so a visibility change that arrives during teardown takes
        // the onStopView path and starts no loads.
        isViewCreated = false;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The countdown and the ads end with the page. A tick already posted finds the timer
        // cleared and returns.
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }
        if (mAdWorker != null) {
            mAdWorker.destroy();
        }
        if (mInterstitialAdWorker != null) {
            mInterstitialAdWorker.destroy();
        }
    }

    /**
     * B组
     */
    public static final String GROUP_B = "b";

    @SuppressLint("SetTextI18n")
    @Override
    public void firstInit() {
        String abGroup = CommonABTestManager.getAbGroup(48);
        if (abGroup.equalsIgnoreCase(GROUP_B)) {
            rlGuideWithdraw.setVisibility(View.GONE);
        }

        EventBus.getDefault().register(this);
        StatusBarHelper.apply(getContext(), mStatusBar);
        SpannableStringBuilder sp = new SpannableStringBuilder("新手连续签到2天即可提现");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6A16"));
        // Indices 6 to 8 cover the characters "2天" in the tip text, which are the only ones
        // coloured.
        sp.setSpan(span, 6, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNewUserSignTips.setText(sp);

        params = new AdWorkerParams();
        params.setBannerContainer(flAdContainer);

        // If the font cannot be loaded, the exception is caught and the ticker keeps its default
        // typeface.
        try {
            //加载自定义字体
            @SuppressLint("WrongConstant")
            Typeface typeFaceNum = ResourcesCompat.getFont(getContext(), R.font.din_alternate_bold);
            tvCoin.setTypeface(typeFaceNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError() {
        ToastHelper.show(getContext(), "网络出错，请稍后再试");
    }

    @BindView(R.id.activity_entrance_config)
    ActivityEntranceConfigView activityEntranceConfigView;
    /**
     * The last non-null user info, read at click time by the withdrawal rows and the complaint
     * entry; null until the first response arrives.
     */
    private UserInfo userInfo;

    /**
     * The coin count from the previous response. The gain dialog shows the difference from this
     * value.
     */
    private int oldCoin = 0;
    /**
     * True until the first non-null response, which sets the baseline without showing a gain.
     */
    private boolean isFirstLoadData = true;

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUserInfo(UserInfo userInfo) {
        if (tvCoin == null) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        if (userInfo.isShowInvitedCodeButton()) {
            tvEnterInviteCode.setVisibility(View.VISIBLE);
        } else {
            tvEnterInviteCode.setVisibility(View.GONE);
        }

        // A higher balance while visible opens the gain dialog for the difference. The number is
        // set only from the dialog's callback, but oldCoin moves on at once so the same gain is
        // not shown again on the next load.
        // The first response is no gain: it only sets the baseline below.
        if (isVisibleToUser && !isFirstLoadData && userInfo != null && userInfo.getCoin() > oldCoin) {
            new CoinGainDialog(getContext(), (userInfo.getCoin() - oldCoin) + "", tvCoin, () -> {
                if (tvCoin != null) {
                    tvCoin.setText(userInfo.getCoin() + "");

                }
            }).show();
            oldCoin = userInfo.getCoin();
        } else if (isVisibleToUser) {
            tvCoin.setText(userInfo.getCoin() + "");
            oldCoin = userInfo.getCoin();
        }

        // Placed after the visibility branches so that a first response that arrives while the
        // page is hidden still sets the baseline and the text.
        if (isFirstLoadData && userInfo != null) {
            oldCoin = userInfo.getCoin();
            isFirstLoadData = false;
            tvCoin.setText(userInfo.getCoin() + "");
        }

        this.userInfo = userInfo;
        // Converts at 10000 coins per yuan with two decimals: 12345 coins gives 1.2345, shown as
        // "约1.23元".
        float money = userInfo.getCoin() * 1f / 10000;
        tvTransferMoney.setText("约" + String.format("%.2f", money) + "元");

        // A non-null list shows the box even when the list is empty; only null hides it.
        if (userInfo.getMyViewConfigList() != null) {
            llRedPackageBox.setVisibility(View.VISIBLE);
            activityEntranceConfigView.setData(userInfo.getMyViewConfigList());
        } else {
            llRedPackageBox.setVisibility(View.GONE);
        }

        // Hidden first and shown again only when failure text exists, so old text never lingers
        // after it clears.
        llWithdrawComplaint.setVisibility(View.GONE);
        String withdrawFailureContent = userInfo.getWithdrawFailureContent();
        if (!TextUtils.isEmpty(withdrawFailureContent)) {
            llWithdrawComplaint.setVisibility(View.VISIBLE);
            tvMarquee.setText(withdrawFailureContent);
            tvMarquee.resumeScroll();
        } else {
            tvMarquee.pauseScroll();
        }
    }


    /**
     * Stored even when null, so the guide button's click handler sees the missing config and
     * returns.
     */
    private WithdrawConfig mWithdrawConfig;

    @Override
    public void updateWithdrawConfig(WithdrawConfig config) {
        runInUIThread(() -> {
            mWithdrawConfig = config;
            if (config == null || llWithdrawContent == null) {
                return;
            }
            String abGroup = CommonABTestManager.getAbGroup(48);
            if (abGroup.equalsIgnoreCase(GROUP_B)) {
                //停止动画
                stopAnim();
                initJumpAbWithDraw(config);
            } else {
                initJbbWithdrawAb(config);
            }
            initWithdrawLayout(config);

        });
    }

    /**
     * With no withdrawal info the card is hidden and the guide-reward flag is set. Otherwise the
     * card is shown with the amount, text and button. The button is full opacity and animated only
     * when the countdown is 0 and withdrawal is allowed. It is half opacity when withdrawal is
     * blocked, or while a countdown runs, which starts the timer.
     */
    private void initJumpAbWithDraw(WithdrawConfig config) {
        if (rlGuideWithDrawAb == null) {
            return;
        }

        if (config == null) {
            rlGuideWithDrawAb.setVisibility(View.GONE);
            return;
        }


        JbbWithdrawAbInfo jbbWithdrawAbInfoAb = config.getJbbWithdrawAb();
        if (jbbWithdrawAbInfoAb == null) {//新手领奖ab
            rlGuideWithDrawAb.setVisibility(View.GONE);
            GuideRewardUtils.setIsGuideReward(true);
        } else {
            rlGuideWithDrawAb.setVisibility(View.VISIBLE);

            MineTrackHelper.trackAbEvent("新人专享", "展示");

            // Negative or zero amounts show as zero: a money of -1 prints "0.00", and 5 prints
            // "5.00".
            float money = 0;
            if (jbbWithdrawAbInfoAb.getMoney() > 0) {
                money = jbbWithdrawAbInfoAb.getMoney();
            }
            tvGuideWithdrawTitleGroup.setVisibility(View.VISIBLE);
            llGuideWithdrawContentGroup.setVisibility(View.VISIBLE);
            tvGuideMoney.setText(String.format("%.2f", money));
            tvGuideWithDrawContentGroupAb.setText(jbbWithdrawAbInfoAb.getContent());
            tvGuideWithdrawBtnContentAb.setText(jbbWithdrawAbInfoAb.getButtonText());

            // Opacity is first set to 1 and then lowered to 0.5 when withdrawal is not allowed, so
            // a countdown of zero still gives a dimmed button in that case.
            if (jbbWithdrawAbInfoAb.getCountDownSecs() == 0) {
                llGuideWithDrawBtnAb.setAlpha(1f);
                tvGuideWithdrawBtnCountDownAb.setVisibility(View.GONE);

                if (!jbbWithdrawAbInfoAb.isCanWithdraw()) {
                    llGuideWithDrawBtnAb.setAlpha(0.5f);
                    tvGuideWithdrawBtnCountDownAb.setVisibility(View.GONE);

                } else {
                    GuideRewardUtils.setIsCanWithDrawUserGuide(true);
                    playAnim();//动画播放
                }


            } else {
                llGuideWithDrawBtnAb.setAlpha(0.5f);
                tvGuideWithdrawBtnCountDownAb.setVisibility(View.VISIBLE);
                startWithdrawCountDown(jbbWithdrawAbInfoAb.getCountDownSecs());
            }
        }
    }

    /**
     * Fills the older guide card and posts a SwitchWithdrawEvent to other subscribers. It posts
     * code 2 when there is no info or withdrawal is blocked, and code 1 with the config when
     * withdrawal is allowed or a countdown is running. If any text view is unbound, it returns
     * after showing the card, and no event is posted.
     */
    private void initJbbWithdrawAb(WithdrawConfig config) {
        if (rlGuideWithdraw == null) {
            return;
        }
        if (config == null || config.getJbbWithdrawAb() == null) {
            rlGuideWithdraw.setVisibility(View.GONE);
            EventBus.getDefault().post(new SwitchWithdrawEvent(2));
            return;
        } else {
            rlGuideWithdraw.setVisibility(View.VISIBLE);
        }

        if (tvGuideWithdrawBtnCountDown == null || tvGuideWithdrawTitle == null
                || tvGuideWithdrawContent == null || tvGuideWithdrawTitleGroup == null
                || tvGuideWithdrawContentGroup == null) {
            return;
        }
        // All five text views start hidden, so a switch away from group "b" does not leave its
        // title and content showing.
        tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
        tvGuideWithdrawTitle.setVisibility(View.GONE);
        tvGuideWithdrawContent.setVisibility(View.GONE);
        tvGuideWithdrawTitleGroup.setVisibility(View.GONE);
        tvGuideWithdrawContentGroup.setVisibility(View.GONE);

        JbbWithdrawAbInfo jbbWithdrawInfo = config.getJbbWithdrawAb();
        float money = 0;
        if (jbbWithdrawInfo.getMoney() > 0) {
            money = jbbWithdrawInfo.getMoney();
        }
        String group = jbbWithdrawInfo.getGroup();
        if (GROUP_B.equals(group)) {
            tvGuideWithdrawTitleGroup.setVisibility(View.VISIBLE);
            tvGuideWithdrawContentGroup.setVisibility(View.VISIBLE);
            // Without server text, the line is built from the amount: a money of 10.5 gives
            // "10分钟后可提现10.50元".
            tvGuideWithdrawContentGroup.setText(TextUtils.isEmpty(jbbWithdrawInfo.getContent()) ?
                    String.format("10分钟后可提现%.2f元", money) : jbbWithdrawInfo.getContent());
        }
        tvGuideWithdrawBtnContent.setText(jbbWithdrawInfo.getButtonText());

        // Posts exactly one event on each path: code 2 when withdrawal is blocked, and code 1
        // either when withdrawal is allowed or while a countdown runs.
        if (jbbWithdrawInfo.getCountDownSecs() == 0) {
            tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
            if (!jbbWithdrawInfo.isCanWithdraw()) {

                llGuideWithdrawBtn.setAlpha(0.5f);
                tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
                EventBus.getDefault().post(new SwitchWithdrawEvent(2));

            } else {
                EventBus.getDefault().post(new SwitchWithdrawEvent(1, config));
            }
        } else {
            MineTrackHelper.trackEvent("提现按钮展示", GuideRewardUtils.getsProgressCount());
            EventBus.getDefault().post(new SwitchWithdrawEvent(1, config));
            tvGuideWithdrawBtnCountDown.setVisibility(View.VISIBLE);
            startWithdrawCountDown(jbbWithdrawInfo.getCountDownSecs());
        }
    }


    /**
     * Rebuilds the whole amounts row on every config, after removeAllViews, so repeated loads
     * never stack rows. An empty or missing list returns early and keeps the previous rows. The
     * click handlers read userInfo when tapped, not when built, so they use the newest balance.
     */
    private void initWithdrawLayout(WithdrawConfig config) {
        List<WithdrawConfig.WithdrawListBean> withdrawList = config.getWithdrawList();
        if (withdrawList == null || withdrawList.size() == 0) {
            return;
        }

        if (llWithdrawContent == null || rlNewUserWithdrawTips == null) {
            return;
        }
        llWithdrawContent.removeAllViews();
        for (int i = 0; i < withdrawList.size(); i++) {
            WithdrawConfig.WithdrawListBean bean = withdrawList.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_money, llWithdrawContent, false);
            if (i == 0) {
                // Inflating with llWithdrawContent as the parent and attachToRoot false gives
                // LinearLayout layout params, which extend MarginLayoutParams, so the cast holds.
                // Only the first row loses its margins.
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                p.setMargins(0, 0, 0, 0);
            }
            View viewSubScript = view.findViewById(R.id.iv_subscript);
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without it stay
            // the same size.
            viewSubScript.setVisibility(bean.isShow() ? View.VISIBLE : View.INVISIBLE);

            view.setOnClickListener(v -> {
                // Rows with the badge are held back until the user has two sign-ins. The tips
                // panel opens only on a tap on a row that is not yet selected, so tapping the same
                // row again leaves it as it is. A row without the badge hides the panel.
                if (bean.isShow() && (userInfo != null) && userInfo.getSignCount() < 2) {
                    if (!v.isSelected()) {
                        rlNewUserWithdrawTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNewUserWithdrawTips.setVisibility(View.GONE);
                }
                // Selection is exclusive: every row is cleared before the tapped one is marked.
                for (int j = 0; j < llWithdrawContent.getChildCount(); j++) {
                    llWithdrawContent.getChildAt(j).setSelected(false);
                }
                v.setSelected(true);

                if (userInfo != null) {
                    // Opens withdrawal only for rows without the badge, or for any row once
                    // signCount is 2 or more; a held-back row does nothing beyond the tips panel.
                    if (!bean.isShow() || (userInfo != null && userInfo.getSignCount() >= 2)) {
                        // For example, a balance of 3000 against a row costing 5000 opens the
                        // low-balance dialog instead of the withdrawal page.
                        if (userInfo.getCoin() >= bean.getCoin()) {
                            WebNavigator.open(getContext(), "huyi_frontend_service/common?funid=73&appid=1&money=" + bean.getMoney(), true, "提现");

                        } else {
                            balanceNotEnough("余额不足", "去首页赚取更多金豆");
                        }
                    }
                } else {
                    ToastHelper.show(getContext(), "获取数据失败，请稍后重试");
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            TextView tvMoney = view.findViewById(R.id.tv_withdraw_money);
            tvMoney.setText(bean.getMoney() + "");

            TextView tvPaidCoin = view.findViewById(R.id.tv_paid_coin);
            tvPaidCoin.setText(bean.getCoin() + "现金豆");

            llWithdrawContent.addView(view);
        }
    }

    private void playAnim() {
        if (guideFinger != null) {
            guideFinger.setVisibility(View.VISIBLE);
            // Visibility is set at once, while loading and playing the asset is posted to the
            // view's queue and runs on a later main-thread pass.
            guideFinger.post(() -> {
                guideFinger.setAnimation("anim/mine_finger_guide.json");
                guideFinger.playAnimation();
            });
        }
    }

    private void stopAnim() {
        if (guideFinger != null) {
            guideFinger.cancelAnimation();
            guideFinger.setVisibility(View.GONE);
        }
    }

    private Timer mSignTimer;
    private int currentTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignTimer(SignTimerEvent event) {
    }

    private void startSignCountDown() {
        if (mSignTimer != null) {
            mSignTimer.cancel();
            mSignTimer = null;
        }
        // Ten seconds in debug builds and five minutes otherwise, counted in steps of 1000 ms.
        final int limit = DebugFlag.isDebug() ? 10 * 1000 : 5 * 60 * 1000;
        mSignTimer = new Timer();
        // The task runs on the Timer's own thread, not the UI thread. Once currentTime reaches the
        // limit, it cancels itself and marks the other dialog as finished in SignTimerController.
        mSignTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                currentTime += 1000;
                if (currentTime >= limit) {
                    if (mSignTimer != null) {
                        mSignTimer.cancel();
                        mSignTimer = null;
                    }
                    SignTimerController.getInstance(Utils.getApp()).setOtherDialogFinished(true);
                }
            }
        }, 0, 1000);
    }

    /**
     * The time left plus BASE_TIME, in milliseconds. Only the UI-thread tick body changes it after
     * start, and the B-group path also copies it to CountDownHolder.
     */
    private long mCountDownMillis;
    /**
     * Offset added to the countdown so that "HH:mm:ss", printed in UTC+8 whatever the device's
     * zone, reads as the time left (16 h + 8 h = 24 h, which wraps to
     * 00:00:00). Checks subtract it again, so the end of the countdown does not depend on the
     * zone.
     */
    private static final long BASE_TIME = 16 * 60 * 60 * 1000;
    private Timer mWithdrawTimer;

    /**
     * Cancels any running countdown first, so a new config restarts the count instead of adding a
     * second timer. The Timer fires every second on its own thread, but each tick's work is posted
     * to the UI thread, where it formats, checks the end and decrements.
     */
    private void startWithdrawCountDown(long startTime) {
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }

        // Milliseconds plus BASE_TIME, from startTime in seconds. For example, startTime 90 gives
        // 90,000 + 57,600,000 = 57,690,000, shown as 00:01:30.
        mCountDownMillis = startTime * 1000 + BASE_TIME;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // A single Date is reused by every tick through setTime.
        Date date = new Date(mCountDownMillis);

        mWithdrawTimer = new Timer();
        mWithdrawTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runInUIThread(() -> {
                    if (mWithdrawTimer == null) {
                        return;
                    }
                    date.setTime(mCountDownMillis);
                    String hms = formatter.format(date);
                    // The time is decremented after being shown, so the display starts at the full
                    // value and ends one tick before zero. With a startTime of 2, it shows
                    // 00:00:02 and then 00:00:01, and the third tick finds 0 left and finishes
                    // without showing 00:00:00.
                    if (mCountDownMillis - BASE_TIME <= 0) {
                        // Reloads data so the card redraws from the server's new countdown,
                        // because the cached config still holds the old nonzero value. In group
                        // "b" it also opens the withdrawal dialog route.
                        requestData();
                        GuideRewardUtils.setIsCanWithDrawUserGuide(true);
                        if (mWithdrawTimer != null) {
                            mWithdrawTimer.cancel();
                            mWithdrawTimer = null;
                        }

                        if (CommonABTestManager.getAbGroup(48).equalsIgnoreCase(GROUP_B)) {
                            ARouter.getInstance().build("/main/Dialog/MineWithdrawDialogActivityB").navigation();
                        }
                        return;
                    }
                    if (CommonABTestManager.getAbGroup(48).equalsIgnoreCase(GROUP_B)) {
                        if (tvGuideWithdrawBtnCountDownAb != null) {
                            tvGuideWithdrawBtnCountDownAb.setText(hms);
                        }
                        // Holds the raw value, with BASE_TIME still added.
                        CountDownHolder.countDownMillis = mCountDownMillis;
                    } else {
                        if (tvGuideWithdrawBtnCountDown != null) {
                            tvGuideWithdrawBtnCountDown.setText(hms);
                        }
                    }
                    mCountDownMillis -= 1000;
                });
            }
        }, 0, 1000);
    }

    /**
     * The ll_guide_withdraw_btn_ab case has no break. It records its own AB click and then runs
     * the same withdrawal handling as ll_guide_withdraw_btn.
     */
    @OnClick({R.id.iv_setting, R.id.iv_withdraw_problem, R.id.ll_guide_withdraw_btn, R.id.tv_go_sign,
            R.id.tv_new_user_sign, R.id.tv_withdraw_detail, R.id.tv_guide_withdraw_btn_count_down,
            R.id.ll_guide_withdraw_btn_ab, R.id.ll_withdraw_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_guide_withdraw_btn_count_down:
                break;
            case R.id.tv_go_sign:

                // The button text decides the route: if it matches the new-user sign string
                // resource, the routed sign-in dialog opens, and otherwise SignInHelper does. The
                // label passed in names where the entry came from.
                if (TextUtils.equals(tvGoSign.getText().toString(), getString(R.string.mine_sign_tips_new))) {

                    ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", "我的连续7天签到").navigation();
                } else {

                    SignInHelper.show(getContext(), "我的连续7天签到");
                }
                MineTrackHelper.trackEvent("我的", "去签到赚钱");
                break;
            case R.id.ll_guide_withdraw_btn_ab:
                MineTrackHelper.trackAbEvent("新人专享", "点击");
            case R.id.ll_guide_withdraw_btn:
                MineTrackHelper.trackEvent("提现按钮点击", GuideRewardUtils.getsProgressCount());
                if (mWithdrawConfig == null || mWithdrawConfig.getJbbWithdrawAb() == null) {
                    return;
                }
                JbbWithdrawAbInfo jbbWithdrawAbInfo = mWithdrawConfig.getJbbWithdrawAb();

                // This checks the countdown in the cached config, which the timer does not change.
                // Until the reload that the timer triggers at zero arrives, the button keeps
                // acting as if the countdown were still running. The toast appears only when there
                // is no group, while the BalanceEvent is posted either way.
                if (jbbWithdrawAbInfo.getCountDownSecs() != 0) {//倒计时不等于0的时候
                    if (TextUtils.isEmpty(jbbWithdrawAbInfo.getGroup())) {
                        Toast.makeText(getContext(), "提现时间未到，玩玩其他", Toast.LENGTH_SHORT).show();
                    }
                    EventBus.getDefault().post(new BalanceEvent(0));
                    return;
                } else {
                    // With no countdown but withdrawal not allowed, the click does nothing beyond
                    // the tracking above.
                    if (jbbWithdrawAbInfo.isCanWithdraw()) {
                        WebNavigator.open(getContext(), "huyi_frontend_service/common?funid=73&appid=1&money=" + jbbWithdrawAbInfo.getMoney(), true, "提现");
                    }
                }

                break;
            case R.id.ll_withdraw_complaint:
                // Uses the pop-up title and text from the last user info; before the first
                // response, the tap does nothing.
                if (userInfo != null) {
                    new WithdrawFailDialog.Builder(getContext())
                            .setTitle(userInfo.getPopUpTitle())
                            .setMessage(userInfo.getPopUpContent())
                            .build().show();
                }
                break;
            case R.id.tv_new_user_sign:
                if (TextUtils.equals(tvGoSign.getText().toString(), getString(R.string.mine_sign_tips_new))) {
                    ARouter.getInstance().build("/main/Dialog/SignInDialog").withString("enter", "我的去签到").navigation();
                } else {
                    SignInHelper.show(getContext(), "我的去签到");
                }
                MineTrackHelper.trackEvent("我的", "去签到赚钱");
                break;
            case R.id.tv_withdraw_detail:
                ARouter.getInstance().build("/withdraw/detail").navigation();
                MineTrackHelper.trackEvent("我的", "提现明细");
                break;
            case R.id.iv_setting:
                ARouter.getInstance().build("/main/SettingPage").navigation();
                MineTrackHelper.trackEvent("我的", "设置");
                break;
            case R.id.iv_withdraw_problem:
                ARouter.getInstance().build("/web/CommonWebViewPage").withString("title", "提现规则")
                        .withString("html", NetParams.getWebUrl(WebUrls.WITHDRAW_RULE)).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void balanceNotEnough(String title, String content) {
        new DialogBuilder(getContext()).setTitle(title)
                .setMessage(content)
                .setButton("更多赚钱任务", new OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new BalanceEvent(0));
                        MineTrackHelper.trackEvent("余额不足", "更多赚钱任务");
                    }
                })
                .build()
                .show();
    }

    @Override
    public void commonNetworkFail(String description) {
        ToastHelper.show(getContext(), description);
    }

    @Override
    public void withdrawExceedLimit(float withdrawValue, int remainWithdrawTimes, int totalWithdrawTimes) {
        String title;
        String desc;
        if (remainWithdrawTimes > 0) {
            title = "剩余提现额度不满" + withdrawValue + "元";
            desc = "如需提现，请选择其他额度";
        } else {
            title = "今日提现额度已使用完";
            desc = "如需提现，请明日再来";
        }
        WithdrawDialog dialog = new WithdrawDialog(getContext(), title, desc, totalWithdrawTimes - remainWithdrawTimes,
                totalWithdrawTimes, "我知道了", null);
        dialog.show();
    }

    @Override
    public void withdrawFail(String title, String message) {
        new WithdrawFailDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .build().show();
    }

    @BindView(R.id.fl_jindou)
    JindouFloatView jindouFloatView;

    @Override
    public void showFloatJinDouView() {

        if (jindouFloatView != null) {
            jindouFloatView.startListener(new SceneAdPath());
        }
    }

    /**
     * The container passed to the interstitial workers in handleMyViewInterstitial.
     */
    @BindView(R.id.mm_view)
    RelativeLayout mm_view;
    @BindView(R.id.bar_status_bar)
    View mStatusBar;

}
