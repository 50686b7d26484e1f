/*
 * A ProgressBar that falls back to the platform horizontal style when no style attribute is given,
 * by chaining its constructors.
 */
package com.branetix.ar.orther.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条（秒杀列表里的已抢进度）
 */
public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as defStyleAttr is what makes the bar horizontal by
        // default.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
