package com.luck.pictureselector.picture.compress;

import java.io.File;

/**
 * Single-file compression callbacks; success yields the output file. OnMultiCompressListener
 * covers batches.
 */
public interface OnCompressListener {
    /**
     * Fired when the compression is started, override to handle in your own code
     */
    void onStart();

    /**
     * Fired when a compression returns successfully, override to handle in your own code
     */
    void onSuccess(File file);

    /**
     * Fired when a compression fails to complete, override to handle in your own code
     */
    void onError(Throwable e);
}
