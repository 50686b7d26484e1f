/*
 * shareLink builds the card and starts the share with this presenter registered as the callback.
 * Umeng later calls onResult, onError or onCancel on the same object. Each of these first shows a
 * toast and then tells the view, if one is set. Nothing records which share a callback belongs to,
 * so shares started close together all report through the same view.
 */
package com.branetix.ar.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.branetix.ar.R;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.view.IShareView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link card (title, thumbnail, description) through Umeng's ShareAction, shows the
 * outcome and reports it to the view: success, or failure for an error or a cancelled share.
 */
public class ISharePresenterCompl implements ISharePresenter, UMShareListener {
    private Activity activity;
    private IShareView view;

    public ISharePresenterCompl(Activity activity, IShareView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * An empty imageUrl uses the app's share icon as thumbnail.
     */
    @Override
    public void shareLink(SHARE_MEDIA platform, String url, String title, String imageUrl, String description) {
        UMWeb web = new UMWeb(url);
        UMImage image;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the bundled drawable.
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(activity, imageUrl);
        } else {
            image = new UMImage(activity, R.drawable.share_icon);
        }
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(description);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(this)
                .share();
    }

    /**
     * The start of a share gives no feedback; only the outcome is shown.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ConstUtil.showNotifyText(activity, "分享成功");
        if (view != null) {
            view.shareSuccess();
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ConstUtil.showNotifyText(activity, "分享失败");
        if (view != null) {
            view.shareFailed();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // The view counts a cancel as a failure; only the toast text differs from onError.
        ConstUtil.showNotifyText(activity, "取消分享");
        if (view != null) {
            view.shareFailed();
        }
    }
}
