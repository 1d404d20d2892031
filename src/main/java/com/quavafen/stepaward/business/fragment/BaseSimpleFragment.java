/*
 * Template fragment. onCreateView inflates getContentViewId, binds the ButterKnife fields to that
 * view, asks the subclass for its presenter and then calls firstInit, so firstInit sees bound
 * views and a set mPresenter. runInUIThread lets background work reach the UI.
 */
package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.MainThreadHelper;

/**
 * Inflates and binds the content view, creates the presenter, then calls firstInit.
 */
public abstract class BaseSimpleFragment<P> extends Fragment {

    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = getPresenter();
        firstInit();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is bound anew on each onCreateView, so it is unbound each time the view goes,
        // not only when the fragment ends.
        mUnbinder.unbind();
    }

    /**
     * Runs at once on the main thread, else posts there.
     */
    protected void runInUIThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns. Elsewhere it runs later,
        // so callers cannot rely on its effects right away.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThreadHelper.post(runnable);
        }
    }

    protected abstract int getContentViewId();

    protected abstract P getPresenter();

    public abstract void firstInit();
}
