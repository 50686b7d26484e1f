/*
 * Wraps one inflated row and caches its child views by id, so a recycled row looks each child up
 * only once. The setters fetch views through getView and return the holder, so calls can be
 * chained.
 */
package com.branetix.ar.orther.view.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.branetix.ar.orther.view.GlideCircleTransform;

/**
 * 通用 ViewHolder：按 id 缓存子 View，并提供常用的赋值方法。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the child found for it, and is filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it, since RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A cache miss, including an id that was not found earlier, falls back to findViewById.
        // The cast to V is unchecked, so asking for the wrong type fails at the caller's
        // assignment.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * 用 Glide 加载网络图片，placeholder 同时作加载失败时的图；circle 为 true 时裁成圆形
     */
    public ViewHolder setImageUrl(int viewId, int placeholder, String url, boolean circle) {
        ImageView imageView = getView(viewId);
        // The request uses the holder's context. The circle transform is added only when asked,
        // and it must be added before into starts the load.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url)
                .placeholder(placeholder).error(placeholder).crossFade();
        if (circle) {
            request = request.transform(new GlideCircleTransform(context));
        }
        request.into(imageView);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
