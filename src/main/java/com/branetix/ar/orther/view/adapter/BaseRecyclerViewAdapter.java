/*
 * A generic RecyclerView adapter base that owns the item list and handles whole-row clicks.
 * onBindViewHolder attaches the row click handler, then passes binding to the subclass. The list
 * methods change items and then call notifyDataSetChanged, so every visible row is rebound.
 */
package com.branetix.ar.orther.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据列表，子类只需创建 ViewHolder 并在 bindDataToItemView 里填数据。
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * Subclasses read it directly in bindDataToItemView. Changes made outside the methods below
     * need their own notify call.
     */
    protected List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    protected abstract void bindDataToItemView(VH holder, int position);

    /**
     * 整行点击先交给 OnItemClickListener；子类在 bindDataToItemView 里给整行另设点击时以子类为准。
     */
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The listener is checked at bind time, so rows bound while none is set get no row click
        // from here.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so clicks stay correct after items move.
                    // NO_POSITION means a row that is being removed, and it is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onClick(v, pos);
                    }
                }
            });
        }
        bindDataToItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null clears the list. The adapter keeps its own list, so the caller's list is not held.
     */
    public void replaceAll(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the data unchanged but still triggers a full rebind.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes to it show on screen only after a
     * notify call.
     */
    public List<T> getAll() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
