/*
 * Extends LinearLayout with the three standard view constructors, each passing its arguments
 * straight to the superclass, so it measures and lays out exactly as LinearLayout does.
 */
package com.jalvazo.customerview.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain LinearLayout; the layouts give their sizes directly, so nothing is rescaled here.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
