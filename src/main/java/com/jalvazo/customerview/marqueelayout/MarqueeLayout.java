/*
 * setAdapter inflates one child per adapter item and binds it, and start gives the ViewFlipper a
 * slide-up pair of animations and a fixed interval and starts flipping. ViewFlipper then shows the
 * children in order, one at a time, wrapping round.
 */
package com.jalvazo.customerview.marqueelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Shows the adapter's rows one at a time, each scrolling up out of view as the next one comes in
 * from below, every three seconds.
 */
public class MarqueeLayout extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public MarqueeLayout(Context context) {
        super(context);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(MarqueeLayoutAdapter<?> adapter) {
        // Flipping is stopped before the children are replaced, so start must be called again
        // after a new adapter.
        stopFlipping();
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Inflating against this parent without attaching takes the row's layout params from
            // its XML; addView then attaches it.
            View row = inflater.inflate(adapter.getItemLayoutId(), this, false);
            adapter.bindView(row, i);
            addView(row);
        }
    }

    public void start() {
        // With fewer than two rows there is nothing to flip, so a single row stays still.
        if (getChildCount() < 2) {
            return;
        }
        // The incoming row starts one own height below its place; the outgoing one ends one height
        // above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setFlipInterval(INTERVAL);
        startFlipping();
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // Each slide takes 500 ms of the 3000 ms interval.
        animation.setDuration(DURATION);
        return animation;
    }
}
