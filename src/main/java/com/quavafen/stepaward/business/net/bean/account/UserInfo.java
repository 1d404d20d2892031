/*
 * Read-only account data: the coin balance, the sign-in count, Mine page flags and texts, the
 * interstitial settings and the Mine page entrances in the nested bean. With only getters, values
 * are set by field-level parsing, and any field never set reads as 0, false or null.
 */
package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/**
 * The user's account as the server sends it.
 */
public class UserInfo {

    private int coin;
    private int signCount;
    private boolean showInvitedCodeButton;
    /**
     * Null, not an empty list, when never set, so callers must check before iterating.
     */
    private List<MyViewConfigListBean> myViewConfigList;
    private String withdrawFailureContent;
    private String popUpTitle;
    private String popUpContent;
    /** The Mine page's interstitial: its switch and how many visits apart it shows. */
    private boolean mineInterstitialAb;
    /**
     * Reads 0 when never set. Code that divides by it or takes a remainder with it must guard
     * against zero.
     */
    private int mineInterstitialInterval;

    public int getCoin() {
        return coin;
    }

    public int getSignCount() {
        return signCount;
    }

    public boolean isShowInvitedCodeButton() {
        return showInvitedCodeButton;
    }

    public List<MyViewConfigListBean> getMyViewConfigList() {
        return myViewConfigList;
    }

    public String getWithdrawFailureContent() {
        return withdrawFailureContent;
    }

    public String getPopUpTitle() {
        return popUpTitle;
    }

    public String getPopUpContent() {
        return popUpContent;
    }

    public boolean isMineInterstitialAb() {
        return mineInterstitialAb;
    }

    public int getMineInterstitialInterval() {
        return mineInterstitialInterval;
    }

    /**
     * An entrance on the Mine page: its title and where a tap leads.
     */
    public static class MyViewConfigListBean {

        private String title;
        private String jumpUrl;
        /**
         * 0 when never set, the same as any other unset int here.
         */
        private int jumpType;

        public String getTitle() {
            return title;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getJumpType() {
            return jumpType;
        }
    }
}
