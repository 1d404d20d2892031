/*
 * Template activity. onCreate sets the layout from getContentViewId, binds the ButterKnife fields,
 * injects the ARouter extras and only then calls initView, so subclasses can use bound views and
 * injected extras there. onDestroy releases the binding. Subclasses returning true from
 * isPendingTransition open and close with (0, 0), which means no animation.
 */
package com.quavafen.stepaward.business.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Sets the content view, binds it, injects the route's extras, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPendingTransition()) {
            overridePendingTransition(0, 0);
        }
        setContentView(getContentViewId());
        // The Unbinder is kept so onDestroy can clear the same bindings; onCreate always runs
        // before onDestroy.
        mUnbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mActivity = this;
        initView();
    }

    @Override
    public void finish() {
        super.finish();
        // The override must follow super.finish for it to apply to this close.
        if (isPendingTransition()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields ButterKnife set, so views are no longer referenced after the activity
        // dies.
        mUnbinder.unbind();
    }

    /**
     * True means the activity opens and closes without animation.
     */
    protected boolean isPendingTransition() {
        return false;
    }

    protected abstract int getContentViewId();

    protected abstract void initView();
}
