package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * Holds the views of one image-and-text row, found by id in initView: an ImageView used as a
 * checkbox, a picture and a text label. Binding code uses the public fields directly.
 */
public class ImageAndTextHolder extends BaseRecyclerViewHolder {
    public ImageView cb_image_and_text_checkbox;
    public ImageView iv_image_and_text_img;
    /**
     * Despite the iv_ prefix this is a TextView, so the layout view at this id must be a TextView
     * too.
     */
    public TextView iv_image_and_text_text;

    public ImageAndTextHolder(View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        cb_image_and_text_checkbox = itemView.findViewById(R.id.cb_image_and_text_checkbox);
        iv_image_and_text_img = itemView.findViewById(R.id.iv_image_and_text_img);
        iv_image_and_text_text = itemView.findViewById(R.id.iv_image_and_text_text);
    }
}
