/*
 * Shows a dialog listing envelopes taken from a list of points, one row per point, and lets the
 * user open one of them. setData must be called before initView, because initView picks the title
 * from the stored type and hands the stored list to the adapter. Tapping a row dismisses the
 * dialog. If the login check passes, it then checks distance against the current location held by
 * MainActivity.mActivity before starting the AR scan screen.
 */
package com.branetix.ar.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.bean.CustomPoi;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.MapUtil;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.List;

public class HBListFragment extends BaseDialogFragment {

    @BindView(R.id.hb_recycler)
    RecyclerView hbRecycler;
    @BindView(R.id.hb_list_title)
    TextView hbListTitle;
    private List<CustomPoi> poiList;
    /**
     * Only the value 1 changes the title. 0 and any other value keep the title from the layout.
     */
    private int envelopeType = 0;

    public void setData(int type,List<CustomPoi>pois){
        this.poiList = pois;
        this.envelopeType = type;
    }

    @Override
    protected void initView() {
        setDialogView(R.layout.fragment_hb_list);
        if (envelopeType==1){
            hbListTitle.setText("区域红包");
        }
        hbRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonAdapter adapter = new CommonAdapter(getContext(), R.layout.envelop_item_layout, poiList) {
            @Override
            public void convert(ViewHolder vh, Object o) {
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                // Each row's photo, name and region are read from poiList at the bound position.
                // position is final, so the click listener keeps the row it was bound for.
                AutoUtils.autoSize(holder.getView(R.id.envelope_item_view));
                holder.setImageUrl(R.id.envelope_item_image, R.drawable.person_default_head,poiList.get(position).getEnvelope().getPhoto() , true);
                holder.setText(R.id.item_hb_user,poiList.get(position).getEnvelope().getName());
                holder.setText(R.id.item_hb_address,poiList.get(position).getEnvelope().getReceiveregion());
                holder.setOnClickListener(R.id.envelope_item_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes even when the login check fails.
                        dismiss();
                        if(ARApplication.getArApplication().isLogin(getActivity(), true)){
                            startFindEnvelope(poiList.get(position).getEnvelope());
                        }
                    }
                });
            }
        };
        hbRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.hb_list_close_btn) void closeSelf(){
        dismiss();
    }


    private void startFindEnvelope(EnvelopeEntity.Envelope envelope){
        // Envelopes without a latitude skip the distance check and open the scan directly.
        if (envelope.getLatitude() == null) {
            ActivityUtil.startARScanActivity(getContext(), 0, envelope, null);
        } else {
            // Example: a receiverange of 0.5 gives a range of 500. A computed distance of 320
            // opens the scan, while 600 shows the notice. A distance exactly equal to the range
            // still counts as within reach.
            double range = Double.valueOf(envelope.getReceiverange()) * 1000; // 配置的领取距离
            // MapUtil.distance takes longitude before latitude for both points, matching the order
            // of the current-location fields passed here.
            double distance = MapUtil.distance(MainActivity.mActivity.curLongtitude, MainActivity.mActivity.curLatitude, Double.valueOf(envelope.getLongitude()), Double.valueOf(envelope.getLatitude()));
            if (distance <= range) {
                ActivityUtil.startARScanActivity(getContext(), 0, envelope, null);
            } else {
                ConstUtil.showNotifyText(getContext(), "距离太远了哦，超出当前红包可领取范围.");
            }
        }
    }
}
