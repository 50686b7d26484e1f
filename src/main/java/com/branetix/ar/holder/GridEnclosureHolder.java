package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * Holds one grid item's views, found by id from itemView in initView: an ImageView used as a
 * checkbox, a picture and a text label. Binding code reads the public fields directly.
 */
public class GridEnclosureHolder extends BaseRecyclerViewHolder {
    /**
     * The checkbox is an ImageView, not a CheckBox, so its checked look comes from whatever image
     * is set on it.
     */
    public ImageView cb_grid_enclosure_checkbox;
    public ImageView iv_grid_enclosure_img;
    public TextView iv_grid_enclosure_text;

    /**
     * CarouseButton comes from the customerview library.
     */
    public CarouseButton iv_image_and_text_preview;

    public GridEnclosureHolder(View itemView) {
        super(itemView);
        // Runs once per holder. Recycled holders keep this sizing.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        cb_grid_enclosure_checkbox = itemView.findViewById(R.id.cb_grid_enclosure_checkbox);
        iv_grid_enclosure_img = itemView.findViewById(R.id.iv_grid_enclosure_img);
        // This is a TextView despite the iv_ prefix. A type that doesn't match the layout throws
        // ClassCastException.
        iv_grid_enclosure_text = itemView.findViewById(R.id.iv_grid_enclosure_text);
    }
}
