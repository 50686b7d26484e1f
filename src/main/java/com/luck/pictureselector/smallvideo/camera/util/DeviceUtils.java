/*
 * One static check of the flash feature.
 */
package com.luck.pictureselector.smallvideo.camera.util;

import android.content.pm.PackageManager;

/**
 * Device capability checks.
 */
public class DeviceUtils {

    /** true when the device has a camera flash (LED) that can be lit. */
    public static boolean isSupportCameraLedFlash(PackageManager pm) {
        // A null manager gives false without a call, because && stops at the first false.
        return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
