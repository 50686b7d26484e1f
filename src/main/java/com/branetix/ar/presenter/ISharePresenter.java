/*
 * ISharePresenterCompl sends the link as a UMWeb card and reports the outcome to IShareView.
 */
package com.branetix.ar.presenter;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a web link to a social platform.
 */
public interface ISharePresenter {
    void shareLink(SHARE_MEDIA platform, String url, String title, String imageUrl, String description);
}
