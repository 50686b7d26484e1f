package com.branetix.ar.main.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvazo.customerview.autolayout.AutoLinearLayout;
import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;

public class HomeTitleHolder extends RecyclerView.ViewHolder {
    public android.view.View itemView;
    public Context context;
    AutoLinearLayout al_home_title_out;
    public RelativeLayout al_home_title;

    ImageView iv_group_booking_more;
    TextView tv_group_booking_more;

    public HomeTitleHolder(Context context, View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
        ButterKnife.bind(itemView);
        this.context = context;
        al_home_title_out = itemView.findViewById(R.id.al_home_title_out);
        al_home_title = itemView.findViewById(R.id.al_home_title);
        iv_group_booking_more = itemView.findViewById(R.id.iv_group_booking_more);
        tv_group_booking_more = itemView.findViewById(R.id.tv_group_booking_more);
    }


    /**
     * The title background depends on the adapter position: 2 is group booking, 6 is group buying,
     * 10 is classify. Other positions keep the layout's own background. Only position 10 hides the
     * more icon and text; every other bind shows them again, as the holder may come from 10.
     */
    public void bindType(int position) {
        iv_group_booking_more.setVisibility(View.VISIBLE);
        tv_group_booking_more.setVisibility(View.VISIBLE);
        if (position == 2) {
            al_home_title.setBackgroundResource(R.drawable.home_group_booking_title);
        } else if (position == 6) {
            al_home_title.setBackgroundResource(R.drawable.home_group_buying_title);
        } else if (position == 10) {
            al_home_title.setBackgroundResource(R.drawable.home_classly_title);
            iv_group_booking_more.setVisibility(View.GONE);
            tv_group_booking_more.setVisibility(View.GONE);

        }
    }

}
