/*
 * Works out one scale factor from the manifest's design width and the current display width, then
 * walks a view tree and multiplies its fixed pixel sizes by it. The public autoSize is the entry
 * point: scale reads and caches the design width in a static field, and the private overload
 * recurses through children, adjusting layout size, margins, padding and text size. Nothing
 * changes when no design width is set or the factor is exactly 1.
 */
package com.jalvazo.customerview.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rescales a view tree laid out in design pixels to the screen width. The design width comes from
 * the manifest meta-data "design_width"; without it the sizes are already final and the view is
 * left as it is.
 */
public class AutoUtils {

    /**
     * -1 means not read yet and 0 means read but absent, so the manifest lookup runs at most once
     * per process.
     */
    private static int designWidth = -1;

    public static void autoSize(View view) {
        float scale = scale(view.getContext());
        // scale returns 0 when no design width is known, and a factor of 1 would change nothing,
        // so both skip the walk.
        if (scale > 0 && scale != 1f) {
            autoSize(view, scale);
        }
    }

    private static float scale(Context context) {
        if (designWidth < 0) {
            // Set before the lookup so a missing package or missing meta-data still counts as
            // read.
            designWidth = 0;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidth = info.metaData.getInt("design_width", 0);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // The design width is cached but widthPixels is read on every call: a 1080-px display with
        // design_width 720 gives 1.5.
        return designWidth == 0 ? 0 : context.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
    }

    private static void autoSize(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Only positive sizes are scaled, because MATCH_PARENT and WRAP_CONTENT are negative
            // constants; a width of 100 at 1.5 becomes 150.
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(Math.round(mlp.leftMargin * scale), Math.round(mlp.topMargin * scale),
                        Math.round(mlp.rightMargin * scale), Math.round(mlp.bottomMargin * scale));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // getTextSize is in pixels, so the new size is set in pixels as well: 24 px at 1.5
            // becomes 36 px.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children get the same factor; running this twice on one tree scales it twice.
            for (int i = 0; i < group.getChildCount(); i++) {
                autoSize(group.getChildAt(i), scale);
            }
        }
    }
}
