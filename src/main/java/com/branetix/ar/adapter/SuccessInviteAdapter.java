/*
 * Binds each accepted invitation from the items list to a row. Glide loads the photo and
 * GlideCircleTransform crops it to a circle, while the name and time are copied as text. A missing
 * or failing photo falls back to the default head portrait.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.SuccessInviteBean;
import com.branetix.ar.holder.SuccessInviteHolder;
import com.branetix.ar.orther.view.GlideCircleTransform;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

/**
 * 成功邀请列表：头像、昵称、加入时间。
 */
public class SuccessInviteAdapter extends BaseRecyclerViewAdapter<SuccessInviteBean.Invite, SuccessInviteHolder> {

    public SuccessInviteAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(SuccessInviteHolder holder, int position) {
        SuccessInviteBean.Invite invite = items.get(position);
        // The placeholder appears at once, so a recycled row shows the default face rather than
        // the previous user's photo until the new one arrives.
        Glide.with(context)
                .load(invite.getPhoto())
                .placeholder(R.drawable.default_head_portrait)
                .error(R.drawable.default_head_portrait)
                .transform(new GlideCircleTransform(context))
                .into(holder.iv_item_invite_head);
        holder.tv_item_invite_name.setText(invite.getName());
        holder.tv_item_invite_time.setText(invite.getTime());
    }

    @Override
    public SuccessInviteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_ui_item_success_invite, parent, false);
        return new SuccessInviteHolder(view);
    }
}
