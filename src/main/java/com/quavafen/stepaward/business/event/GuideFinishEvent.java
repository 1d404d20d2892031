package com.quavafen.stepaward.business.event;

/**
 * Posted on EventBus.
 */
public class GuideFinishEvent {
}
