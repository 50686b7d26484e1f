// Stand-in for the picture selector's uCrop fork file helper (com.yalantis.ucrop.util.ImageFileUtils):
// takes the folders the app sets for camera shots and crops (the picture selector here keeps its
// results in the app's cache instead).
package com.yalantis.ucrop.util;

public class ImageFileUtils {

    public static void setCameraCachePath(String folderName, String cameraDir, String cropDir) {
    }
}
