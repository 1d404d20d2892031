/*
 * Immutable EventBus message. The one-argument constructor leaves config null, which fits the type
 * 2 case that carries no config.
 */
package com.quavafen.stepaward.business.event;

import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/**
 * Posted on EventBus when the guide withdraw state is known: 1 with the config, or 2 without.
 */
public class SwitchWithdrawEvent {

    public final int type;
    public final WithdrawConfig config;

    public SwitchWithdrawEvent(int type) {
        this(type, null);
    }

    public SwitchWithdrawEvent(int type, WithdrawConfig config) {
        this.type = type;
        this.config = config;
    }
}
