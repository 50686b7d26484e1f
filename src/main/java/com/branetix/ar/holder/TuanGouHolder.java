/*
 * Holds the views of one group-purchase row: an ImageView used as a checkbox, a RelativeLayout
 * container, a picture and name, current price and original price labels. initView fills each
 * public field by id from itemView, and binding code reads them directly.
 */
package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * 团购列表
 */
public class TuanGouHolder  extends BaseRecyclerViewHolder{
    /**
     * The checkbox is an ImageView, so the binding code shows checked state by changing its image.
     */
    public ImageView iv_item_tuangou_checkbox;
    public RelativeLayout rl_item_tuangou_view;
    public ImageView iv_item_tuangou_img;
    public TextView tv_item_tuangou_name;
    /**
     * The current and original prices use separate ids, so each label is set independently.
     */
    public TextView tv_item_tuangou_current_price;
    public TextView tv_item_tuangou_original_price;

    public TuanGouHolder(View itemView) {
        super(itemView);
        // Runs once per holder, not on every rebind.
        AutoUtils.autoSize(itemView);
    }

    /**
     * Each field type must match the item layout's view type or it throws ClassCastException here. A
     * missing id leaves the field null.
     */
    @Override
    protected void initView() {
        // The lookups are independent of each other, so their order does not matter.
        iv_item_tuangou_checkbox = itemView.findViewById(R.id.iv_item_tuangou_checkbox);
        rl_item_tuangou_view = itemView.findViewById(R.id.rl_item_tuangou_view);
        iv_item_tuangou_img = itemView.findViewById(R.id.iv_item_tuangou_img);
        tv_item_tuangou_name = itemView.findViewById(R.id.tv_item_tuangou_name);
        tv_item_tuangou_current_price = itemView.findViewById(R.id.tv_item_tuangou_current_price);
        tv_item_tuangou_original_price = itemView.findViewById(R.id.tv_item_tuangou_original_price);
    }
}
