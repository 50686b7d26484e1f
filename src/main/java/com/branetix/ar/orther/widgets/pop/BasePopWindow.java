/*
 * Configures a PopupWindow from a given content view, size and focusability, then applies a shared
 * animation, a transparent background, dismissal on outside touch and soft-keyboard resizing.
 * Subclasses therefore only need to supply a layout and dimensions.
 */
package com.branetix.ar.orther.widgets.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.branetix.ar.R;

public class BasePopWindow extends PopupWindow {
    protected View mLayout;
    protected Context mContext;

    public BasePopWindow(View view, Context context, int width, int height, boolean isFocus) {
        super(context);
        this.mContext = context;
        setWidth(width);
        setHeight(height);
        setFocusable(isFocus);
        this.mLayout = view;
        setContentView(mLayout);

        setAnimationStyle(R.style.popAnim);

        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //解决被弹起的软键盘挡住
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
