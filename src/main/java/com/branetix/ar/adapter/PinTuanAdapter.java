/*
 * Shows pintuan goods in a plain list, reusing the holder and layout of the multi-select adapter
 * with the checkbox hidden, and binds image, productname and a struck-through second price.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.ActivityListBean;
import com.branetix.ar.holder.PinTuanHolder;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

/**
 * 拼团
 */

public class PinTuanAdapter extends BaseRecyclerViewAdapter<ActivityListBean, PinTuanHolder> {
    public PinTuanAdapter(Context context) {
        super(context);
    }

    @Override
    public PinTuanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pintuan_layout, parent, false);
        return new PinTuanHolder(inflate);
    }

    @Override
    protected void bindDataToItemView(PinTuanHolder pinTuanHolder, int position) {
        final ActivityListBean activityListBean = items.get(position);
        // This list has no selection, so the shared layout's checkbox is removed.
        pinTuanHolder.iv_item_pintuan_checkbox.setVisibility(View.GONE);
        Glide.with(context)
                .load(activityListBean.productimg)
                .crossFade()
                .placeholder(R.drawable.app_icon)
                .into(pinTuanHolder.iv_item_pintuan_img);
        // Unlike the multi-select pintuan row, which shows title, this shows productname and
        // prices.
        pinTuanHolder.tv_item_pintuan_name.setText(activityListBean.productname);
        pinTuanHolder.tv_item_pintuan_current_price.setText(activityListBean.shopprice);
        pinTuanHolder.tv_item_pintuan_original_price.setText(activityListBean.shopprice);
        // Both price views hold shopprice; OR-ing the strikethrough flag keeps the paint's other
        // flags.
        pinTuanHolder.tv_item_pintuan_original_price.getPaint().setFlags(pinTuanHolder.tv_item_pintuan_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
