package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * 活动分类列表
 */
public class ActivityClassifHolder extends BaseRecyclerViewHolder{
    public ImageView iv_activity_classif_img;
    /**
     * Despite the iv_ prefix this is a TextView. Its type must match the layout's view type,
     * or initView throws ClassCastException.
     */
    public TextView iv_activity_classif_text;

    public ActivityClassifHolder(View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        iv_activity_classif_img = itemView.findViewById(R.id.iv_activity_classif_img);
        iv_activity_classif_text = itemView.findViewById(R.id.iv_activity_classif_text);
    }
}
