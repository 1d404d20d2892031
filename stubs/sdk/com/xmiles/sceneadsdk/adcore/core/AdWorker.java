/*
 * Stand-in for the ad SDK (com.xmiles.sceneadsdk), which no registry serves, and no ad service is
 * rebuilt: a load always succeeds a moment later on the main thread; show puts a placeholder
 * naming the ad position into the banner container, or, without one, plays a reward video that
 * finishes and closes at once.
 */
package com.xmiles.sceneadsdk.adcore.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdWorker {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SceneAdRequest mRequest;
    private final AdWorkerParams mParams;
    private SimpleAdListener mListener;
    private boolean mDestroyed;

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this(activity, request, params, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, SimpleAdListener listener) {
        mRequest = request;
        mParams = params;
        mListener = listener;
    }

    public void setAdListener(SimpleAdListener listener) {
        mListener = listener;
    }

    public void load() {
        report(() -> mListener.onAdLoaded());
    }

    public void show(Activity activity) {
        ViewGroup container = mParams == null ? null : mParams.bannerContainer;
        if (container == null) {
            report(() -> mListener.onVideoFinish());
            report(() -> mListener.onAdClosed());
            return;
        }
        TextView placeholder = new TextView(activity);
        placeholder.setText("AD " + mRequest.position);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setMinHeight((int) (60 * activity.getResources().getDisplayMetrics().density));
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void destroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    private void report(Runnable callback) {
        mHandler.post(() -> {
            if (!mDestroyed && mListener != null) {
                callback.run();
            }
        });
    }
}
