// Stand-in for the Umeng social SDK's share request (com.umeng.socialize.ShareAction). No share app is
// installed here: a share reports onStart then onError, unless a test called setTestSucceeds(true)
// (then onResult). Callbacks come on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static volatile boolean testSucceeds;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Test set-up: whether the platform's share app accepts the share. */
    public static void setTestSucceeds(boolean succeeds) {
        testSucceeds = succeeds;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        final boolean succeeds = testSucceeds;
        // With no callback set, this stub does nothing. It also never opens a share app or passes
        // on the web page or image. Umeng's ShareAction hands that content to the platform's app.
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                if (succeeds) {
                    l.onResult(p);
                } else {
                    l.onError(p, new Throwable("未安装分享应用: " + p));
                }
            }
        });
    }
}
