/*
 * Shows a picture-and-text preview by loading the URL from the "graphic_details_url" extra into a
 * WebView with JavaScript enabled. The WebView is hidden and destroyed when the screen is
 * destroyed.
 */
package com.branetix.ar.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;

/**
 * 说明：图文预览
 */
public class ImageAndTextDetailsActivity extends BaseActivity {
    //WebView 网址：h5视图
    @BindView(R.id.wv_image_and_text_webview)
    WebView wv_image_and_text_webview;

    @Override
    protected void initView() {
        setViewLayout(R.string.image_and_text_title_details, R.layout.activity_image_and_text_details_layout);

        //IOC
        ButterKnife.bind(this);

        //yes:获取数据
        String urlRequest = getIntent().getExtras().getString("graphic_details_url");


        //yes:画面操作
        init(urlRequest);

    }

    private void init(String url) {
        // JavaScript is switched on only when the view and its settings are present; the page is
        // loaded in any case.
        if (null != wv_image_and_text_webview && null != wv_image_and_text_webview.getSettings()) {
            //如果访问的页面中有JavaScript，则webview必须设置支持JavaScript
            wv_image_and_text_webview.getSettings().setJavaScriptEnabled(true);
        }

        //webView 加载网页
        wv_image_and_text_webview.loadUrl(url);

    }

    //Activity 销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is hidden before destroy so it is not drawn while it is being torn down.
        if (null != wv_image_and_text_webview) {
            //隐藏并销毁 WebView
            wv_image_and_text_webview.setVisibility(View.GONE);
            wv_image_and_text_webview.destroy();
        }
    }

}
