/*
 * Read-only data for the withdraw screen. It holds the list of withdraw options, each with a money
 * text, a coin price and the new-user flag, plus the guide withdraw info. Anything never set stays
 * null, 0 or false.
 */
package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/**
 * The withdraw options and the new-user guide withdraw, as the server sends them.
 */
public class WithdrawConfig {

    /**
     * Null when never set; callers must check before iterating.
     */
    private List<WithdrawListBean> withdrawList;
    private JbbWithdrawAbInfo jbbWithdrawAb;

    public List<WithdrawListBean> getWithdrawList() {
        return withdrawList;
    }

    public JbbWithdrawAbInfo getJbbWithdrawAb() {
        return jbbWithdrawAb;
    }

    public static class WithdrawListBean {

        /**
         * money is kept as text, while coin is an int count.
         */
        private String money;
        private int coin;
        /** Flags a new-user option, open only after 2 sign-ins. */
        private boolean show;

        public String getMoney() {
            return money;
        }

        public int getCoin() {
            return coin;
        }

        public boolean isShow() {
            return show;
        }
    }
}
