/* Stand-in for the ad SDK (com.xmiles.sceneadsdk), which no registry serves: where a banner ad goes. */
package com.xmiles.sceneadsdk.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {

    ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
