/*
 * Base for envelope views shown over the AR scan screen; it is a plain object, not an Android
 * Fragment. The constructor inflates the layout with the activity's inflater, calls initView for
 * subclasses, and loads the annex only for binding types "1" and "2". Loading state reaches the
 * rest of the app as EventBus events. Claiming the envelope for the logged-in member posts a
 * "receiverSuccess" string event.
 */
package com.branetix.ar.fragment;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.activity.ARScanActivity;
import com.branetix.ar.api.ActivityLoader;
import com.branetix.ar.api.HBLoader;
import com.branetix.ar.bean.AnnexBean;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.bean.ReceiveEnvelope;
import com.branetix.ar.event.EventType;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.ConstUtil;

import org.greenrobot.eventbus.EventBus;

public class BaseHBFragment {

    protected Context context;
    public View advertView;
    protected EnvelopeEntity.Envelope envelope;
    protected AnnexBean.Annex annex;

    public BaseHBFragment(Context context, int layoutId, EnvelopeEntity.Envelope envelope) {
        this.context = context;
        // The context must be the ARScanActivity, or this cast fails. Inflating with a null parent
        // leaves layout params to whoever adds advertView.
        advertView = ((ARScanActivity) context).getLayoutInflater().inflate(layoutId, null);
        this.envelope = envelope;
        // Runs before subclass constructors and field initializers, so overrides must not rely on
        // subclass fields' initial values.
        initView();
        if (envelope.getBindingtype().equals("1") || envelope.getBindingtype().equals("2"))
            loadAnnex();
    }

    protected void initView(){

    }

    /**
     * 获取活动内容信息
     */
    protected void loadAnnex() {
        // Paired with the hide event from onDataLoadFinish or, for type "2", from the subclass.
        postEvent("type_hb_show_loading");
        ActivityLoader.querySingleAnnex(NetParams.getInstance().getAnnexById(envelope.getTypeid()), new BaseObserver<AnnexBean>() {
            @Override
            public void onSuccess(AnnexBean value) {
                // A null response skips onDataLoadFinish entirely.
                if (value != null) {
                    annex = value.result;
                    onDataLoadFinish();
                }
            }
        });
    }

    /**
     * 获取到活动内容后回调
     */
    public void onDataLoadFinish() {
        // Type "2" leaves the hide to the subclass; ARVideoFragment, for example, hides the
        // indicator once its video is prepared.
        if (!envelope.getBindingtype().equals("2"))
            postEvent("type_hb_hide_loading");
    }

    protected void postEvent(String tag) {
        EventType eventType = new EventType();
        eventType.setEventType(tag);
        EventBus.getDefault().post(eventType);
    }


    /**
     * 打开红包
     */
    @OnClick(R.id.hb_image_view)
    void openHongbao() {
        HBLoader.receiveEnvelope(envelope.getId(), ARApplication.getArApplication().getMemloginid(), new BaseObserver<ReceiveEnvelope>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                System.out.println("领取失败..." + e.toString());
            }

            @Override
            public void onSuccess(ReceiveEnvelope value) {
                // Only "0000" counts as a successful claim, and any other code shows the server's
                // message. The amount comes from the first result entry.
                if (value.getRetCode().equals("0000")) {
                    if (value.result != null && value.result.size() > 0) {
                        envelope.setRedpkmoney(value.result.get(0).money);
                        // Posts a plain String rather than an EventType, so subscribers must
                        // accept String.
                        EventBus.getDefault().post("receiverSuccess");
                    }
                } else
                    ConstUtil.showNotifyText(context,value.getRetMsg());
            }
        });
    }

    /**
     * 活动消失
     */
    public void destroyView(){

    }
}
