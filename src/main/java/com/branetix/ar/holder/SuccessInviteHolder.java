/*
 * Holds one successful-invite row: a head image plus name and time labels. initView looks them up
 * by id for the binding code.
 */
package com.branetix.ar.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * 成功邀请列表
 */
public class SuccessInviteHolder extends BaseRecyclerViewHolder {
    public ImageView iv_item_invite_head;
    public TextView tv_item_invite_name;
    /**
     * The time is shown as text, so any formatting has to happen before it is set here.
     */
    public TextView tv_item_invite_time;

    public SuccessInviteHolder(View itemView) {
        super(itemView);
        // Runs once per holder instance.
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        // An id missing from the layout leaves its field null.
        iv_item_invite_head = itemView.findViewById(R.id.iv_item_invite_head);
        tv_item_invite_name = itemView.findViewById(R.id.tv_item_invite_name);
        tv_item_invite_time = itemView.findViewById(R.id.tv_item_invite_time);
    }
}
