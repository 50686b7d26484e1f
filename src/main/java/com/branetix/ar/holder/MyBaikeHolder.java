/*
 * Holds the ten views of one row in the user's AR encyclopedia list: a RelativeLayout container,
 * one picture and eight text labels. initView looks each up by id from itemView, and binding code
 * writes to the public fields. The constructor sizes the item once per holder, so recycled rows
 * keep that sizing.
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
 * AR百科列表
 */
public class MyBaikeHolder extends BaseRecyclerViewHolder {
    /**
     * This is the row's container. It is the only non-text, non-image view here.
     */
    public RelativeLayout rl_item_my_baike_view;
    public ImageView iv_item_my_baike_img;
    public TextView tv_item_my_baike_name;
    public TextView tv_item_my_baike_address;
    public TextView tv_item_my_baike_create_date;
    /**
     * The update and delete entries are plain TextViews, not Buttons, so the layout must declare
     * TextView (or a subclass) at these ids.
     */
    public TextView tv_item_my_baike_update;
    public TextView tv_item_my_baike_delete;
    /**
     * Three separate status labels follow, each with its own id. Swapping two ids would show a
     * status in the wrong place without any error.
     */
    public TextView tv_item_my_baike_fujinzhuisu_state;
    public TextView tv_item_my_baike_arbaike_state;
    public TextView tv_item_my_baike_arbaike_examine_status;

    public MyBaikeHolder(View itemView) {
        super(itemView);
        // Called once per holder after the base constructor. RecyclerView reuses the holder for
        // other rows without calling it again.
        AutoUtils.autoSize(itemView);
    }

    /**
     * Each field type must agree with the view type in the item layout. A mismatch throws
     * ClassCastException when initView runs.
     */
    @Override
    protected void initView() {
        rl_item_my_baike_view = itemView.findViewById(R.id.rl_item_my_baike_view);
        iv_item_my_baike_img = itemView.findViewById(R.id.iv_item_my_baike_img);
        tv_item_my_baike_name = itemView.findViewById(R.id.tv_item_my_baike_name);
        tv_item_my_baike_address = itemView.findViewById(R.id.tv_item_my_baike_address);
        tv_item_my_baike_create_date = itemView.findViewById(R.id.tv_item_my_baike_create_date);
        tv_item_my_baike_update = itemView.findViewById(R.id.tv_item_my_baike_update);
        tv_item_my_baike_delete = itemView.findViewById(R.id.tv_item_my_baike_delete);
        tv_item_my_baike_fujinzhuisu_state = itemView.findViewById(R.id.tv_item_my_baike_fujinzhuisu_state);
        tv_item_my_baike_arbaike_state = itemView.findViewById(R.id.tv_item_my_baike_arbaike_state);
        tv_item_my_baike_arbaike_examine_status = itemView.findViewById(R.id.tv_item_my_baike_arbaike_examine_status);
    }
}
