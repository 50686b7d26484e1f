/*
 * Lists ArBaiKe categories by their cataname, inflated from item_arbaike_calssif. Tapping a row
 * opens the category selection screen with that category's own list.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branetix.ar.R;
import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.holder.ArBaiKeClassifHolder;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

public class ArBaiKeClassifAdapter extends BaseRecyclerViewAdapter<ArBaiKeClassifBean.ResultBean,ArBaiKeClassifHolder> {

    public ArBaiKeClassifAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(ArBaiKeClassifHolder holder, int position) {
        final ArBaiKeClassifBean.ResultBean resultBean = items.get(position);
        holder.tv_item_arbaike_calssif_name.setText(resultBean.cataname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the captured bean's list field instead of the bean itself, so the next
                // screen receives only the sub-entries of the tapped category.
                ActivityUtil.startSelectArBaiKeClassifActivity(context,resultBean.list);
            }
        });
    }

    @Override
    public ArBaiKeClassifHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_arbaike_calssif, parent,false);
        return new ArBaiKeClassifHolder(view);
    }

}
