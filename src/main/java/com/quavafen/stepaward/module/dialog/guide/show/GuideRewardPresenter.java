/*
 * Supports the guide dialogs in two ways. loadData fetches the next jump target on
 * NetParams.EXECUTOR and publishes it on the main thread, where canJump, getJumpUrl and
 * getJumpType read it; until it arrives they report no jump. onButtonClick builds a reward video
 * worker that shows the ad once it loads and tells the RewardAdCallback only when the video played
 * to its end and was then closed.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quavafen.base.network.NetParams;
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.MainThreadHelper;

/**
 * Loads where the guide dialogs jump next, and plays their reward video.
 */
public class GuideRewardPresenter {

    private final Activity mActivity;
    private final RewardAdCallback mCallback;
    private GuideJump mGuideJump;
    private AdWorker mVideoAdWorker;

    public GuideRewardPresenter(Activity activity) {
        // Without a callback the video still plays, but nothing is told when it finishes.
        this(activity, null);
    }

    public GuideRewardPresenter(Activity activity, RewardAdCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void loadData() {
        NetParams.EXECUTOR.execute(() -> {
            try {
                GuideJump guideJump = NetParams.get("api/guideJump", GuideJump.class);
                // Assigned on the main thread, so readers there see either null or a whole result.
                // A failed request leaves the old value in place.
                MainThreadHelper.post(() -> mGuideJump = guideJump);
            } catch (Exception e) {
                Log.w("GuideRewardPresenter", "guide jump not loaded", e);
            }
        });
    }

    public boolean canJump() {
        // An empty or absent URL counts as no jump, even after the response has arrived.
        return mGuideJump != null && !TextUtils.isEmpty(mGuideJump.jumpUrl);
    }

    public String getJumpUrl() {
        return mGuideJump == null ? null : mGuideJump.jumpUrl;
    }

    public int getJumpType() {
        // Reads 0 before any response arrives, the same as an unset jumpType.
        return mGuideJump == null ? 0 : mGuideJump.jumpType;
    }

    /**
     * Plays the reward video; the callback hears once that it has finished and closed.
     */
    public void onButtonClick() {
        // Each click starts over: the old worker is destroyed and replaced, so only the newest one
        // is kept.
        if (mVideoAdWorker != null) {
            mVideoAdWorker.destroy();
        }
        mVideoAdWorker = new AdWorker(mActivity, new SceneAdRequest("274"), new AdWorkerParams(), new SimpleAdListener() {
            // Belongs to this worker's listener. It is set only when the video reaches its end, so
            // closing early never reaches the callback.
            private boolean mFinished;

            @Override
            public void onAdLoaded() {
                mVideoAdWorker.show(mActivity);
            }

            @Override
            public void onVideoFinish() {
                mFinished = true;
            }

            @Override
            public void onAdClosed() {
                if (mFinished && mCallback != null) {
                    // Reset before the call, so a repeated close reports only once.
                    mFinished = false;
                    mCallback.finishWatchAd();
                }
            }
        });
        mVideoAdWorker.load();
    }

    /**
     * Filled from the jump response by Gson; a field absent there stays null or 0.
     */
    private static class GuideJump {
        String jumpUrl;
        int jumpType;
    }
}
