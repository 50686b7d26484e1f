/*
 * Envelope view for an activity: after the base layout is inflated, it finds its image, name and
 * status views and requests the activity by the envelope's type id. On success it shows the
 * product image (with a placeholder drawable), the title and the reach count. On failure it shows
 * a notice that includes the error text.
 */
package com.branetix.ar.fragment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetix.ar.R;
import com.branetix.ar.api.ActivityLoader;
import com.branetix.ar.bean.ActivityEntity;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.ImageUtil;

public class ActionFragment extends BaseHBFragment {
    ImageView zhb_action_img;
    TextView zhb_action_name;
    TextView statusText;

    private String actionId;

    public ActionFragment(Context context, int layoutId, EnvelopeEntity.Envelope envelope) {
        super(context, layoutId, envelope);
    }

    @Override
    protected void initView() {
        super.initView();
        zhb_action_img = advertView.findViewById(R.id.zhb_action_img);
        zhb_action_name = advertView.findViewById(R.id.zhb_action_name);
        statusText = advertView.findViewById(R.id.action_stauts_text);
        // initView runs inside the base constructor, so the request starts as soon as the object
        // is built; envelope is already assigned by then.
        loadAction();
    }

    private void loadAction() {
        ActivityLoader.getActivityById(envelope.getTypeid(), new BaseObserver<ActivityEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ConstUtil.showNotifyText(context,"活动信息展示失败"+e.toString());
            }

            @Override
            public void onSuccess(ActivityEntity value) {
                // A response with no result leaves the views showing their layout defaults.
                if (value.result != null)
                    setActivityInfo(value.result);
            }
        });
    }

    private void setActivityInfo(ActivityEntity.Activity activityInfo) {
        ImageUtil.setImageUrl(context,zhb_action_img,R.drawable.zhb_action_img,activityInfo.getProductimg(),false);
        zhb_action_name.setText(activityInfo.getTitle());
        statusText.setText(activityInfo.getReachnum());
    }

    public void setActionId(String actionId,boolean isFirst) {
        this.actionId = actionId;
    }
}
