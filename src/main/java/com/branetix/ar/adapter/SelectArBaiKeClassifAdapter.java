/*
 * Lists second-level categories by name and makes each row a picker. A tap posts the row's
 * ListBean on the default EventBus for whichever subscriber waits for that type. It then closes
 * ArBaiKeClassifActivity through AppManager and finishes the hosting screen when the adapter's
 * context is an Activity. Rows come from the items list held by BaseRecyclerViewAdapter.
 */
package com.branetix.ar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branetix.ar.R;
import com.branetix.ar.activity.ArBaiKeClassifActivity;
import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.holder.SelectArBaiKeClassifHolder;
import com.branetix.ar.orther.util.anim.AppManager;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 百科二级分类列表：点选一行即把分类交回创建百科页面（EventBus），并关掉一级、二级分类页。
 */
public class SelectArBaiKeClassifAdapter extends BaseRecyclerViewAdapter<ArBaiKeClassifBean.ResultBean.ListBean, SelectArBaiKeClassifHolder> {

    public SelectArBaiKeClassifAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(SelectArBaiKeClassifHolder holder, int position) {
        final ArBaiKeClassifBean.ResultBean.ListBean listBean = items.get(position);
        holder.tv_item_select_arbaike_calssif_name.setText(listBean.cataname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before any screen closes; the listener captures this row's bean, so each
                // row sends its own.
                EventBus.getDefault().post(listBean);
                AppManager.getInstance().killActivity(ArBaiKeClassifActivity.class);
                // A context that is not an Activity skips this step, leaving the current screen
                // open.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public SelectArBaiKeClassifHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_ui_item_select_arbaike_classif, parent, false);
        return new SelectArBaiKeClassifHolder(view);
    }
}
