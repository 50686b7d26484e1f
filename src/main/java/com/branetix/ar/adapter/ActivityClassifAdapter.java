/*
 * Shows each category result as a row with its name and a picture loaded by Glide, using the app
 * icon as a placeholder. Tapping the row opens the activity list screen for that category. The
 * items list and context are inherited from BaseRecyclerViewAdapter. Rows are inflated from
 * item_activity_classif_layout and are filled again on every bind.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.ActivityClassifBean;
import com.branetix.ar.holder.ActivityClassifHolder;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

public class ActivityClassifAdapter extends BaseRecyclerViewAdapter<ActivityClassifBean.ResultBean
        ,ActivityClassifHolder> {

    public ActivityClassifAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(ActivityClassifHolder holder, int position) {
        final ActivityClassifBean.ResultBean resultBean= items.get(position);
        holder.iv_activity_classif_text.setText(resultBean.name);
        //加载图片
        Glide.with(context)
                .load(resultBean.pic)
                .crossFade()
                .placeholder(R.drawable.app_icon)
                .into(holder.iv_activity_classif_img);
        // The listener captures this row's bean as a final local. Each bind replaces the listener,
        // so a tap always passes the bean the row currently shows, even after the holder is
        // recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加活动列表界面
                ActivityUtil.startActivityListActivity(context,resultBean);
            }
        });
    }

    @Override
    public ActivityClassifHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_classif_layout,parent,false);
        return new ActivityClassifHolder(view);
    }

}
