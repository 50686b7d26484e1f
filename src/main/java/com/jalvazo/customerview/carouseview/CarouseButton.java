/*
 * setBackGroundAndFrameColor turns a fill colour resource, a frame colour resource and a radius in
 * dp into a new GradientDrawable and sets it as the background. The static frameDrawable that
 * builds it is shared with CarouseEditText, so both widgets draw the same frame.
 */
package com.jalvazo.customerview.carouseview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose background is a rounded rectangle filled with one colour and framed by another.
 */
public class CarouseButton extends AppCompatButton {

    public CarouseButton(Context context) {
        super(context);
    }

    public CarouseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param colorRes      fill colour resource
     * @param frameColorRes frame colour resource
     * @param radius        corner radius in dp
     */
    public void setBackGroundAndFrameColor(int colorRes, int frameColorRes, int radius) {
        setBackgroundDrawable(frameDrawable(getContext(), colorRes, frameColorRes, radius));
    }

    /**
     * Package-private static so CarouseEditText can reuse it; every call returns a new drawable,
     * so no two views share one instance.
     */
    static GradientDrawable frameDrawable(Context context, int colorRes, int frameColorRes, int radius) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        // The stroke is one dp rounded to whole pixels and never thinner than 1 px: density 0.75
        // gives 1 px, density 3 gives 3 px.
        drawable.setStroke(Math.max(1, Math.round(density)), ContextCompat.getColor(context, frameColorRes));
        // radius is in dp: 8 at density 2 gives 16 px.
        drawable.setCornerRadius(radius * density);
        return drawable;
    }
}
