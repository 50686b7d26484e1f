/*
 * Grid of enclosures with a cover image, a title and a checkbox, keeping at most one checked row
 * in cheBoxPosition. The checkbox's view id is set to its row position, so the click handler can
 * tell which row was tapped, toggle the selection and refresh all rows. getPosition returns the
 * chosen row.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.holder.GridEnclosureHolder;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

public class GridEnclosureAdapter extends BaseRecyclerViewAdapter<EnclosureResultBean,
        GridEnclosureHolder> {

    /**
     * -1 means nothing is checked; any other value is an index into items.
     */
    private int cheBoxPosition = -1;

    public GridEnclosureAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the value; visible rows change after the next rebind.
     */
    public void setPosition(int position){
        this.cheBoxPosition = position;
    }

    public int getPosition(){
        return cheBoxPosition;
    }

    @Override
    protected void bindDataToItemView(GridEnclosureHolder holder, int position) {
        final EnclosureResultBean resultBean = items.get(position);
        holder.iv_grid_enclosure_text.setText(resultBean.title);
        //加载图片
        Glide.with(context)
                .load(resultBean.fenmianimg)
                .crossFade()
                .placeholder(R.drawable.default_loading_img_min)
                .into(holder.iv_grid_enclosure_img);
        //用于是否显示checkbox
        if (cheBoxPosition == position) {
            holder.cb_grid_enclosure_checkbox.setBackgroundResource(R.drawable.checkbox_checked);
        } else {
            holder.cb_grid_enclosure_checkbox.setBackgroundResource(R.drawable.checkbox_normal);
        }
        // Uses the view id as the row index. It is reset on every bind, so for recycled holders
        // v.getId() always matches the row currently shown.
        holder.cb_grid_enclosure_checkbox.setId(position);
        holder.cb_grid_enclosure_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the checked box clears the selection, and tapping another box moves it
                // there. For example, with 3 checked, tapping 3 gives -1 and tapping 7 gives 7;
                // notifyDataSetChanged then redraws both rows.
                if (cheBoxPosition == v.getId()) {
                    cheBoxPosition = -1;
                } else {
                    cheBoxPosition = v.getId();
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public GridEnclosureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_enclosure_layout, parent, false);
        return new GridEnclosureHolder(view);
    }

}
