/*
 * Callback for a RecyclerView item long press, passing the pressed view and an int position.
 */
package com.branetix.ar.orther.view.adapter;

import android.view.View;

/**
 * RecyclerView的Item长按接口
 */
public interface OnItemLongClickListener {

    void onLongClick(View view, int position);

}
