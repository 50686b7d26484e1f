/*
 * Binds each revenue record from the items list to a row. Glide loads the payer's photo as a
 * circle, and the name, time and amount are shown as text. Photos that are loading or fail to load
 * both show the default head portrait.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.RevenueEntity;
import com.branetix.ar.holder.TotalRevenueHolder;
import com.branetix.ar.orther.view.GlideCircleTransform;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

/**
 * 总收益明细：带来收益的用户头像、昵称、时间和金额。
 */
public class TotalRevenueAdapter extends BaseRecyclerViewAdapter<RevenueEntity.Revenue, TotalRevenueHolder> {

    public TotalRevenueAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(TotalRevenueHolder holder, int position) {
        RevenueEntity.Revenue revenue = items.get(position);
        Glide.with(context)
                .load(revenue.getPhoto())
                .placeholder(R.drawable.default_head_portrait)
                .error(R.drawable.default_head_portrait)
                .transform(new GlideCircleTransform(context))
                .into(holder.iv_item_revenue_head);
        holder.tv_item_revenue_name.setText(revenue.getName());
        holder.tv_item_revenue_time.setText(revenue.getTime());
        // No formatting is applied: the amount string is shown as given with 元 appended, e.g.
        // "12.50" becomes "12.50元".
        holder.tv_item_revenue_amount.setText(revenue.getMoney() + "元");
    }

    @Override
    public TotalRevenueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_ui_item_total_revenue, parent, false);
        return new TotalRevenueHolder(view);
    }
}
