/*
 * Reads the status bar height from the platform's own dimension resource.
 */
package com.branetix.ar.orther.util.anim;

import android.content.Context;

/**
 * Status bar measurements.
 */
public class StatusBarUtil {

    /**
     * The system status bar height in pixels, 0 when the system does not name one.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the resource is missing, so the method returns 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
