/*
 * Holds a single rotation helper that runs on the view it is given.
 */
package com.branetix.ar.orther.util.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * View animations used by the capture screens.
 */
public class AnimationUtils {

    /**
     * Turns the view around its centre without end, one full turn every duration ms. Stopped by
     * view.clearAnimation().
     */
    public static void startRotateAnimation(View view, long duration) {
        // Pivots at half the view's own width and height, which is its centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        // A linear interpolator keeps the speed even, so each restart joins the next turn without
        // slowing near 360 degrees.
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }
}
