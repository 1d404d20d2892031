/* Stand-in for the ad SDK (com.xmiles.sceneadsdk), which no registry serves: an ad position. */
package com.xmiles.sceneadsdk.base.common.ad;

public class SceneAdRequest {

    public final String position;

    public SceneAdRequest(String position) {
        this.position = position;
    }
}
