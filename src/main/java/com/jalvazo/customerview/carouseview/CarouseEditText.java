/*
 * Sets the same filled, framed, rounded background as CarouseButton by calling its shared
 * frameDrawable, saving the four padding values before the swap and putting them back afterwards.
 */
package com.jalvazo.customerview.carouseview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An edit text with the same filled, framed and rounded background as {@link CarouseButton}.
 */
public class CarouseEditText extends AppCompatEditText {

    public CarouseEditText(Context context) {
        super(context);
    }

    public CarouseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param colorRes      fill colour resource
     * @param frameColorRes frame colour resource
     * @param radius        corner radius in dp
     */
    public void setBackGroundAndFrameColor(int colorRes, int frameColorRes, int radius) {
        // The background replaces the padding of the old one, so the text keeps its own padding.
        int l = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
        // radius is given in dp; frameDrawable converts it to pixels.
        setBackgroundDrawable(CarouseButton.frameDrawable(getContext(), colorRes, frameColorRes, radius));
        // Restored after the swap, so the text keeps its inset whatever padding the new drawable
        // would apply.
        setPadding(l, t, r, b);
    }
}
