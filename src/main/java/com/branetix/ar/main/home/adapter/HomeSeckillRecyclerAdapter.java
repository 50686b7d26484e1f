/*
 * Supplies a fixed three-row list of seckill items, all of a single view type. Each row inflates
 * home_seckill_item into a HomeSeckillItemHolder. Binding only logs the position, so each row
 * shows whatever its holder's constructor and layout set up.
 */
package com.branetix.ar.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branetix.ar.R;
import com.branetix.ar.main.home.holder.HomeSeckillItemHolder;
import com.orhanobut.logger.Logger;

public class HomeSeckillRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    public HomeSeckillRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSeckillItemHolder(context, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_seckill_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.i("position=============" + position);
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, at positions 0 to 2.
        return 3;
    }
}
