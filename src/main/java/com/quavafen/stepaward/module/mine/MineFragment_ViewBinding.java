/*
 * Connects the Mine page layout to MineFragment's fields and its click handler. The constructor
 * finds each required view in source by id, stores it in the fragment's field, and gives nine
 * views a debouncing listener that forwards to target.onViewClicked. It keeps those nine views so
 * unbind can detach them. unbind reverses all of this, nulling the 33 view fields and the
 * listeners, and may run only once. A layout without any of these ids makes construction throw.
 */
package com.quavafen.stepaward.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.mine.view.ActivityEntranceConfigView;
import com.quavafen.stepaward.module.mine.view.MarqueeTextView;
import com.xmiles.sceneadsdk.support.functions.jindou_pendant.view.JindouFloatView;
import com.xmiles.sceneadsdk.support.views.ticker.TickerView;

/**
 * Binds the Mine page's views and routes its clickable views to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to refuse a second call.
   */
  private MineFragment target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View viewIvSetting;
  /**
   * Like viewIvSetting, each of these holds one clickable view, named after its id, until unbind
   * clears it.
   */
  private View viewIvWithdrawProblem;
  private View viewLlGuideWithdrawBtn;
  private View viewTvGoSign;
  private View viewTvNewUserSign;
  private View viewTvWithdrawDetail;
  private View viewTvGuideWithdrawBtnCountDown;
  private View viewLlGuideWithdrawBtnAb;
  private View viewLlWithdrawComplaint;

  /**
   * Must run on the main thread, since it reads views and sets listeners. source is the root
   * searched for every id.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; a lasting copy goes into the matching view field.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.tvEnterInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_enter_invite_code, "field 'tvEnterInviteCode'", TextView.class);
    target.llRedPackageBox = Utils.findRequiredViewAsType(source, R.id.ll_red_package_box, "field 'llRedPackageBox'", LinearLayout.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.tvTransferMoney = Utils.findRequiredViewAsType(source, R.id.tv_transfer_money, "field 'tvTransferMoney'", TextView.class);
    // tvCoin is bound as a TickerView, so tv_coin in the layout must be one, whatever the field's
    // name suggests.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TickerView.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    target.ivGoldPigAward = Utils.findRequiredViewAsType(source, R.id.iv_gold_pig_award, "field 'ivGoldPigAward'", ImageView.class);
    target.ivRedPackage = Utils.findRequiredViewAsType(source, R.id.iv_red_package, "field 'ivRedPackage'", ImageView.class);
    target.llWithdrawContent = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_content, "field 'llWithdrawContent'", LinearLayout.class);
    target.tvNewUserSignTips = Utils.findRequiredViewAsType(source, R.id.tv_new_user_sign_tips, "field 'tvNewUserSignTips'", TextView.class);
    target.rlNewUserWithdrawTips = Utils.findRequiredViewAsType(source, R.id.rl_new_user_withdraw_tips, "field 'rlNewUserWithdrawTips'", RelativeLayout.class);
    target.rlGuideWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_guide_withdraw, "field 'rlGuideWithdraw'", RelativeLayout.class);
    target.tvGuideWithdrawBtnContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_btn_content, "field 'tvGuideWithdrawBtnContent'", TextView.class);
    target.tvGuideWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_title, "field 'tvGuideWithdrawTitle'", TextView.class);
    target.tvGuideWithdrawContent = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_content, "field 'tvGuideWithdrawContent'", TextView.class);
    target.tvGuideWithdrawTitleGroup = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_title_group, "field 'tvGuideWithdrawTitleGroup'", TextView.class);
    target.tvGuideWithdrawContentGroup = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_content_group, "field 'tvGuideWithdrawContentGroup'", TextView.class);
    target.rlGuideWithDrawAb = Utils.findRequiredViewAsType(source, R.id.rl_guide_withdraw_ab, "field 'rlGuideWithDrawAb'", RelativeLayout.class);
    target.tvGuideWithdrawBtnContentAb = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_btn_content_ab, "field 'tvGuideWithdrawBtnContentAb'", TextView.class);
    // This countdown view is bound without a listener, unlike tvGuideWithdrawBtnCountDown further
    // down.
    target.tvGuideWithdrawBtnCountDownAb = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_btn_count_down_ab, "field 'tvGuideWithdrawBtnCountDownAb'", TextView.class);
    target.tvGuideMoney = Utils.findRequiredViewAsType(source, R.id.tv_guide_money, "field 'tvGuideMoney'", TextView.class);
    target.tvGuideWithDrawContentGroupAb = Utils.findRequiredViewAsType(source, R.id.tv_guide_withdraw_content_group_ab, "field 'tvGuideWithDrawContentGroupAb'", TextView.class);
    target.guideFinger = Utils.findRequiredViewAsType(source, R.id.guide_finger, "field 'guideFinger'", LottieAnimationView.class);
    target.llGuideWithdrawContentGroup = Utils.findRequiredViewAsType(source, R.id.ll_guide_withdraw_content_group, "field 'llGuideWithdrawContentGroup'", LinearLayout.class);
    target.activityEntranceConfigView = Utils.findRequiredViewAsType(source, R.id.activity_entrance_config, "field 'activityEntranceConfigView'", ActivityEntranceConfigView.class);
    // The id fl_jindou and the field jindouFloatView are named differently. The id decides which
    // view is found.
    target.jindouFloatView = Utils.findRequiredViewAsType(source, R.id.fl_jindou, "field 'jindouFloatView'", JindouFloatView.class);
    target.mm_view = Utils.findRequiredViewAsType(source, R.id.mm_view, "field 'mm_view'", RelativeLayout.class);
    // Typed as plain View, so any view type with this id is accepted.
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.bar_status_bar, "field 'mStatusBar'", View.class);
    // Views that only take clicks are found without a cast. The quoted text names the method for
    // the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, and the tapped view is its only clue to which
        // one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdraw_problem, "method 'onViewClicked'");
    viewIvWithdrawProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_guide_withdraw_btn, "field 'llGuideWithdrawBtn' and method 'onViewClicked'");
    // castView throws IllegalStateException when the view is not a LinearLayout. The listener
    // below is set only after that check passes.
    target.llGuideWithdrawBtn = Utils.castView(view, R.id.ll_guide_withdraw_btn, "field 'llGuideWithdrawBtn'", LinearLayout.class);
    viewLlGuideWithdrawBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another field-and-click view, checked as a TextView before it gets its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_sign, "field 'tvGoSign' and method 'onViewClicked'");
    target.tvGoSign = Utils.castView(view, R.id.tv_go_sign, "field 'tvGoSign'", TextView.class);
    viewTvGoSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_new_user_sign, "method 'onViewClicked'");
    viewTvNewUserSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only, like tv_new_user_sign above.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_detail, "method 'onViewClicked'");
    viewTvWithdrawDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This countdown is clickable, while its Ab counterpart bound earlier has no listener.
    view = Utils.findRequiredView(source, R.id.tv_guide_withdraw_btn_count_down, "field 'tvGuideWithdrawBtnCountDown' and method 'onViewClicked'");
    target.tvGuideWithdrawBtnCountDown = Utils.castView(view, R.id.tv_guide_withdraw_btn_count_down, "field 'tvGuideWithdrawBtnCountDown'", TextView.class);
    viewTvGuideWithdrawBtnCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field is spelled llGuideWithDrawBtnAb with a capital D, unlike the keeper
    // viewLlGuideWithdrawBtnAb. Renaming must follow each spelling.
    view = Utils.findRequiredView(source, R.id.ll_guide_withdraw_btn_ab, "field 'llGuideWithDrawBtnAb' and method 'onViewClicked'");
    target.llGuideWithDrawBtnAb = Utils.castView(view, R.id.ll_guide_withdraw_btn_ab, "field 'llGuideWithDrawBtnAb'", LinearLayout.class);
    viewLlGuideWithdrawBtnAb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click source. Each lookup is independent, so the order of the bindings has no
    // effect.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_complaint, "field 'llWithdrawComplaint' and method 'onViewClicked'");
    target.llWithdrawComplaint = Utils.castView(view, R.id.ll_withdraw_complaint, "field 'llWithdrawComplaint'", LinearLayout.class);
    viewLlWithdrawComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper: a subclass that overrides unbind must call this one, or the bindings stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above catches every repeat call.
    this.target = null;

    // Nulls every field the constructor set, in a different order, which has no effect. Code that
    // reads these fields after unbind gets null.
    target.tvEnterInviteCode = null;
    target.llRedPackageBox = null;
    target.flAdContainer = null;
    target.tvTransferMoney = null;
    target.tvCoin = null;
    target.tvMarquee = null;
    target.llWithdrawComplaint = null;
    target.ivGoldPigAward = null;
    target.ivRedPackage = null;
    target.tvGoSign = null;
    target.llWithdrawContent = null;
    target.tvNewUserSignTips = null;
    target.rlNewUserWithdrawTips = null;
    target.rlGuideWithdraw = null;
    target.llGuideWithdrawBtn = null;
    target.tvGuideWithdrawBtnContent = null;
    target.tvGuideWithdrawBtnCountDown = null;
    target.tvGuideWithdrawTitle = null;
    target.tvGuideWithdrawContent = null;
    target.tvGuideWithdrawTitleGroup = null;
    target.tvGuideWithdrawContentGroup = null;
    target.rlGuideWithDrawAb = null;
    target.tvGuideWithdrawBtnContentAb = null;
    target.tvGuideWithdrawBtnCountDownAb = null;
    target.tvGuideMoney = null;
    target.tvGuideWithDrawContentGroupAb = null;
    target.guideFinger = null;
    target.llGuideWithDrawBtnAb = null;
    target.llGuideWithdrawContentGroup = null;
    target.activityEntranceConfigView = null;
    target.jindouFloatView = null;
    target.mm_view = null;
    target.mStatusBar = null;

    // Listeners are removed because each one captures target. Left in place, they would keep the
    // fragment reachable from views that outlive the binding.
    viewIvSetting.setOnClickListener(null);
    // Each keeper is dropped right after its listener is removed, for all nine views in turn.
    viewIvSetting = null;
    viewIvWithdrawProblem.setOnClickListener(null);
    viewIvWithdrawProblem = null;
    viewLlGuideWithdrawBtn.setOnClickListener(null);
    viewLlGuideWithdrawBtn = null;
    viewTvGoSign.setOnClickListener(null);
    viewTvGoSign = null;
    viewTvNewUserSign.setOnClickListener(null);
    viewTvNewUserSign = null;
    viewTvWithdrawDetail.setOnClickListener(null);
    viewTvWithdrawDetail = null;
    viewTvGuideWithdrawBtnCountDown.setOnClickListener(null);
    viewTvGuideWithdrawBtnCountDown = null;
    viewLlGuideWithdrawBtnAb.setOnClickListener(null);
    viewLlGuideWithdrawBtnAb = null;
    // The last of the nine. Every view kept in the constructor has a matching pair of steps here.
    viewLlWithdrawComplaint.setOnClickListener(null);
    viewLlWithdrawComplaint = null;
  }
}
