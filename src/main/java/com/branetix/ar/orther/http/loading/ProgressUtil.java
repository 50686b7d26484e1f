/*
 * Keeps the open dialog in a static field so any code can close it later without holding a
 * reference to it.
 */
package com.branetix.ar.orther.http.loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared "loading" dialog for network calls: showProgressDlg before the request,
 * stopProgressDlg in its callbacks.
 */
public class ProgressUtil {
    private static ProgressDialog progressDialog;

    public static void showProgressDlg(Context context) {
        // Closes any dialog already up, so at most one is ever tracked.
        stopProgressDlg();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        // Back presses and outside taps do not close it, so it stays until stopProgressDlg is
        // called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void stopProgressDlg() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared so a second stop does nothing and the dialog's context is no longer held.
            progressDialog = null;
        }
    }
}
