/*
 * Builds a centered confirmation dialog. The Builder collects the title, the message and the
 * button texts with their listeners. create inflates the layout, hides the parts that were not set
 * and wires each button. A button appears only when its text was given, and the divider between
 * the buttons only when both were.
 */
package com.branetix.ar.orther.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.branetix.ar.R;

/**
 * 居中的确认对话框：标题（为空时不显示）、提示内容、确定/取消按钮（没设置的按钮不显示）。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only collects settings. Nothing exists until create builds the dialog, and the caller still
     * has to call show.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);
            // This must come before setContentView, because window features can only be requested
            // before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with no parent, so the root's own layout attributes are dropped and the
            // dialog window sizes it.
            View layout = LayoutInflater.from(context).inflate(R.layout.base_ui_custom_dialog, null);
            dialog.setContentView(layout);

            TextView titleView = layout.findViewById(R.id.base_ui_dialog_title);
            // A null or empty title hides the title view entirely.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            ((TextView) layout.findViewById(R.id.base_ui_dialog_message)).setText(message);

            TextView positiveButton = layout.findViewById(R.id.base_ui_dialog_positive);
            TextView negativeButton = layout.findViewById(R.id.base_ui_dialog_negative);
            bindButton(dialog, positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            // The divider separates the two buttons, so it is hidden if either button is missing.
            if (positiveButtonText == null || negativeButtonText == null) {
                layout.findViewById(R.id.base_ui_dialog_button_divider).setVisibility(View.GONE);
            }
            return dialog;
        }

        private static void bindButton(final CustomDialog dialog, TextView button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // Null text hides the button. An empty string still shows it, because only null is
            // checked here.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog stays open unless the listener dismisses it.
                    // Without one, a click just dismisses it.
                    if (listener != null) {
                        // which tells the listener the button pressed: BUTTON_POSITIVE or
                        // BUTTON_NEGATIVE.
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
