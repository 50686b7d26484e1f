/*
 * List item holding a banner carousel, four entry blocks, two totals texts and a scrolling
 * marquee. The constructor scales the view and exposes these child views as public fields. Each
 * bindType call builds a five-image list and configures the carousel, with Glide loading each
 * image, then starts it. It then builds a five-entry marquee adapter, sets it and starts the
 * marquee.
 */
package com.branetix.ar.main.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.jalvazo.customerview.infiniteviewpager.CarouseView;
import com.jalvazo.customerview.infiniteviewpager.ImageCycleViewListener;
import com.jalvazo.customerview.marqueelayout.MarqueeLayout;
import com.jalvazo.customerview.marqueelayout.MarqueeLayoutAdapter;
import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.main.home.bean.MarqueeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSliderHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public Context context;

    public CarouseView cv_banner;// 首页轮播图
    public RelativeLayout rl_seckill;
    public RelativeLayout rl_group_buying;
    public RelativeLayout rl_group_booking;
    public RelativeLayout rl_classify;
    public TextView tv_total_money;
    public TextView tv_total_user;
    public MarqueeLayout marqueeLayout;
    public HomeSliderHolder(Context context, View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
        this.context = context;
        cv_banner = itemView.findViewById(R.id.cv_banner);
        rl_seckill = itemView.findViewById(R.id.rl_seckill);
        rl_group_booking = itemView.findViewById(R.id.rl_group_booking);
        rl_group_buying = itemView.findViewById(R.id.rl_group_buying);
        rl_classify = itemView.findViewById(R.id.rl_classify);
        tv_total_money = itemView.findViewById(R.id.tv_total_money);
        tv_total_user = itemView.findViewById(R.id.tv_total_user);
        marqueeLayout = itemView.findViewById(R.id.MarqueeLayout);
    }

    public void bindType(int position) {
        String img = "http://pic16.nipic.com/20110921/7247268_215811562102_2.jpg";
        List<String>imgs = new ArrayList<String>();
        imgs.add(img);
        imgs.add(img);
        imgs.add(img);
        imgs.add(img);
        imgs.add(img);
        // Carousel timing and auto-play are set again on every bind, since a recycled holder goes
        // through the same path.
        cv_banner.setCarouseDelayTime(3000L);
        cv_banner.setCarouseCycleSpeed(300);
        cv_banner.setIsCarouseAutoPlay(true);

        cv_banner.setImageResources(imgs, new ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {

                // Glide shows the slider drawable while loading and also when loading fails, and
                // cross-fades the loaded image in.
                Glide.with(context).load(imageURL).error(R.drawable.home_holder_silder).crossFade().placeholder(R.drawable.home_holder_silder).into(imageView);
            }

            @Override
            public void onImageClick(int position, View imageView) {

            }
        });

        // Started only after the image list and display callback have been handed over.
        cv_banner.startImageCycle();


        // Five entries feed the marquee adapter. initView below reads each entry's img, text and
        // name fields.
        List<MarqueeBean> marqueeBeanList =  new ArrayList<MarqueeBean>();
        marqueeBeanList.add(new MarqueeBean("http://pica.nipic.com/2007-10-09/200710994020530_2.jpg","111111111111111111111","你好拽啊11"));
        marqueeBeanList.add(new MarqueeBean("http://pica.nipic.com/2007-10-09/200710994020530_2.jpg","22222222222222222222","你好拽啊22"));
        marqueeBeanList.add(new MarqueeBean("http://pica.nipic.com/2007-10-09/200710994020530_2.jpg","333333333333333","你好拽啊33"));
        marqueeBeanList.add(new MarqueeBean("http://pica.nipic.com/2007-10-09/200710994020530_2.jpg","4444444444444444444444444","你好拽啊44"));
        marqueeBeanList.add(new MarqueeBean("http://pica.nipic.com/2007-10-09/200710994020530_2.jpg","55555555555555555555555555","你好拽啊55"));



        // The anonymous adapter supplies the item layout id and fills each entry's views in
        // initView.
        MarqueeLayoutAdapter<MarqueeBean>  adapter = new MarqueeLayoutAdapter<MarqueeBean>(marqueeBeanList) {
            @Override
            public int getItemLayoutId() {
                return R.layout.home_item_marquee_layout;
            }

            @Override
            public void initView(View root, int position, MarqueeBean item) {
                ImageView img = root.findViewById(R.id.iv_item_marquee_layout_icon);
                TextView tv = root.findViewById(R.id.tv_item_marquee_layout_desc);
                TextView marquee_name = root.findViewById(R.id.tv_item_marquee_name);
                // The circle placeholder shows while the icon loads and stays if the load fails.
                Glide.with(context).load(item.img).error(R.drawable.place_circle_pic).crossFade().placeholder(R.drawable.place_circle_pic).into(img);

                tv.setText(item.text);
                marquee_name.setText(item.name);
            }
        };
        // The adapter is set before start so the marquee has entries to scroll when it begins.
        marqueeLayout.setAdapter(adapter);
        marqueeLayout.start();
    }
}
