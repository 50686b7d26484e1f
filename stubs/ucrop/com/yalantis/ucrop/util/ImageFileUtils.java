// Stand-in for the picture selector's uCrop fork file helper (com.yalantis.ucrop.util.ImageFileUtils):
// keeps the folders the app sets for camera shots and crops, and makes new files in them.
package com.yalantis.ucrop.util;

import java.io.File;

public class ImageFileUtils {

    private static String cacheFolderName;
    private static String cameraPath;
    private static String cropPath;

    public static void setCameraCachePath(String folderName, String cameraDir, String cropDir) {
        cacheFolderName = folderName;
        cameraPath = cameraDir;
        cropPath = cropDir;
    }

    public static String getCacheFolderName() {
        return cacheFolderName;
    }

    public static String getCameraPath() {
        return cameraPath;
    }

    public static String getCropPath() {
        return cropPath;
    }

    /** A new, not yet written file in the camera folder: a .mp4 for type 2 (video), else a .jpg. */
    public static File createCameraFile(int type) {
        return newFile(cameraPath, type == 2 ? ".mp4" : ".jpg");
    }

    /** A new, not yet written .jpg in the crop folder. */
    public static File createCropFile() {
        return newFile(cropPath, ".jpg");
    }

    private static File newFile(String dir, String suffix) {
        File folder = new File(dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + suffix);
    }
}
