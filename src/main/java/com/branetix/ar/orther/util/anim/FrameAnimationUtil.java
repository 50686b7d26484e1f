/*
 * Starts an ImageView's frame animation as soon as the helper is constructed, and keeps the
 * drawable so stopFrameAnimation can stop it later.
 */
package com.branetix.ar.orther.util.anim;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Plays a frame animation (an animation-list drawable) in an ImageView from the moment it is
 * created until stopFrameAnimation.
 */
public class FrameAnimationUtil {
    private AnimationDrawable animationDrawable;

    public FrameAnimationUtil(int animationRes, ImageView imageView) {
        imageView.setImageResource(animationRes);
        Drawable drawable = imageView.getDrawable();
        // If the resource is not an animation list, animationDrawable stays null, nothing plays,
        // and stopFrameAnimation does nothing.
        if (drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.start();
        }
    }

    public void stopFrameAnimation() {
        // The isRunning check makes extra stop calls harmless.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
}
