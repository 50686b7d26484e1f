/*
 * Holder for classify items in a RecyclerView. The constructor scales the inflated view and caches
 * two child views. bindType then sets horizontal margins from the parity of the adapter position,
 * so neighbouring items leave uneven gaps on opposite sides.
 */
package com.branetix.ar.main.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;

public class HomeClassifyItemHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public Context context;

    private RelativeLayout al_home_classify_item;
    private TextView tv_classify_item_goods_price;

    public HomeClassifyItemHolder(Context context, View itemView) {
        super(itemView);

        AutoUtils.autoSize(itemView);

        this.context = context;
        al_home_classify_item = itemView.findViewById(R.id.al_home_classify_item);
        tv_classify_item_goods_price = itemView.findViewById(R.id.tv_classify_item_goods_price);
    }

    public void bindType(int position) {
        // Odd positions get a wide left margin and a narrow right one, and even positions get the
        // reverse. For example, position 3 gives 3 % 2 = 1, so the margins are left 15 and right 3
        // pixels; position 4 gives left 3 and right 15.
        if (position % 2 != 0) {
            // Fresh MATCH_PARENT params replace the view's params on every bind, so any margins or
            // relative rules from the layout file are dropped.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = (15);
            params.rightMargin = (3);
            al_home_classify_item.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = (3);
            params.rightMargin = (15);
            al_home_classify_item.setLayoutParams(params);
        }
    }
}
