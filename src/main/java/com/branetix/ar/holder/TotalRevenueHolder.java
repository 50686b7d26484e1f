/*
 * Holds one total-revenue row: a head image and name, time and amount labels. initView looks each
 * up by id in itemView for the binding code.
 */
package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * 总收益列表
 */
public class TotalRevenueHolder extends BaseRecyclerViewHolder {
    public ImageView iv_item_revenue_head;
    public TextView tv_item_revenue_name;
    public TextView tv_item_revenue_time;
    /**
     * The amount is a TextView, so the binding code sets it as already formatted text.
     */
    public TextView tv_item_revenue_amount;

    public TotalRevenueHolder(View itemView) {
        super(itemView);
        // Runs once per holder. Recycled rows keep this sizing.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        // A view of another type at this id throws ClassCastException on assignment.
        iv_item_revenue_head = itemView.findViewById(R.id.iv_item_revenue_head);
        tv_item_revenue_name = itemView.findViewById(R.id.tv_item_revenue_name);
        tv_item_revenue_time = itemView.findViewById(R.id.tv_item_revenue_time);
        tv_item_revenue_amount = itemView.findViewById(R.id.tv_item_revenue_amount);
    }
}
