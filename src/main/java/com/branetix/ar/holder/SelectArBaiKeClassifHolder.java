/*
 * Holds the single name label of one row in the AR encyclopedia category picker, looked up by id
 * in initView.
 */
package com.branetix.ar.holder;

import android.view.View;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * AR百科 列表
 */
public class SelectArBaiKeClassifHolder extends BaseRecyclerViewHolder{
    public TextView tv_item_select_arbaike_calssif_name;

    public SelectArBaiKeClassifHolder(View itemView) {
        super(itemView);
        // Runs once per holder. Reuse does not repeat it.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        // This stays null if the layout lacks the id.
        tv_item_select_arbaike_calssif_name = itemView.findViewById(R.id.tv_item_select_arbaike_calssif_name);
    }
}
