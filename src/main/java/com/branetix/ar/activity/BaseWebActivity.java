/*
 * Shows a web page inside a WebView, with its URL and title string resource id read from the
 * launching intent's extras. After the layout is set, the title bar follows each page's title. The
 * back control and the hardware back key both step back through the WebView's history before
 * leaving the screen. An optional right-hand button is shown only when the intent supplies its
 * text. What that button does is chosen by a second int extra.
 */
package com.branetix.ar.activity;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.orther.util.anim.ActivityUtil;

public class BaseWebActivity extends BaseActivity {

    @BindView(R.id.base_web_view)
    WebView base_web_view;

    private int titleId;
    private String webUrl;
    private String rightText;
    private int type;

    @Override
    protected void initView() {
        // The title id falls back to 0 when the extra is absent, and it is handed straight to
        // setViewLayout.
        titleId = getIntent().getIntExtra("web_title", 0);
        webUrl = getIntent().getStringExtra("web_url");
        // The later init calls reach into views from this layout, such as base_web_view, so this
        // call must come first.
        setViewLayout(titleId, R.layout.activity_base_web);
        initRightButton();
        initWebView();
        initbackLayout();
    }

    private void initRightButton() {
        rightText = getIntent().getStringExtra("web_right_text");
        // The extra defaults to 0. Only 1 has a case in the click switch, so any other value gives
        // a visible button that does nothing.
        type = getIntent().getIntExtra("web_right_click", 0);
        // The button stays in its default state unless "web_right_text" is present.
        if (rightText != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (type) {
                        case 1:
                            ActivityUtil.startHideEnvelopes(BaseWebActivity.this, 0);
                            break;
                    }
                }
            });
        }
    }

    private void initbackLayout() {
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This walks the page history first, so one click undoes one navigation. Only with
                // no history left does it close the activity.
                if (base_web_view.canGoBack()) {
                    base_web_view.goBack();
                    titleText.setText(base_web_view.getTitle());
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The page title reported by the WebView is copied into the title bar. This is one of three
     * places that write titleText; onPageFinished and the back click are the others.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleText.setText(title);
        }
    };

    private void initWebView() {
        base_web_view.loadUrl(webUrl);
        base_web_view.getSettings().setJavaScriptEnabled(true);
        base_web_view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //本地缓存
        base_web_view.getSettings().setDomStorageEnabled(true);
        base_web_view.setWebChromeClient(mWebChromeClient);
        // Both overloads return false, so the WebView itself loads every link and redirect instead
        // of passing the URL elsewhere.
        base_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start opens the progress dialog, and the matching onPageFinished
                // closes it.
                showProgressDlg();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //设置pageTitle
                stopProgressDlg();
                titleText.setText(view.getTitle());
            }

        });


        base_web_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consumed = false;
                // Only a back-key press (ACTION_DOWN) is considered. The key release and other
                // keys fall through with false.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (base_web_view.canGoBack()) {
                        base_web_view.goBack();
                        consumed = true;
                    } else {
                        // Returning false when there is no history lets the back key reach the
                        // activity's normal back handling.
                        consumed = false;
                    }
                }
                return consumed;
            }
        });

    }
}
