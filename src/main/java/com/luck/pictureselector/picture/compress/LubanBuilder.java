/*
 * Package-private compression settings: a cache directory, an output format defaulting to JPEG,
 * gear defaulting to 3, and size limits left at zero.
 */
package com.luck.pictureselector.picture.compress;

import android.graphics.Bitmap;

import java.io.File;

public class LubanBuilder {
    File cacheDir;
    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    int gear = 3;
    int maxWidth;
    int maxHeight;
    int maxSize;

    LubanBuilder(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
