/*
 * Holds at most one progress dialog at a time and opens the share sheet. On destroy it dismisses
 * the dialog and removes itself from AppManager.
 */
package com.branetix.ar.activity;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import com.branetix.ar.fragment.ShareFragment;
import com.branetix.ar.orther.util.anim.AppManager;

/**
 * 无标题栏页面（主页、AR 扫描、全景视频）的基类：进度框和分享面板。
 * 需要被 AppManager 管理的页面自己调用 addActivity，销毁时在这里移出。
 */
public class AppBaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * 打开底部分享面板（微信、朋友圈、QQ、QQ空间、新浪微博）
     */
    public void showShare(String url, String title, String imageUrl, String description) {
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.setShareText(this, url, title, imageUrl, description);
        shareFragment.show(getSupportFragmentManager(), "ShareFragment");
    }

    public void showProgressDlg() {
        // Skipped while a dialog is already shown or the activity is finishing.
        if (progressDialog == null && !isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public void stopProgressDlg() {
        ProgressDialog dialog = progressDialog;
        // Cleared before dismiss so that a repeated call does nothing and the next showProgressDlg
        // can create a new dialog.
        progressDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        stopProgressDlg();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
