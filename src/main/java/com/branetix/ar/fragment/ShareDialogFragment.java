/*
 * Dialog fragment with no view setup of its own; showShare opens a ShareFragment with the given
 * link, title, image and description.
 */
package com.branetix.ar.fragment;

import android.app.Activity;

public class ShareDialogFragment extends BaseDialogFragment {
    @Override
    protected void initView() {

    }

    public void showShare(Activity activity, String shareUrl, String shareTitle, String imageUrl, String imageDesc) {
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.setShareText(activity, shareUrl, shareTitle, imageUrl, imageDesc);
        // Uses this fragment's own fragment manager.
        shareFragment.show(getFragmentManager(), "ShareFragment");
    }
}
