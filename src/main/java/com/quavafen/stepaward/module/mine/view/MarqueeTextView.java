/*
 * A single-line TextView set up for marquee scrolling, which the platform runs only while the view
 * is selected; resumeScroll and pauseScroll turn selection on and off.
 */
package com.quavafen.stepaward.module.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls while resumed and stops when paused.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    public void resumeScroll() {
        setSelected(true);
    }

    public void pauseScroll() {
        setSelected(false);
    }
}
