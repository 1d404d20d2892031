/*
 * Connects a GuideShowOtherCashDialogAct to the views of its layout: the constructor looks up each
 * view by id, stores it in the activity's field and attaches click handlers that forward to
 * onViewClicked, and unbind reverses that. Both the read-now button and the close button send
 * their clicks to the same onViewClicked, so the activity must tell them apart by view id.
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

public class GuideShowOtherCashDialogAct_ViewBinding implements Unbinder {
    private GuideShowOtherCashDialogAct target;

    /**
     * Kept only so unbind can detach the click listeners from the two clickable views.
     */
    private View viewReadNow;
    private View viewClose;

    @UiThread
    public GuideShowOtherCashDialogAct_ViewBinding(GuideShowOtherCashDialogAct target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideShowOtherCashDialogAct_ViewBinding(final GuideShowOtherCashDialogAct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is absent or of
        // another type, so a layout lacking any of these views fails here.
        target.mFlAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_guide_reward_layout, "field 'mFlAdLayout'", FrameLayout.class);
        target.mTvCoinTitleReward = Utils.findRequiredViewAsType(source, R.id.tv_guide_reward_dialog_title, "field 'mTvCoinTitleReward'", TickerView.class);
        view = Utils.findRequiredView(source, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton' and method 'onViewClicked'");
        target.mTvButton = Utils.castView(view, R.id.tv_guide_reward_read_now_btn, "field 'mTvButton'", TextView.class);
        viewReadNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
        target.tvSecs = Utils.findRequiredViewAsType(source, R.id.tv_secs, "field 'tvSecs'", TextView.class);
        target.tvMillSecond = Utils.findRequiredViewAsType(source, R.id.tv_millSecond, "field 'tvMillSecond'", TextView.class);

        // The close button has no field in the activity; it is found only to attach the listener.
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
        GuideShowOtherCashDialogAct target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFlAdLayout = null;
        target.mTvCoinTitleReward = null;
        target.mTvButton = null;
        target.tvMin = null;
        target.tvSecs = null;
        target.tvMillSecond = null;

        viewReadNow.setOnClickListener(null);
        viewReadNow = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
