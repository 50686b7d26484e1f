/*
 * Wraps a new AddressSelector's view in a dialog window that spans the screen width, is 256 dp
 * tall and sits at the bottom; the listener setter passes straight through to the selector.
 */
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * An {@link AddressSelector} in a dialog along the bottom of the screen.
 */
public class BottomDialog extends Dialog {

    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 256 dp in pixels, e.g. 768 at a density of 3.
        params.height = Math.round(256 * context.getResources().getDisplayMetrics().density);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }
}
