/* Stand-in for the ad SDK (com.xmiles.sceneadsdk), which no registry serves: where an ad was asked for. */
package com.xmiles.sceneadsdk.base.common.ad;

public class SceneAdPath {
}
