/*
 * Shows seckill goods in a plain list, reusing the holder and layout of the multi-select adapter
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
import com.branetix.ar.holder.SeckillHolder;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

/**
 * 秒杀
 */

public class SeckillAdapter extends BaseRecyclerViewAdapter<ActivityListBean, SeckillHolder> {
    public SeckillAdapter(Context context) {
        super(context);
    }

    @Override
    public SeckillHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_seckill_layout, parent, false);
        return new SeckillHolder(inflate);
    }

    @Override
    protected void bindDataToItemView(SeckillHolder seckillHolder, int position) {
        final ActivityListBean activityListBean = items.get(position);
        // This list has no selection, so the shared layout's checkbox is removed.
        seckillHolder.iv_item_seckill_checkbox.setVisibility(View.GONE);
        // Shows app_icon until productimg has loaded.
        Glide.with(context)
                .load(activityListBean.productimg)
                .crossFade()
                .placeholder(R.drawable.app_icon)
                .into(seckillHolder.iv_item_seckill_img);
        seckillHolder.tv_item_seckill_name.setText(activityListBean.productname);
        seckillHolder.tv_item_seckill_current_price.setText(activityListBean.shopprice);
        seckillHolder.tv_item_seckill_original_price.setText(activityListBean.shopprice);
        // Both price views hold shopprice; OR-ing the strikethrough flag keeps the paint's other
        // flags.
        seckillHolder.tv_item_seckill_original_price.getPaint().setFlags(seckillHolder.tv_item_seckill_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
