/*
 * Read-only guide withdraw data: an amount, an AB group, texts, a countdown and whether
 * withdrawing is allowed. With only getters, values are set from outside by field access, such as
 * JSON parsing. Any field left unset reads as 0, null or false.
 */
package com.quavafen.stepaward.business.net.bean.account;

/**
 * The new-user guide withdraw.
 */
public class JbbWithdrawAbInfo {

    private float money;
    private String group;
    private String content;
    private String buttonText;
    private int countDownSecs;
    private boolean canWithdraw;

    public float getMoney() {
        return money;
    }

    public String getGroup() {
        return group;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getCountDownSecs() {
        return countDownSecs;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }
}
