/*
 * Once its data has loaded, reads annex's content aloud and shows its comma-separated cover images
 * in a banner, stopping speech when its view is destroyed.
 */
package com.branetix.ar.fragment;

import android.content.Context;

import com.branetix.ar.R;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.orther.util.anim.VoiceHelper;
import com.branetix.ar.orther.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class WebFragment extends BaseHBFragment {

    private  BannerView arPageView;

    public WebFragment(Context context, int resourceId, EnvelopeEntity.Envelope bag) {
        super(context, resourceId, bag);
    }

    @Override
    protected void initView() {
        super.initView();
        // advertView is declared in the base class and is searched after super.initView has run.
        arPageView = advertView.findViewById(R.id.ar_web_view);


    }

    @Override
    public void onDataLoadFinish() {
        super.onDataLoadFinish();
        // Nothing is spoken or shown when annex is null.
        if (annex != null) {
            loadText();
            loadBannerImage();

        }
    }

    private void loadText() {
        VoiceHelper.getVoiceHelper(context).startSpeech(annex.getContent());
    }

    private void loadBannerImage() {
        if (!annex.getFenmianimg().isEmpty()) {
            List<String> imagelist = new ArrayList<>();
            // For example, "a.jpg,b.jpg" yields two entries, while "," splits to an empty array,
            // so the size check below skips setList.
            if(annex.getFenmianimg().contains(",")){
                String[] images=annex.getFenmianimg().split(",");
                for (int i=0;i<images.length;i++){
                    imagelist.add(images[i]);
                }
            }else {
                imagelist.add(annex.getFenmianimg());
            }
            if (imagelist.size() > 0) {
                arPageView.setList(imagelist);
            }
        }
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Speech is stopped so it does not outlive the page.
        VoiceHelper.getVoiceHelper(context).stopSpeech();
    }

}
