/*
 * Callbacks that tell the Mine page its state: loading outcomes, fresh user info and withdraw
 * config, and withdraw failures that need a message. MinePresenter calls updateUserInfo,
 * updateWithdrawConfig and showError, and always posts those calls to the main thread.
 */
package com.quavafen.stepaward.module.mine.view;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/**
 * What the Mine page's presenter tells the page.
 */
public interface MineView {

    void showEmpty();

    void finishLoadMore();

    void finishRefresh();

    void showError();

    void updateUserInfo(UserInfo userInfo);

    void updateWithdrawConfig(WithdrawConfig config);

    void balanceNotEnough(String title, String content);

    void commonNetworkFail(String description);

    void withdrawExceedLimit(float withdrawValue, int remainWithdrawTimes, int totalWithdrawTimes);

    void withdrawFail(String title, String message);

    void showFloatJinDouView();
}
