/*
 * Holds the views of one flash-sale row: an ImageView used as a checkbox, a RelativeLayout
 * container, a picture, name and sold labels, a sold progress bar and current and original price
 * labels. initView looks each one up by id in itemView, and binding code sets them through the
 * public fields.
 */
package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;
import com.branetix.ar.orther.widgets.CustomProgressBar;

/**
 * 秒杀列表
 */
public class SeckillHolder  extends BaseRecyclerViewHolder{
    public ImageView iv_item_seckill_checkbox;
    public RelativeLayout rl_item_seckill_view;
    public ImageView iv_item_seckill_img;
    public TextView tv_item_seckill_name;
    public TextView tv_item_seckill_sold;
    /**
     * The type is the project's CustomProgressBar, so the layout must declare that class, or a
     * subclass, at this id.
     */
    public CustomProgressBar cpb_item_seckill_sold_progress;
    public TextView tv_item_seckill_current_price;
    public TextView tv_item_seckill_original_price;

    public SeckillHolder(View itemView) {
        super(itemView);
        // Runs once per holder, and recycled holders keep this sizing.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        iv_item_seckill_checkbox = itemView.findViewById(R.id.iv_item_seckill_checkbox);
        rl_item_seckill_view = itemView.findViewById(R.id.rl_item_seckill_view);
        iv_item_seckill_img = itemView.findViewById(R.id.iv_item_seckill_img);
        tv_item_seckill_name = itemView.findViewById(R.id.tv_item_seckill_name);
        tv_item_seckill_sold = itemView.findViewById(R.id.tv_item_seckill_sold);
        // The value is cast to CustomProgressBar on assignment. A plain ProgressBar at this id
        // would throw ClassCastException.
        cpb_item_seckill_sold_progress = itemView.findViewById(R.id.cpb_item_seckill_sold_progress);
        tv_item_seckill_current_price = itemView.findViewById(R.id.tv_item_seckill_current_price);
        tv_item_seckill_original_price = itemView.findViewById(R.id.tv_item_seckill_original_price);
    }
}
