/*
 * Contract for an image view holding a Uri and a WebP flag, whose listener hears of Fresco
 * ImageInfo on load, progress while loading, or an error.
 */
package com.zalrinix.xcricheditor.util;

import android.net.Uri;

import com.facebook.imagepipeline.image.ImageInfo;

public interface ImageDisplayer {

    void setUri(Uri uri);
    Uri getUri();
    boolean getWebPEnabled();
    void setWebPEnabled(boolean enabled);
    void setOnImageChangeListener(OnImageChangeListener onImageChangeListener);

    public interface OnImageChangeListener {
        void onImageLoaded(ImageInfo imageInfo);
        void onImageLoading(int progress);
        void onImageLoadError();
    }
}
