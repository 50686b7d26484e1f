/*
 * Gives the home package its own name for the picture-selector library's divider; every argument
 * is passed to it unchanged.
 */
package com.branetix.ar.main.home.widget;

import android.content.Context;

/**
 * 列表分割线：纵向列表在每项下方、横向列表在每项右侧留出 dividerHeight 像素，并涂上 dividerColor
 */
public class RecycleViewDivider extends com.luck.pictureselector.picture.decoration.RecycleViewDivider {

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
    }
}
