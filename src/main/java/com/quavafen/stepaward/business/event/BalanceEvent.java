/*
 * Immutable EventBus message whose only data is the int type, fixed at construction.
 */
package com.quavafen.stepaward.business.event;

/**
 * Posted on EventBus to send the user to earn more coins.
 */
public class BalanceEvent {

    public final int type;

    public BalanceEvent(int type) {
        this.type = type;
    }
}
