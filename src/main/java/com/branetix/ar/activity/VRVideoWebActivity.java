/*
 * Shows a panorama video page in a WebView. The id passed in the "vr_video_id" extra is used to
 * fetch an annex record; its file path is loaded in the WebView and its title fills the header. A
 * progress dialog covers the whole load, from the request until the page finishes or the request
 * fails. The loaded annex also feeds the share sheet, and activity results are forwarded to the
 * Umeng share API.
 */
package com.branetix.ar.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.api.ActivityLoader;
import com.branetix.ar.bean.AnnexBean;
import com.branetix.ar.fragment.ShareFragment;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.umeng.socialize.UMShareAPI;

public class VRVideoWebActivity extends AppBaseActivity {
    @BindView(R.id.vr_video_web_view)
    WebView vrVideoWeb;
    @BindView(R.id.ar_back_layout)
    RelativeLayout ar_back_layout;
    @BindView(R.id.vr_video_title)
    TextView videoTitle;

    private String videoId;
    private AnnexBean.Annex annex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vr_video_web);
        ButterKnife.bind(this);
        videoId = getIntent().getStringExtra("vr_video_id");
        // Without the extra no request is made, so the page stays empty and sharing stays
        // disabled.
        if (videoId != null) {
            loadAnnex(videoId);
        }
        ar_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VRVideoWebActivity.this.finish();
            }
        });

    }


    private void setWebParams(String videoUrl) {
        vrVideoWeb.loadUrl(videoUrl);
        // JavaScript and DOM storage are enabled for the loaded page, and caching follows the
        // WebView's default rules.
        vrVideoWeb.getSettings().setJavaScriptEnabled(true);
        vrVideoWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        vrVideoWeb.getSettings().setDomStorageEnabled(true);
        vrVideoWeb.setWebViewClient(new WebViewClient() {
            // Returning false from both overloads keeps every link inside this WebView. The
            // WebResourceRequest overload is the one called on Android N and later.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On success, the dialog opened in loadAnnex closes here, once the page has
                // finished loading.
                stopProgressDlg();
            }
        });
    }

    @OnClick(R.id.vr_share_layout)
    void showShare() {
        // Does nothing until loadAnnex has stored a result.
        if (annex != null) {
            ShareFragment shareFragment = new ShareFragment();
            shareFragment.setShareText(this, annex.getFilepath(), annex.getTitle(), annex.getFenmianimg(), "AR门道全景视频");
            shareFragment.show(getSupportFragmentManager(), "ShareFragment");
        }
    }

    protected void loadAnnex(String annexId) {
        showProgressDlg();
        ActivityLoader.querySingleAnnex(NetParams.getInstance().getAnnexById(annexId), new BaseObserver<AnnexBean>() {
            @Override
            public void onSuccess(AnnexBean value) {
                // A reply without a result closes the dialog at once, because no page load will
                // follow.
                if (value.result != null) {
                    annex = value.result;
                    setWebParams(annex.getFilepath());
                    videoTitle.setText(annex.getTitle());
                } else {
                    stopProgressDlg();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopProgressDlg();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the Umeng share SDK receives the results of activities started
        // during sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
