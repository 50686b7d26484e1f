/*
 * Shows activities with a title, a Glide-loaded product image and a checkbox, and keeps at most
 * one row selected in currentPosition. Tapping a checkbox moves the selection to that row or
 * clears it, then redraws all rows so the previously checked box switches back to unchecked.
 * Callers read the choice with getPosition or preset it with setPosition.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.ActivityListBean;
import com.branetix.ar.holder.ActivityListHolder;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

public class ActivityListAdapter extends BaseRecyclerViewAdapter<ActivityListBean, ActivityListHolder> {

    // 当前选中的Item的position
    private int currentPosition = -1;

    public ActivityListAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the index. Rows show the new value after their next bind, so a caller that
     * changes it while the list is visible must trigger a refresh itself.
     */
    public void setPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }

    public int getPosition(){
        return currentPosition;
    }

    @Override
    protected void bindDataToItemView(final ActivityListHolder holder, final int position) {
        final ActivityListBean resultBean = items.get(position);
        holder.tv_activity_list_text.setText(resultBean.title);
        //加载图片
        Glide.with(context)
                .load(resultBean.productimg)
                .crossFade()
                .placeholder(R.drawable.app_icon)
                .into(holder.iv_activity_list_img);
        // 一开始没有选中的
        if (currentPosition == position) {
            holder.iv_activity_list_checkbox.setBackgroundResource(R.drawable.add_activity_selected);

        } else {
            holder.iv_activity_list_checkbox.setBackgroundResource(R.drawable.add_activity_unchecked);
        }

        holder.iv_activity_list_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the checked row clears the selection, and tapping any other row moves it
                // there. For example, with row 2 selected, tapping row 5 gives 5, and tapping row
                // 5 again gives -1.
                if (currentPosition == position)
                    currentPosition = -1;
                else
                    currentPosition = position;
                setPosition(currentPosition);
                // A full refresh is needed because the previously selected row must also be
                // rebound to get the unchecked drawable. The refresh also rebinds every listener
                // with its current position.
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public ActivityListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_list_layout, parent, false);
        return new ActivityListHolder(view);
    }

}
