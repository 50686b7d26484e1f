/*
 * Holds the views of an activity list title row: a LinearLayout wrapper, an ImageView used as a
 * checkbox and a text label. initView looks each one up by id in itemView and stores it in a
 * public field for the binding code.
 */
package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * 活动列表标题
 */
public class ActivityListTitleHolder extends BaseRecyclerViewHolder{

    public LinearLayout ll_activity_list_title_view;
    public ImageView iv_activity_list_title_checkbox;
    /**
     * This is a TextView despite the iv_ prefix, so the layout's view must stay a TextView.
     */
    public TextView iv_activity_list_title_text;

    public ActivityListTitleHolder(View itemView) {
        super(itemView);
        // Runs once per holder instance. Reused holders skip it, so later rows keep the sizing
        // applied here.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        // A missing id leaves the field null rather than failing here.
        ll_activity_list_title_view = itemView.findViewById(R.id.ll_activity_list_title_view);
        iv_activity_list_title_checkbox = itemView.findViewById(R.id.iv_activity_list_title_checkbox);
        iv_activity_list_title_text = itemView.findViewById(R.id.iv_activity_list_title_text);
    }
}
