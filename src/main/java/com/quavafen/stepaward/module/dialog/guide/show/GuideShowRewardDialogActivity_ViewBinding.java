/*
 * Attaches a GuideShowRewardDialogActivity to its layout: each view is found by id in the given
 * root and written into the activity's fields, and the read-now button gets a debounced click
 * listener that calls onViewClicked. unbind clears those fields and the listener, and may run only
 * once.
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

public class GuideShowRewardDialogActivity_ViewBinding implements Unbinder {
    private GuideShowRewardDialogActivity target;

    /**
     * The only clickable view here; held so unbind can remove its listener.
     */
    private View viewReadNow;

    @UiThread
    public GuideShowRewardDialogActivity_ViewBinding(GuideShowRewardDialogActivity target) {
        // Searches from the decor view, which needs the content view to have been set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideShowRewardDialogActivity_ViewBinding(final GuideShowRewardDialogActivity target, View source) {
        this.target = target;

        View view;
        target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_guide_reward_layout, "field 'mFlAdLayout'", FrameLayout.class);
        target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_guide_reward_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
        // The button is looked up once and then cast, because the same view serves both as the
        // mTvButton field and as the click target.
        view = Utils.findRequiredView(source, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton' and method 'onViewClicked'");
        target.mTvButton = Utils.castView(view, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton'", TextView.class);
        viewReadNow = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap gives one onViewClicked call.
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
        GuideShowRewardDialogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.mFlAdLayout = null;
        target.mTvCoinTitleReward = null;
        target.mTvButton = null;
        target.mLoadingLayout = null;
        target.mLoadingBar = null;

        viewReadNow.setOnClickListener(null);
        viewReadNow = null;
    }
}
