/*
 * Rows of enclosures with a title, a cover image and a checkbox, with at most one row checked
 * through cheBoxPosition. A row tap passes the row's weburl to the OnPreviewClickListener if one
 * is set. A checkbox tap toggles the selection and refreshes the whole list so only one box shows
 * as selected. When fenmianimg holds several comma-separated URLs, only the first one is loaded.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.holder.ImageAndTextHolder;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

public class ImageAndTextAdapter extends BaseRecyclerViewAdapter<EnclosureResultBean, ImageAndTextHolder> {

    /**
     * -1 means no row is checked; setPosition and getPosition let callers preset or read it.
     */
    private int cheBoxPosition = -1;
    private OnPreviewClickListener onPreviewClickListener;

    public ImageAndTextAdapter(Context context) {
        super(context);
    }

    public void setOnPreviewClickListener(OnPreviewClickListener onPreviewClickListener) {
        this.onPreviewClickListener = onPreviewClickListener;
    }

    public void setPosition(int position) {
        this.cheBoxPosition = position;
    }

    public int getPosition() {
        return cheBoxPosition;
    }

    @Override
    protected void bindDataToItemView(ImageAndTextHolder holder, final int position) {
        final EnclosureResultBean resultBean = items.get(position);
        holder.iv_image_and_text_text.setText(resultBean.title);
        //有时候封面图是多张用逗号隔开的
        if(!TextUtils.isEmpty(resultBean.fenmianimg) && resultBean.fenmianimg.contains(",")){
            // For example, "a.jpg,b.jpg" splits into two parts and only a.jpg is loaded. A value
            // that is null, empty or has no comma goes to the other branch and is loaded as it is.
            String[] fenmianimgs = resultBean.fenmianimg.split(",");
            //对图片进行处理
            Glide.with(context)
                    .load(fenmianimgs[0])
                    .crossFade()
                    .placeholder(R.drawable.default_loading_img_min)
                    .into(holder.iv_image_and_text_img);
        }else{
            //加载图片
            Glide.with(context)
                    .load(resultBean.fenmianimg)
                    .crossFade()
                    .placeholder(R.drawable.default_loading_img_min)
                    .into(holder.iv_image_and_text_img);
        }
        //用于是否显示checkbox
        if (cheBoxPosition == position) {
            holder.cb_image_and_text_checkbox.setBackgroundResource(R.drawable.checkbox_selected_red_color);
        } else {
            holder.cb_image_and_text_checkbox.setBackgroundResource(R.drawable.checkbox_normal_grey_color);
        }
        // The tap does nothing when no preview listener is set. The captured bean's weburl is
        // passed on unchanged, even if it is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPreviewClickListener != null) {
                    //预览网页链接
                    onPreviewClickListener.OnClickListener(resultBean.weburl);
                }
            }
        });

        holder.cb_image_and_text_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. It stays current because every
                // toggle is followed by a full refresh that rebinds all rows. For example, with
                // row 1 checked, tapping row 1 sets -1 and tapping row 4 sets 4.
                if (cheBoxPosition != position) {
                    setPosition(position);
                } else {
                    setPosition(-1);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ImageAndTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_and_text_layout, parent, false);
        return new ImageAndTextHolder(view);
    }

    /**
     * Receives the weburl of the tapped row.
     */
    public interface OnPreviewClickListener {
        void OnClickListener(String url);
    }

}
