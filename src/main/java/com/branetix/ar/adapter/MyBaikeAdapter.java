/*
 * Shows the user's own AR baike entries from the base adapter's items, with image, title, optional
 * address and creation time in each row. The entry's status string decides which state badges,
 * review text and delete or update buttons are visible. Clicks on delete and update are passed,
 * together with the row's bean, to OnEditClickListener.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.holder.MyBaikeHolder;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

/**
 * 我的Ar百科
 */

public class MyBaikeAdapter extends BaseRecyclerViewAdapter<ArBaiKeDetailsBean, MyBaikeHolder> {

    /**
     * May stay null; the delete and update clicks then do nothing.
     */
    private OnEditClickListener onEditClickListener;

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public MyBaikeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyBaikeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_baike_layout, parent, false);
        return new MyBaikeHolder(inflate);
    }

    @Override
    protected void bindDataToItemView(MyBaikeHolder holder, int position) {
        final ArBaiKeDetailsBean arBaiKeDetailsBean = items.get(position);
        Glide.with(context)
                .load(arBaiKeDetailsBean.bk_imgurl)
                .crossFade()
                .placeholder(R.drawable.default_loading_img_min)
                .into(holder.iv_item_my_baike_img);
        holder.tv_item_my_baike_name.setText(arBaiKeDetailsBean.bk_title);
        // A null or empty address hides the view with INVISIBLE, so the row keeps its layout
        // space.
        if (!TextUtils.isEmpty(arBaiKeDetailsBean.address)) {
            holder.tv_item_my_baike_address.setText(arBaiKeDetailsBean.address);
            holder.tv_item_my_baike_address.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_my_baike_address.setVisibility(View.INVISIBLE);
        }
        // Each branch sets the visibility of all five views so a recycled holder never keeps the
        // previous row's state. Status "0" shows only the review text "待审核" and removes both
        // buttons. "1" shows both state badges, "2" shows only fujinzhuisu and "3" shows only
        // arbaike. Any other value, null included, shows "审核不通过".
        if (TextUtils.equals("0", arBaiKeDetailsBean.status)) {
            holder.tv_item_my_baike_fujinzhuisu_state.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_arbaike_state.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_arbaike_examine_status.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_arbaike_examine_status.setText("待审核");
            holder.tv_item_my_baike_delete.setVisibility(View.GONE);
            holder.tv_item_my_baike_update.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", arBaiKeDetailsBean.status)) {
            holder.tv_item_my_baike_fujinzhuisu_state.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_arbaike_state.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_arbaike_examine_status.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_delete.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_update.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", arBaiKeDetailsBean.status)) {
            holder.tv_item_my_baike_fujinzhuisu_state.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_arbaike_state.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_arbaike_examine_status.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_delete.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_update.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", arBaiKeDetailsBean.status)) {
            holder.tv_item_my_baike_fujinzhuisu_state.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_arbaike_state.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_arbaike_examine_status.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_delete.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_update.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_my_baike_arbaike_examine_status.setText("审核不通过");
            holder.tv_item_my_baike_fujinzhuisu_state.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_arbaike_state.setVisibility(View.INVISIBLE);
            holder.tv_item_my_baike_arbaike_examine_status.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_delete.setVisibility(View.VISIBLE);
            holder.tv_item_my_baike_update.setVisibility(View.VISIBLE);
        }
        // createtime is shown exactly as stored, with no formatting.
        holder.tv_item_my_baike_create_date.setText(arBaiKeDetailsBean.createtime);
        // The listeners are replaced on every bind and capture the current bean, so a recycled
        // view reports the entry it now shows.
        holder.tv_item_my_baike_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onEditClickListener) {
                    onEditClickListener.deleteBaike(arBaiKeDetailsBean);
                }
            }
        });
        holder.tv_item_my_baike_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onEditClickListener) {
                    onEditClickListener.updateBaike(arBaiKeDetailsBean);
                }
            }
        });
    }

    /**
     * Both callbacks receive the whole bean; the adapter itself never removes or changes items.
     */
    public interface OnEditClickListener {
        void deleteBaike(ArBaiKeDetailsBean arBaiKeDetailsBean);

        void updateBaike(ArBaiKeDetailsBean arBaiKeDetailsBean);
    }
}
