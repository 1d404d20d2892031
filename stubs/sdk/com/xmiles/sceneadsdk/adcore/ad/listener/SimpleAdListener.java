/* Stand-in for the ad SDK (com.xmiles.sceneadsdk), which no registry serves: the callbacks the app overrides. */
package com.xmiles.sceneadsdk.adcore.ad.listener;

public class SimpleAdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onVideoFinish() {
    }

    public void onAdShowFailed() {
    }
}
