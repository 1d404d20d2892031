/*
 * Main screen that adds one MineFragment into fl_main_content from initView, which BaseActivity
 * calls once the layout is set.
 */
package com.quavafen.stepaward.module.main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.module.mine.MineFragment;

/**
 * The main page. It hosts the Mine tab, the only tab of this app.
 */
@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        MineFragment fragment = new MineFragment();
        // commitNow performs the add before returning, rather than on a later pass of the fragment
        // manager.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, fragment).commitNow();
        // As the tab pager does, the tab is told it is visible once its view exists.
        findViewById(R.id.fl_main_content).post(() -> fragment.setUserVisibleHint(true));
    }
}
