/*
 * Adds no behaviour to BasePopWindow; its constructor takes the context first and forwards both
 * arguments in the parent's view-first order.
 */
package com.branetix.ar.orther.widgets.pop;

import android.content.Context;
import android.view.View;

public class OperationPopupWindow extends BasePopWindow {

    public OperationPopupWindow(Context context, View view, int width, int height, boolean isFocus) {
        super(view, context, width, height, isFocus);
    }
}
