/*
 * Callback for a RecyclerView item tap, passing the tapped view and an int position.
 */
package com.branetix.ar.orther.view.adapter;

import android.view.View;

/**
 * RecyclerView的Item点击事件接口
 */
public interface OnItemClickListener {

    void onClick(View view, int position);
}
