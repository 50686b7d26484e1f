/*
 * Extends RadioGroup with its two constructors, both forwarding unchanged, so checking and layout
 * behave exactly as in RadioGroup.
 */
package com.jalvazo.customerview.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A plain RadioGroup; the layouts give their sizes directly, so nothing is rescaled here.
 */
public class AutoRadioGroup extends RadioGroup {

    public AutoRadioGroup(Context context) {
        super(context);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
