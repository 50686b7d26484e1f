/*
 * Writes error logs through android.util.Log only while VCamera's debug flag is on.
 */
package com.luck.pictureselector.smallvideo.camera.util;

import com.luck.pictureselector.smallvideo.camera.VCamera;

/**
 * Logging that is on only in VCamera's debug mode.
 */
public class Log {

    public static void e(String tag, String msg) {
        // The flag is read on each call, so a change to debug mode takes effect at once.
        if (VCamera.isDebugMode()) {
            android.util.Log.e(tag, msg);
        }
    }
}
