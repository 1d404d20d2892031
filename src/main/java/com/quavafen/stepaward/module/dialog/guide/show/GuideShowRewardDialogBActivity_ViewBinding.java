/*
 * Fills the five @BindView fields of a GuideShowRewardDialogBActivity with views found by id under
 * a root view and routes read-now button clicks to its onViewClicked through a debounced listener.
 * unbind nulls the same five fields and removes the listener, so activity code that can run after
 * it, such as animator callbacks, must check for null or be stopped first.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavafen.stepaward.R;
import com.xmiles.sceneadsdk.support.views.ticker.TickerView;

public class GuideShowRewardDialogBActivity_ViewBinding implements Unbinder {
    private GuideShowRewardDialogBActivity target;

    private View viewReadNow;

    @UiThread
    public GuideShowRewardDialogBActivity_ViewBinding(GuideShowRewardDialogBActivity target) {
        // The single-argument form roots the search at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideShowRewardDialogBActivity_ViewBinding(final GuideShowRewardDialogBActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws IllegalStateException whose message includes the
        // quoted description.
        target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_guide_reward_layout, "field 'mFlAdLayout'", FrameLayout.class);
        target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_guide_reward_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
        // Found untyped first because the same view also receives the click listener; castView
        // then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton' and method 'onViewClicked'");
        target.mTvButton = Utils.castView(view, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton'", TextView.class);
        viewReadNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_award_loading, "field 'mLoadingLayout'", LinearLayout.class);
        target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.pb_award_loading_progress, "field 'mLoadingBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideShowRewardDialogBActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields means a repeated unbind throws rather than clearing
        // twice.
        this.target = null;

        target.mFlAdLayout = null;
        target.mTvCoinTitleReward = null;
        target.mTvButton = null;
        target.mLoadingLayout = null;
        target.mLoadingBar = null;

        // Removing the listener drops the anonymous handler's hold on the activity.
        viewReadNow.setOnClickListener(null);
        viewReadNow = null;
    }
}
