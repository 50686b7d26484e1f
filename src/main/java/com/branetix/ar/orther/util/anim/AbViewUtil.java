/*
 * One wrapper over View.setEnabled, so screens switch buttons on and off in one place.
 */
package com.branetix.ar.orther.util.anim;

import android.view.View;

/**
 * View state helpers.
 */
public class AbViewUtil {

    /**
     * Enables or disables a button-like view; a disabled view takes no clicks and its background
     * shows the disabled state.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
