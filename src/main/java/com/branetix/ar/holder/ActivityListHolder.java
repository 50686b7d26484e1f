/*
 * Holds the views of one activity list row: a RelativeLayout container, an ImageView used as a
 * checkbox, a picture and a text label. initView fills each public field by id from itemView, and
 * code that binds a row reads the fields directly.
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
 * 活动列表
 */
public class ActivityListHolder extends BaseRecyclerViewHolder{
    public RelativeLayout rl_activity_list_info;
    public ImageView iv_activity_list_checkbox;
    public ImageView iv_activity_list_img;
    public TextView tv_activity_list_text;

    /**
     * Fields stay null until initView runs.
     */
    public ActivityListHolder(View itemView) {
        super(itemView);
        // The constructor runs once per holder, and RecyclerView reuses holders across rows, so
        // this sizing is not repeated on each rebind.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        rl_activity_list_info = itemView.findViewById(R.id.rl_activity_list_info);
        iv_activity_list_checkbox = itemView.findViewById(R.id.iv_activity_list_checkbox);
        iv_activity_list_img = itemView.findViewById(R.id.iv_activity_list_img);
        tv_activity_list_text = itemView.findViewById(R.id.tv_activity_list_text);
    }
}
