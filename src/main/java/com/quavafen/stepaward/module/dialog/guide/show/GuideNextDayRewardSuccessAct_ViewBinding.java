/*
 * ButterKnife binding for GuideNextDayRewardSuccessAct. It fills the ad container, the ticker and
 * the main button fields from a view tree, and sends clicks on that button to onViewClicked.
 * unbind clears them and can run only once.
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

public class GuideNextDayRewardSuccessAct_ViewBinding implements Unbinder {
  private GuideNextDayRewardSuccessAct target;

  private View viewReadNow;

  @UiThread
  public GuideNextDayRewardSuccessAct_ViewBinding(GuideNextDayRewardSuccessAct target) {
    // Lookups start at the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideNextDayRewardSuccessAct_ViewBinding(final GuideNextDayRewardSuccessAct target,
      View source) {
    this.target = target;

    View view;
    target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_guide_reward_layout, "field 'mFlAdLayout'", FrameLayout.class);
    target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_guide_reward_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
    // One lookup gives both the field and the click target. The click goes through a debouncing
    // listener so that rapid repeats are ignored.
    view = Utils.findRequiredView(source, R.id.tv_guide_reward_read_now_btn, "field 'tvGuideRewardReadNowBtn' and method 'onViewClicked'");
    target.tvGuideRewardReadNowBtn = Utils.castView(view, R.id.tv_guide_reward_read_now_btn, "field 'tvGuideRewardReadNowBtn'", TextView.class);
    viewReadNow = view;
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
    GuideNextDayRewardSuccessAct target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdLayout = null;
    target.mTvCoinTitleReward = null;
    target.tvGuideRewardReadNowBtn = null;

    // Removing the listener drops the handler's reference to the activity.
    viewReadNow.setOnClickListener(null);
    viewReadNow = null;
  }
}
