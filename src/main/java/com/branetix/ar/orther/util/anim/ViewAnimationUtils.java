/*
 * Fades views in or out over 300 ms with ViewPropertyAnimator. Every call first cancels the view's
 * running animation, so the last call always decides the final state.
 */
package com.branetix.ar.orther.util.anim;

import android.view.View;

/**
 * Shows and hides views with a short fade.
 */
public class ViewAnimationUtils {
    private static final long DURATION = 300;

    public static void visibleViewByAlpha(View view) {
        view.animate().cancel();
        // Starting from alpha 0 makes the fade-in always play, even if the view was already
        // visible.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    public static void invisibleViewByAlpha(View view) {
        hideViewByAlpha(view, View.INVISIBLE);
    }

    public static void goneViewByAlpha(View view) {
        hideViewByAlpha(view, View.GONE);
    }

    /**
     * Fades the view out, then sets the visibility. A show started meanwhile cancels the fade,
     * and with it the visibility change.
     */
    private static void hideViewByAlpha(final View view, final int visibility) {
        view.animate().cancel();
        // A view that is already invisible or gone gets the new visibility at once, with no fade.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(visibility);
            return;
        }
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(visibility);
                // Alpha goes back to 1 so a later plain setVisibility(VISIBLE) shows the view
                // opaque.
                view.setAlpha(1f);
            }
        }).start();
    }
}
