package com.jalvazo.customerview.infiniteviewpager;

import android.view.View;
import android.widget.ImageView;

/**
 * Callbacks of {@link CarouseView}: the caller loads each image into its page, and hears taps.
 */
public interface ImageCycleViewListener {

    /** Loads imageURL into imageView. */
    void displayImage(String imageURL, ImageView imageView);

    /** A tap on the page showing image number position (0-based, in the list order). */
    void onImageClick(int position, View imageView);
}
