/*
 * Builds one tappable entrance for each server item. setData clears the layout and inflates a
 * TextView row for each item, showing the item's title. Each row's click hands the item's jump URL
 * and type to JumpHelper.jumpTo, with the view's Context cast to an Activity. Calling setData
 * again with a new list replaces the rows.
 */
package com.quavafen.stepaward.module.mine.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

import java.util.List;

import unnamed.JumpHelper;

/**
 * The activity entrances of the Mine page, one for each item the server lists.
 */
public class ActivityEntranceConfigView extends LinearLayout {

    public ActivityEntranceConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<UserInfo.MyViewConfigListBean> list) {
        // Clearing first makes a second call replace the rows instead of adding to them.
        removeAllViews();
        for (UserInfo.MyViewConfigListBean item : list) {
            TextView entrance = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_activity_entrance, this, false);
            entrance.setText(item.getTitle());
            entrance.setOnClickListener(v -> JumpHelper.jumpTo((Activity) getContext(), item.getJumpUrl(), item.getJumpType()));
            addView(entrance);
        }
    }
}
