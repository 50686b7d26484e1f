/*
 * Holds one POI search result row: name and address labels and a state image, looked up by id in
 * initView for the binding code to fill.
 */
package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * POI 点查询
 */
public class PoiSearchHolder extends BaseRecyclerViewHolder{
    public TextView tv_item_poisearch_name;
    public TextView tv_item_poisearch_address;
    /**
     * The state is shown as an ImageView, so the layout must declare an ImageView or a subclass at
     * this id.
     */
    public ImageView iv_item_poisearch_state;

    public PoiSearchHolder(View itemView) {
        super(itemView);
        // Runs once per holder instance.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView(){
        // An id missing from the layout leaves the field null.
        tv_item_poisearch_name = itemView.findViewById(R.id.tv_item_poisearch_name);
        tv_item_poisearch_address = itemView.findViewById(R.id.tv_item_poisearch_address);
        iv_item_poisearch_state = itemView.findViewById(R.id.iv_item_poisearch_state);
    }

}
