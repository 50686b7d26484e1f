/*
 * Extends RelativeLayout with the three standard view constructors, each forwarding unchanged; XML
 * inflation uses the two-argument one, and all positioning is left to RelativeLayout.
 */
package com.jalvazo.customerview.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A plain RelativeLayout; the layouts give their sizes directly, so nothing is rescaled here.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
