/*
 * Process startup. It stores the Application in Utils, opens router logging and debug mode only in
 * debuggable builds, then starts the router, the analytics SDK pointed at the server's "sa" path,
 * and the background AB group fetch.
 */
package com.quavafen.stepaward;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.test.DebugFlag;
import com.quavafen.base.utils.Utils;
import com.quavafen.stepaward.business.utils.CommonABTestManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Sets the app going: the router, the analytics SDK and the AB groups.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must stay first, because DebugFlag, NetParams.getWebUrl and CommonABTestManager all read
        // Utils.getApp.
        Utils.init(this);
        if (DebugFlag.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(NetParams.getWebUrl("sa")));
        CommonABTestManager.load();
    }
}
