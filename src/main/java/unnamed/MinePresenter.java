/*
 * Each load runs a request on NetParams.EXECUTOR and parses the answer into a bean. Through
 * MainThreadHelper it then posts either the result, or showError on any exception, to the
 * MineView. The two loads are independent, so their answers can arrive in either order.
 */
package unnamed;

import android.content.Context;

import com.quavafen.base.network.NetParams;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.mine.view.MineView;

/**
 * Loads the Mine page's data from the server and hands it to the view on the main thread.
 */
public class MinePresenter {

    private final MineCacheModel mCacheModel;
    private final MineView mView;

    public MinePresenter(Context context, MineView view) {
        mCacheModel = new MineCacheModel(context);
        mView = view;
    }

    public void loadUserInfo() {
        NetParams.EXECUTOR.execute(() -> {
            try {
                UserInfo userInfo = NetParams.get("api/userInfo", UserInfo.class);
                // The cache is written on the worker before the post below, so it is already
                // current when the view handles the new user info.
                mCacheModel.setInterstitial(userInfo.isMineInterstitialAb(), userInfo.getMineInterstitialInterval());
                MainThreadHelper.post(() -> mView.updateUserInfo(userInfo));
            } catch (Exception e) {
                // A failure in the request, the parsing or the caching all ends here, so the view
                // gets one error call and no update.
                MainThreadHelper.post(mView::showError);
            }
        });
    }

    public void loadWithdrawConfig() {
        NetParams.EXECUTOR.execute(() -> {
            try {
                WithdrawConfig config = NetParams.get("api/withdrawConfig", WithdrawConfig.class);
                MainThreadHelper.post(() -> mView.updateWithdrawConfig(config));
            } catch (Exception e) {
                MainThreadHelper.post(mView::showError);
            }
        });
    }
}
