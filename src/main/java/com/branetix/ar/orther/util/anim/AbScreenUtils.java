/*
 * Both sizes come from the resources' current display metrics, so width and height swap when the
 * screen rotates.
 */
package com.branetix.ar.orther.util.anim;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class AbScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
