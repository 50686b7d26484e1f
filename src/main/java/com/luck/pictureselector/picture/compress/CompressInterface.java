/*
 * Contract for a compressor started by compress(), reporting through CompressListener the
 * compressed LocalMedia list, or that list with an error message.
 */
package com.luck.pictureselector.picture.compress;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public interface CompressInterface {

    void compress();

    interface CompressListener {
        void onCompressSuccess(List<LocalMedia> images);

        void onCompressError(List<LocalMedia> images, String msg);
    }
}
