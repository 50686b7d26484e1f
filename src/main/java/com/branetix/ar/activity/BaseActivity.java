/*
 * onCreate registers the activity with AppManager, sets the shared title-bar layout and looks up
 * its views. It routes the back area to finishSelf and the right button to rightButtonClick, and
 * only then calls initView. The header fields are therefore ready inside initView, while @BindView
 * fields stay null until setViewLayout has run. The class keeps at most one progress dialog and
 * offers toast, keyboard, refresh and share helpers. onDestroy dismisses the dialog and
 * unregisters from AppManager, pairing the add in onCreate.
 */
package com.branetix.ar.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.fragment.ShareFragment;
import com.branetix.ar.orther.util.anim.AppManager;
import com.jalvazo.customerview.refreshlayout.XRefreshLayout;

/**
 * 带标题栏的页面基类：标题栏（返回、标题、右侧按钮/图标）下面放各页面自己的布局。
 * 子类在 initView() 里调用 setViewLayout 填入布局，布局放好后在这里完成 ButterKnife 绑定。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 加载状态：111 首次加载，222 加载更多，333 下拉刷新 */
    private int loadingState = 111;

    protected View backLayout;
    protected TextView titleText;
    protected TextView rightButton;
    protected ImageView rightImage;
    private FrameLayout contentLayout;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Must precede the findViewById calls below, which look the views up in this layout.
        setContentView(R.layout.base_ui_title_activity);
        backLayout = findViewById(R.id.base_ui_back_layout);
        titleText = findViewById(R.id.base_ui_title_text);
        rightButton = findViewById(R.id.base_ui_right_button);
        rightImage = findViewById(R.id.tool_bar_right_img);
        contentLayout = findViewById(R.id.base_ui_content_layout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightButtonClick();
            }
        });
        // Called last so subclasses can use the header fields and listeners set up above.
        initView();
    }

    protected abstract void initView();

    /**
     * 设置标题和内容布局，然后绑定 ButterKnife。titleRes 为 0 时标题留空。
     */
    protected void setViewLayout(int titleRes, int layoutRes) {
        setTitleRes(titleRes);
        LayoutInflater.from(this).inflate(layoutRes, contentLayout, true);
        // Binding runs after the inflate, so the layout's views exist when ButterKnife looks them
        // up.
        ButterKnife.bind(this);
    }

    protected void setViewLayout(int titleRes, View contentView) {
        setTitleRes(titleRes);
        // The given view fills the content area below the title bar.
        contentLayout.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    private void setTitleRes(int titleRes) {
        if (titleRes != 0) {
            titleText.setText(titleRes);
        }
    }

    /**
     * 标题栏的标题（Activity 自带的 setTitle 不会改到自定义标题栏）
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleText is set only after setContentView in onCreate; a call before that changes only
        // the activity's own title.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void showRightButton(int strRes) {
        showRightButton(getString(strRes));
    }

    public void showRightButton(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(View.VISIBLE);
    }

    public void showRightButtonView() {
        rightButton.setVisibility(View.VISIBLE);
    }

    public void hideRightButtonView() {
        rightButton.setVisibility(View.GONE);
    }

    /**
     * 标题栏右侧按钮的点击，子类按需覆盖
     */
    protected void rightButtonClick() {
    }

    /**
     * 标题栏返回，子类可覆盖（例如先弹确认框）
     */
    public void finishSelf() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Stored as given, without checking it against the three values.
     */
    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    public int getLoadingState() {
        return loadingState;
    }

    /**
     * 同一时间只有一个进度框；页面正在结束时不再显示
     */
    public void showProgressDlg(String title, String message) {
        if (progressDialog == null && !isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            // Null or empty text is left unset, so showProgressDlg() shows a dialog with neither
            // title nor message.
            if (title != null && !title.isEmpty()) {
                progressDialog.setTitle(title);
            }
            if (message != null && !message.isEmpty()) {
                progressDialog.setMessage(message);
            }
            progressDialog.show();
        }
    }

    public void showProgressDlg(String title) {
        showProgressDlg(title, "");
    }

    public void showProgressDlg() {
        showProgressDlg("", "");
    }

    /**
     * 可在任意线程调用（Dialog.dismiss 自己切回主线程）
     */
    public void stopProgressDlg() {
        ProgressDialog dialog = progressDialog;
        // Cleared before dismiss, so a second call does nothing and the next showProgressDlg can
        // create a new dialog.
        progressDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 结束下拉刷新和加载更多
     */
    protected void onLoad(XRefreshLayout refreshLayout) {
        // Both are ended, whichever of the two was running.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    public void showToastText(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void dismissKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to use, and the keyboard is left as it is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 打开分享面板
     */
    public void showShare(String url, String title, String imageUrl, String description) {
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.setShareText(this, url, title, imageUrl, description);
        shareFragment.show(getSupportFragmentManager(), "ShareFragment");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window is torn down by super.onDestroy.
        stopProgressDlg();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
