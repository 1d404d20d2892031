package com.quavafen.stepaward.module.dialog.guide.show;

/**
 * The guide reward dialog under its own name; it binds and behaves as the B dialog.
 */
public class GuideShowRewardDialogActivity extends GuideShowRewardDialogBActivity {
}
