/*
 * Shows the card that appears after an envelope is claimed: the envelope passed to setEnvelope
 * fills the avatar, name, message and amount when initView builds the dialog. The buttons either
 * share the promotion link, or post a string event on EventBus and close the card. The back key
 * takes the same path as the continue button. Share results come back through shareSuccess and
 * shareFailed, which do nothing.
 */
package com.branetix.ar.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.activity.ARScanActivity;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.view.GlideCircleTransform;
import com.branetix.ar.presenter.ISharePresenter;
import com.branetix.ar.presenter.ISharePresenterCompl;
import com.branetix.ar.view.IShareView;

import org.greenrobot.eventbus.EventBus;

//红包领取成功
public class HBSuccessFragment extends ShareDialogFragment implements IShareView{
    @BindView(R.id.stay_hear_btn)
    Button stay_hear_btn;
    @BindView(R.id.zhb_success_avator_image)
    ImageView zhb_success_avator_image;
    @BindView(R.id.zhb_success_name_text)
    TextView zhb_success_name_text;
    @BindView(R.id.zhb_success_money_text)
    TextView zhb_success_money_text;
    @BindView(R.id.zhb_succuss_advert_text)
    TextView zhb_succuss_advert_text;

    private EnvelopeEntity.Envelope envelope;
    private ISharePresenter sharePresenter;

    /**
     * Must be called before initView runs; without it, the card keeps its layout defaults.
     */
    public void setEnvelope(EnvelopeEntity.Envelope envelope) {
        this.envelope = envelope;
    }

    @Override
    protected void initView() {
        setDialogView(R.layout.fragment_success_layout);
        if(envelope!=null){
            // The avatar is cropped to a circle, and the default portrait is shown if the photo
            // fails to load.
            Glide.with(getContext()).load(envelope.getPhoto()).error(R.drawable.default_head_portrait).transform(new GlideCircleTransform(getContext())).into(zhb_success_avator_image);
            zhb_success_name_text.setText(envelope.getName());
            zhb_succuss_advert_text.setText(envelope.getMessage());
            // The amount is shown with the yuan sign appended, so "8.88" becomes "8.88元".
            zhb_success_money_text.setText(envelope.getRedpkmoney() +"元");
            //是否为现场红包
            if(envelope.getBindingtype().equals("0")){
                stay_hear_btn.setVisibility(View.GONE);
            }
        }
        sharePresenter = new ISharePresenterCompl(getActivity(),this);

        // The back key is consumed and sent to backHome, so it posts "continue" as well as closing
        // the card; other keys return false and keep their default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean isCapture = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        backHome();
                        isCapture = true;
                        break;
                }
                return isCapture;
            }
        });
    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @OnClick(R.id.share_hongbao_btn)
    void shareHongbao(){
        // Uses ARScanActivity's static instance as the share host, and needs logged-in user info
        // for the name. Without an envelope (none set, as after the system recreates the card)
        // there is no link to share.
        if (envelope == null) {
            return;
        }
        showShare(ARScanActivity.arActivity,envelope.getPromotionurl(),
                ARApplication.getArApplication().getUserInfo().getName()+"在门道领取了红包，邀你一起来领取哦!",
                "",getString(R.string.share_hb_description_text));
    }

    @OnClick(R.id.stay_hear_btn)
    void stayHear(){
       // Subscribers tell the two outcomes apart by the posted string: "stayAnnex" here and
       // "continue" in backHome.
       EventBus.getDefault().post("stayAnnex");
        dismiss();
    }

    @OnClick(R.id.continue_find_btn)
    void continueFind(){
        backHome();
    }

    /**
     * Shared by the continue button and the back key, so both post the same event before the card
     * closes.
     */
    private void backHome(){
        EventBus.getDefault().post("continue");
        dismiss();
    }
}
