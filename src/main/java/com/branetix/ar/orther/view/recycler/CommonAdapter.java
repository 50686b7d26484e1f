/*
 * Adapts a list to a RecyclerView with a single row layout. Every row is inflated from mLayoutId
 * through ViewHolder.createViewHolder. Binding goes from the framework's onBindViewHolder to the
 * typed overload, and then to the subclass's convert with the item at that position.
 */
package com.branetix.ar.orther.view.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的通用适配器：每行用 layoutId 布局，子类在 convert 里填数据，也可以直接覆盖 onBindViewHolder。
 * <p>
 * 继承 Adapter&lt;RecyclerView.ViewHolder&gt;：带类型的子类（new CommonAdapter&lt;X&gt;(..)）也能覆盖
 * onBindViewHolder(RecyclerView.ViewHolder, int)；另有 onBindViewHolder(ViewHolder, int) 供按本类 ViewHolder 覆盖。
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    /**
     * Holds the caller's list itself rather than a copy. After changing that list, call a notify
     * method so the rows refresh.
     */
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row shares one layout.
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as onCreateViewHolder is not overridden to return a different
        // holder type.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }
}
