/*
 * Called by GuideRewardPresenter from the ad close event, after a finished video.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

/**
 * Told when the reward video has been watched to its end and closed.
 */
public interface RewardAdCallback {

    void finishWatchAd();
}
