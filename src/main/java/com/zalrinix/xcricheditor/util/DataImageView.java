/*
 * setUri stores the address and then does one of two things. For a blocked WebP address it reports
 * a load error at once. Otherwise it hands the address to a Fresco controller whose callbacks
 * become onImageLoading(0) on submit, onImageLoading(100) and then onImageLoaded on success, and
 * onImageLoadError on failure. The listener is read when each event fires, so it may be set or
 * replaced between calls; with none set, events are dropped.
 */
package com.zalrinix.xcricheditor.util;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A picture block of the rich editor, shown through Fresco (Fresco must be initialized first).
 * Load events go to the OnImageChangeListener. With WebP turned off a ".webp" address is not
 * loaded and counts as a load error.
 */
public class DataImageView extends SimpleDraweeView implements ImageDisplayer {

    private Uri uri;
    private boolean webPEnabled = true;
    private OnImageChangeListener onImageChangeListener;

    public DataImageView(Context context) {
        super(context);
    }

    @Override
    public void setUri(Uri uri) {
        // Stored before the WebP check, so getUri returns the address even when it was never
        // loaded.
        this.uri = uri;
        // Only the lower-cased path is compared, so a.WEBP matches, and a query string after the
        // path plays no part.
        if (!webPEnabled && uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".webp")) {
            if (onImageChangeListener != null) {
                onImageChangeListener.onImageLoadError();
            }
            // Returning here keeps the current controller, so any image shown before stays on
            // screen.
            return;
        }
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                        if (onImageChangeListener != null) {
                            onImageChangeListener.onImageLoading(0);
                        }
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (onImageChangeListener != null) {
                            onImageChangeListener.onImageLoading(100);
                            onImageChangeListener.onImageLoaded(imageInfo);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (onImageChangeListener != null) {
                            onImageChangeListener.onImageLoadError();
                        }
                    }
                })
                .build());
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean getWebPEnabled() {
        return webPEnabled;
    }

    @Override
    public void setWebPEnabled(boolean enabled) {
        webPEnabled = enabled;
    }

    @Override
    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
        this.onImageChangeListener = onImageChangeListener;
    }
}
