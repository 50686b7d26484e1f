/*
 * A knowledge dialog that adds a banner layout to the base dialog's content area. When the annex
 * arrives, it reads the annex text aloud and fills the banner from the annex cover-image field.
 * Speech is stopped when the view is destroyed.
 */
package com.branetix.ar.fragment;

import com.branetix.ar.R;
import com.branetix.ar.orther.util.anim.VoiceHelper;
import com.branetix.ar.orther.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class ARWebFragment extends BaseKnowledgeFragment {

    private BannerView bannerView;

    @Override
    protected void initView() {
        super.initView();
        // The base initView has already set the dialog layout, so knowledgeLaout exists to host
        // this content.
        setFragmentView(R.layout.dialog_fragment_ar_web);
        bannerView = knowledgeLaout.findViewById(R.id.ar_knowledge_banner_view);
    }

    @Override
    public void onDataLoadFinish() {
        super.onDataLoadFinish();
        loadText();
        setWebContent();
    }

    private void loadText() {
        VoiceHelper.getVoiceHelper(getContext()).startSpeech(annex.getContent());
    }

    private void setWebContent() {
        // The field holds one URL or a comma-separated list; "a,b" gives two banner entries and
        // "a" gives one.
        if (!annex.getFenmianimg().isEmpty()) {
            List<String> imageList = new ArrayList<>();
            if (annex.getFenmianimg().contains(",")) {
                String[] images = annex.getFenmianimg().split(",");
                for (int i = 0; i < images.length; i++) {
                    imageList.add(images[i]);
                }
            } else
                imageList.add(annex.getFenmianimg());

            // The banner is only set when at least one entry was collected.
            if (imageList.size() > 0)
                bannerView.setList(imageList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VoiceHelper.getVoiceHelper(getContext()).stopSpeech();
    }
}
