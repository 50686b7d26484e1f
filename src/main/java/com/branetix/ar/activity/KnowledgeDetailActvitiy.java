/*
 * Shows one knowledge entry. The image name from the intent goes to ArBaiKeLoader, and when a
 * result arrives its URL is opened in a WebView while VoiceHelper reads its text aloud. Speech
 * stops when the user presses back or the screen stops, and the WebView is destroyed with the
 * activity.
 */
package com.branetix.ar.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.api.ArBaiKeLoader;
import com.branetix.ar.bean.KnowledgeDetailEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.VoiceHelper;

public class KnowledgeDetailActvitiy extends BaseActivity {
    @BindView(R.id.konwledge_detail_view)
    WebView detailWeb;
    private String imageName;
    private KnowledgeDetailEntity.KnowledgeDeail knowledgeDeail;
    private VoiceHelper voiceHelper;
    @Override
    protected void initView() {
        setViewLayout(R.string.knowledge_detail_text, R.layout.activity_knowledge_detail_layout);
        // This is null if the caller sent no "imageName" extra, and it is passed to the loader
        // unchanged.
        imageName = getIntent().getStringExtra("imageName");
        voiceHelper=new VoiceHelper(this);
        ArBaiKeLoader.getKnowledgeDetail(imageName, new BaseObserver<KnowledgeDetailEntity>() {
            @Override
            public void onSuccess(KnowledgeDetailEntity value) {
                // A response without a result is ignored, so the page stays blank and nothing is
                // spoken.
                if (value.result!=null) {
                    knowledgeDeail=value.result;
                    System.out.println("knowledgeDeail.getUrl()......"+knowledgeDeail.getUrl());
                    loadWebView(knowledgeDeail);
                }
            }
        });
    }

    private void loadWebView(KnowledgeDetailEntity.KnowledgeDeail knowledge){
        detailWeb.loadUrl(knowledge.getUrl());
        // The page load and the speech start together, so the text is read even while the page is
        // still loading.
        voiceHelper.startSpeech(knowledge.getTxt());
        detailWeb.getSettings().setJavaScriptEnabled(true);
        detailWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        detailWeb.getSettings().setDomStorageEnabled(true);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        voiceHelper.stopSpeech();
    }

    @Override
    protected void onStop() {
        super.onStop();
        voiceHelper.stopSpeech();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView, so detailWeb must not be used after this point.
        detailWeb.destroy();
    }
}
