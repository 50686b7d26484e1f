/*
 * Shows a claimed red envelope in a dialog without a title bar. onCreateDialog builds the Dialog
 * from the layout and binds the annotated views to it with ButterKnife. initView then fills the
 * thumbnail and region text from the envelope passed earlier through setEnvelope. Clicks on the
 * share button, the sharing-economy icon and the close icon are routed through onClick. Both the
 * close icon and the Back key lead to finishDialog, which asks the host EnvelopeActivity to go
 * home and then dismisses.
 */
package com.branetix.ar.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.viewutils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.activity.EnvelopeActivity;
import com.branetix.ar.bean.Envelope;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.presenter.ISharePresenter;
import com.branetix.ar.presenter.ISharePresenterCompl;
import com.branetix.ar.view.IShareView;

/**
 * 已领取的红包
 */
public class HanrenFragment extends DialogFragment implements IShareView, View.OnClickListener {

    @BindView(R.id.hb_thumbnails)
    ImageView thumbImage; // 红包缩略图

    @BindView(R.id.hanren_btn)
    CarouseButton hanrenBtn; // 分享红包按钮

    @BindView(R.id.hanren_location_text)
    TextView locationText; // 红包领取的位置信息

    @BindView(R.id.iv_hanren_sharing_economy)
    ImageView hanrenSharingEconomy; // 共享经济图标

    @BindView(R.id.iv_hanren_close_page)
    ImageView hanrenClosePage; //关闭页面

    private ISharePresenter sharePresenter; //红包分享

    private Dialog dialog;

    private Envelope envelope;// 信封

    /**
     * Must be called before the dialog is created, since initView reads the envelope only once
     * while building it; a later call does not refresh the views.
     */
    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field so initView can attach the key listener to the same dialog.
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_hanren);
        // With outside touches ignored, the close icon and the Back key remain as exits, and both
        // go through finishDialog.
        dialog.setCanceledOnTouchOutside(false);
        // The views are bound against the dialog because the layout lives in it and not in a
        // fragment view. Binding must come before initView reads those fields.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    private void initView() {
        if (envelope != null) {
            // The image is loaded with the application context, so the request follows the app's
            // lifecycle rather than this fragment's. The app icon is shown while loading and on
            // failure, and the image passes through GlideRoundTransform.
            Glide.with(ARApplication.getArApplication())
                    .load(envelope.getImgurl())
                    .crossFade()
                    .placeholder(R.drawable.app_icon)
                    .error(R.drawable.app_icon)
                    .crossFade()
                    .transform(new GlideRoundTransform(getActivity(), 15))
                    .into(thumbImage);
            locationText.setText(envelope.getReceiveregion());
        }

        // The presenter receives this fragment as its IShareView, so shareSuccess and shareFailed
        // here are its callbacks.
        sharePresenter = new ISharePresenterCompl(getActivity(), this);
        hanrenSharingEconomy.setOnClickListener(this);
        hanrenClosePage.setOnClickListener(this);
        hanrenBtn.setOnClickListener(this);
        // Back is consumed by returning true, so the dialog is not merely cancelled and the host
        // activity is sent home as well. Other keys return false and keep their default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finishDialog();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hanren_btn:  //  分享红包
                if (envelope != null) {
                    // The host is cast to EnvelopeActivity, which throws ClassCastException under
                    // any other activity. The share title is the user's name followed by a string
                    // resource.
                    EnvelopeActivity shareActivity = (EnvelopeActivity) getActivity();
                    shareActivity.showShare(envelope.getPromotionurl(), ARApplication.getArApplication().getUserInfo().getName() + getString(R.string.share_chb_text), "", getString(R.string.share_hb_description_text));
                }
                break;
            case R.id.iv_hanren_sharing_economy:  // 共享经济
                ActivityUtil.startSharingEconomyActivity(getActivity());
                break;
            case R.id.iv_hanren_close_page: // 关闭
                finishDialog();
                break;
        }

    }

    private void finishDialog() {
        /*
            调用所属Activity的方法,返回首页
         */
        EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
        // getActivity returns null once the fragment is detached; in that case only dismiss runs.
        if (envelopeActivity != null) {
            envelopeActivity.backHome();
        }
        dismiss();
    }
}
