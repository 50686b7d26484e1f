/*
 * Starts picks through PictureHostActivity and shows pictures in a full-screen pager. The options
 * live in one static FunctionConfig that init replaces and that openPhoto and startOpenCamera pass
 * on at call time, so init must come before the call it is meant for. externalCrop takes its own
 * config instead. The instance from getPictureConfig holds no state, so every option lives in the
 * static field.
 */
package com.luck.pictureselector.picture.model;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.pictureselector.PictureHostActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * Entry point of the picture selector. {@link #init(FunctionConfig)} sets the options of the next
 * pick; {@link #openPhoto} picks from the gallery, {@link #startOpenCamera} takes a new picture or
 * video, {@link #externalCrop} crops/compresses a file the app already has, and each hands its
 * result to the callback. {@link #externalPicturePreview} shows pictures full screen.
 */
public class PictureConfig {

    /**
     * Created on the first getPictureConfig call and reused after that.
     */
    private static PictureConfig sInstance;
    /**
     * Starts with the defaults of a new FunctionConfig, so a pick can run without init.
     */
    private static FunctionConfig sConfig = new FunctionConfig();

    public static void init(FunctionConfig config) {
        // The object is kept, not copied, so changing it after init also changes the next pick.
        sConfig = config;
    }

    public static PictureConfig getPictureConfig() {
        if (sInstance == null) {
            sInstance = new PictureConfig();
        }
        return sInstance;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback resultCallback) {
        PictureHostActivity.start(activity, PictureHostActivity.MODE_ALBUM, sConfig, resultCallback);
    }

    public void startOpenCamera(Activity activity, OnSelectResultCallback resultCallback) {
        PictureHostActivity.start(activity, PictureHostActivity.MODE_CAMERA, sConfig, resultCallback);
    }

    /** Crops and compresses the picture at path as config asks; the callback gets it as one item. */
    public void externalCrop(Activity activity, FunctionConfig config, String path, OnSelectResultCallback resultCallback) {
        // Uses the config passed here and leaves the shared one untouched.
        PictureHostActivity.crop(activity, config, path, resultCallback);
    }

    /**
     * Shows the pictures full screen, one page each, starting at position; a tap closes the
     * preview. A page shows the item's drawable when it has one, else its final file or URL.
     */
    public void externalPicturePreview(Activity activity, int position, final List<LocalMedia> medias) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so a view matches a key
                // only when they are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Each page fills the pager, and FIT_CENTER shows the whole picture inside it.
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                LocalMedia media = medias.get(index);
                // A non-zero id means a drawable resource. An id of 0 sends the page to Glide with
                // the item's final path.
                if (media.getDrawable_icon() != 0) {
                    image.setImageResource(media.getDrawable_icon());
                } else {
                    Glide.with(container.getContext()).load(finalPath(media)).into(image);
                }
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // Removes the pages the pager drops, so the container keeps only the pages near
                // the current one.
                container.removeView((View) object);
            }
        });
        // Comes after setAdapter, so the pager already has pages to move to.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    /** The compressed file if there is one, else the cropped one, else the original path. */
    private static String finalPath(LocalMedia media) {
        // Example: an item that is both cut and compressed gives the compressed path, and one that
        // is only cut gives the cut path.
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        return media.isCut() ? media.getCutPath() : media.getPath();
    }

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }
}
