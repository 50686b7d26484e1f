/*
 * Holds the views of one group-buy row: an ImageView used as a checkbox, a RelativeLayout
 * container, a picture and four text labels (name, number and two prices). initView looks each one
 * up by id in itemView. Binding code sets them through the public fields.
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
 * 拼团列表
 */
public class PinTuanHolder extends BaseRecyclerViewHolder{
    /**
     * The checkbox is an ImageView, so any checked state must be shown by changing its image.
     */
    public ImageView iv_item_pintuan_checkbox;
    public RelativeLayout rl_item_pintuan_view;
    public ImageView iv_item_pintuan_img;
    public TextView tv_item_pintuan_name;
    public TextView tv_item_pintuan_number;
    /**
     * The current and original prices are separate TextViews, so each needs its own id in the
     * layout.
     */
    public TextView tv_item_pintuan_current_price;
    public TextView tv_item_pintuan_original_price;

    public PinTuanHolder(View itemView) {
        super(itemView);
        // Runs once per holder, not once per bound row.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        // Each lookup returns null for an id absent from this layout. A view of another type
        // throws ClassCastException.
        iv_item_pintuan_checkbox = itemView.findViewById(R.id.iv_item_pintuan_checkbox);
        rl_item_pintuan_view = itemView.findViewById(R.id.rl_item_pintuan_view);
        iv_item_pintuan_img = itemView.findViewById(R.id.iv_item_pintuan_img);
        tv_item_pintuan_name = itemView.findViewById(R.id.tv_item_pintuan_name);
        tv_item_pintuan_number = itemView.findViewById(R.id.tv_item_pintuan_number);
        tv_item_pintuan_current_price = itemView.findViewById(R.id.tv_item_pintuan_current_price);
        tv_item_pintuan_original_price = itemView.findViewById(R.id.tv_item_pintuan_original_price);
    }
}
