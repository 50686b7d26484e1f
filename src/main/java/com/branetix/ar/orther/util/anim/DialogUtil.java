/*
 * Two ready-made dialogs built on the platform AlertDialog.Builder. createConfirmDialog assembles
 * the title, icon, message and up to two buttons, and only returns the dialog. showNotifDialog
 * goes through it with no title and no icon, then turns the two button clicks into calls on an
 * OnDialogClickEvent and shows the dialog. Both dialogs stay open when the user touches outside
 * them, and the notice dialog also stays open on the back key.
 */
package com.branetix.ar.orther.util.anim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Small confirm and notice dialogs. Empty title or button texts leave that part out.
 */
public class DialogUtil {

    /**
     * Callback for showNotifDialog. It is called once per button press, after the dialog has
     * already been dismissed.
     */
    public interface OnDialogClickEvent {
        void positiveClickEvent();

        void cancelClickEvent();
    }

    /**
     * Builds (does not show) a two-button dialog. iconId is a drawable for the title, or -1 for
     * none.
     */
    public static Dialog createConfirmDialog(Context context, String title, String message,
                                             String positiveText, String negativeText,
                                             DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener,
                                             int iconId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Any id that is not positive means no icon, so 0 behaves like the documented -1.
        if (iconId > 0) {
            builder.setIcon(iconId);
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        Dialog dialog = builder.create();
        // Touching outside never closes it, so the dialog ends only through a button or the
        // caller's own dismiss.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows a notice; the buttons report to clickEvent after closing the dialog.
     */
    public static Dialog showNotifDialog(Context context, String message, String positiveText,
                                         String negativeText, final OnDialogClickEvent clickEvent) {
        // Passing an empty title and icon -1 leaves the title area and the icon out, so only the
        // message and buttons remain.
        Dialog dialog = createConfirmDialog(context, "", message, positiveText, negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback runs, so the callback can
                        // open another dialog without stacking it on this one.
                        dialog.dismiss();
                        if (clickEvent != null) {
                            clickEvent.positiveClickEvent();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (clickEvent != null) {
                            clickEvent.cancelClickEvent();
                        }
                    }
                }, -1);
        // With the back key blocked, only the buttons close it. If both button texts are empty, no
        // button is added and nothing in this code closes the dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
