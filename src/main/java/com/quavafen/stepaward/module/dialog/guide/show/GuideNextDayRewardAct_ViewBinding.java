/*
 * ButterKnife binding for GuideNextDayRewardAct. The constructor finds the ad container, the
 * reward ticker and the main button in a view tree and stores them in the activity's fields. It
 * also sends clicks on that button and on close_bt to onViewClicked. unbind clears those fields
 * and listeners, and each binding can be unbound only once.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.xmiles.sceneadsdk.support.views.ticker.TickerView;

public class GuideNextDayRewardAct_ViewBinding implements Unbinder {
  private GuideNextDayRewardAct target;

  private View viewReadNow;

  private View viewClose;

  @UiThread
  public GuideNextDayRewardAct_ViewBinding(GuideNextDayRewardAct target) {
    // With no explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideNextDayRewardAct_ViewBinding(final GuideNextDayRewardAct target, View source) {
    this.target = target;

    View view;
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_guide_reward_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_guide_reward_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
    // A single lookup serves both the field and its click handler. The text names both, so that a
    // missing view gives a clear error.
    view = Utils.findRequiredView(source, R.id.tv_guide_reward_read_now_btn, "field 'tvGuideRewardReadNowBtn' and method 'onViewClicked'");
    target.tvGuideRewardReadNowBtn = Utils.castView(view, R.id.tv_guide_reward_read_now_btn, "field 'tvGuideRewardReadNowBtn'", TextView.class);
    viewReadNow = view;
    // The debouncing listener drops rapid repeated clicks, so onViewClicked cannot run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close_bt has no field in the activity. It is kept here only so that its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.close_bt, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideNextDayRewardAct target = this.target;
    // Clearing target first means a second unbind call throws instead of touching fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdLayout = null;
    target.mTvCoinTitleReward = null;
    target.tvGuideRewardReadNowBtn = null;

    // Removing the listeners stops the anonymous handlers from keeping the activity reachable
    // through its views.
    viewReadNow.setOnClickListener(null);
    viewReadNow = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
