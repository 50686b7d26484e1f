/*
 * Thin helpers over Glide's request builder. setImageUrl passes a non-empty URL through
 * OkHttpManager.localUrl, then loads it with the same drawable as placeholder and error image,
 * cross-fades it in, and can add a circle crop. setGifImage plays a drawable resource as an
 * animated GIF with a fixed loop count.
 */
package com.branetix.ar.orther.util.anim;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.branetix.ar.orther.http.OkHttpManager;
import com.branetix.ar.orther.view.GlideCircleTransform;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

/**
 * Image loading through Glide. URLs go through the app's host setting first, so with a local
 * server configured no image leaves the machine.
 */
public class ImageUtil {

    /**
     * Loads url into imageView, showing defaultRes until it arrives and when it fails; circle
     * crops it to a circle.
     */
    public static void setImageUrl(Context context, ImageView imageView, int defaultRes, String url, boolean circle) {
        // An empty or null url skips localUrl and goes to Glide unchanged, where it ends on the
        // error drawable.
        String imageUrl = TextUtils.isEmpty(url) ? url : OkHttpManager.localUrl(url);
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(imageUrl)
                .placeholder(defaultRes)
                .error(defaultRes)
                .crossFade();
        if (circle) {
            // The circle transform is added after the placeholder and error settings, so it
            // applies only to the loaded image and not to defaultRes.
            request = request.transform(new GlideCircleTransform(context));
        }
        request.into(imageView);
    }

    /**
     * Plays a GIF drawable in imageView, endlessly when loop is set, otherwise once.
     */
    public static void setGifImage(Context context, ImageView imageView, int gifRes, boolean loop) {
        // DiskCacheStrategy.SOURCE caches the undecoded GIF data, and Glide needs that data to
        // animate it. The second target argument is the maximum loop count, so false plays it
        // once.
        Glide.with(context)
                .load(gifRes)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new GlideDrawableImageViewTarget(imageView, loop ? GlideDrawable.LOOP_FOREVER : 1));
    }
}
