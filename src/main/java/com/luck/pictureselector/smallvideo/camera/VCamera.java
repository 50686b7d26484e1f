/*
 * Keeps the recorder's settings in static fields shared by the whole process: a folder path for
 * recordings and a debug flag that Log reads.
 */
package com.luck.pictureselector.smallvideo.camera;

import android.content.Context;

import java.io.File;

/**
 * Settings of the small-video recorder: where recorded videos go and whether it logs.
 */
public class VCamera {

    private static String videoCachePath;
    private static boolean debugMode;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** Makes the video folder, so recordings can be written there. */
    public static void initialize(Context context) {
        // With no path set, nothing is created; mkdirs also makes any missing parent folders.
        if (videoCachePath != null) {
            new File(videoCachePath).mkdirs();
        }
    }
}
