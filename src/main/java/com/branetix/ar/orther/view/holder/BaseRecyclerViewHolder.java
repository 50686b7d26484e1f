/*
 * Base holder that runs AutoUtils.autoSize on each item view, keeps the view in a public field and
 * then lets the subclass find its child views in initView.
 */
package com.branetix.ar.orther.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;

/**
 * 自定义ViewHolder基类
 */

public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public View itemView;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);

        AutoUtils.autoSize(itemView);
        this.itemView = itemView;
        // initView runs before the subclass constructor body and its field initializers, so a
        // subclass field that has an initializer is reset after initView assigns it.
        initView();
    }

    protected abstract void initView();
}
