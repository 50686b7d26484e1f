package com.branetix.ar.main.home.holder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;

public class HomeSeckillItemHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public Context context;
    TextView goods_oldprice;

    public HomeSeckillItemHolder(Context context, View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);

        this.context = context;
        goods_oldprice = itemView.findViewById(R.id.tv_seckill_item_goods_oldprice);

        goods_oldprice.getPaint().setFlags(goods_oldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    public void bindType(int position) {

    }
}
