/*
 * Builds a rounded red count label with white text and places it over a target view. The
 * constructor styles the label, gives it FrameLayout params with top-right gravity, and then, when
 * the target has a ViewGroup parent, puts a new FrameLayout in the target's slot with the target's
 * own params and moves the target into it, under the badge. setBadgePosition moves the badge to
 * another corner or the centre afterwards, and setBadgeBackgroundColor recolours the drawable it
 * keeps.
 */
package com.jalvazo.customerview.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count label pinned to a corner of a target view. The target is moved into a FrameLayout
 * that takes its place in the parent, and the badge sits on top of it.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * Kept as a field so setBadgeBackgroundColor can recolour the drawable already set as
     * background.
     */
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        // All sizes are in dp: at density 2 the side padding is 10 px, the minimum width and
        // height 32 px and the corner radius 16 px.
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(5 * density);
        setPadding(pad, 0, pad, 0);
        setMinWidth(Math.round(16 * density));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        background.setCornerRadius(8 * density);
        background.setColor(Color.RED);
        setBackgroundDrawable(background);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, Math.round(16 * density));
        setLayoutParams(lp);
        // Must follow setLayoutParams, because setBadgePosition casts getLayoutParams to
        // FrameLayout.LayoutParams.
        setBadgePosition(POSITION_TOP_RIGHT);

        ViewParent parent = target.getParent();
        // Without a ViewGroup parent the badge is styled but left unattached.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The target is removed first because a view can have only one parent.
            group.removeView(target);
            FrameLayout container = new FrameLayout(context);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the target, so the badge draws on top of it.
            container.addView(this);
            // Reusing the index and the params puts the container exactly where the target was,
            // sized as the target was.
            group.addView(container, index, targetParams);
        }
    }

    public void setBadgePosition(int position) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        switch (position) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            // Any other value, including POSITION_TOP_RIGHT, gives top-right.
            default:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
        }
        setLayoutParams(lp);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the badge takes no space; setVisibility(View.VISIBLE)
        // shows it again.
        setVisibility(View.GONE);
    }
}
