/*
 * Shows one flash-sale time slot. It reads a TimeBean from its arguments, sets a status label and
 * a starting countdown in seconds from the bean's status, and fills a horizontal gallery and a
 * vertical list with empty items. A single-thread scheduler decrements TotalCount once a second
 * and posts a message to a Handler, which splits the count into hour, minute and second text.
 * TotalCount is shared between the scheduler thread and the Handler, and the TextViews must be
 * looked up before the first tick arrives.
 */
package com.branetix.ar.main.home.spike;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;
import com.branetix.ar.main.home.spike.bean.ShowBean;
import com.branetix.ar.main.home.spike.bean.SnappedBean;
import com.branetix.ar.main.home.spike.bean.TimeBean;
import com.branetix.ar.main.home.spike.product.ProductDetailActivity;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PageFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the TimeBean and initFragemntView reads it back.
     */
    public static final String BUNDLE_DATA = "bean";
    @BindView(R.id.horizontal_recycler_view)
    RecyclerView topRecycler;
    private List<ShowBean> showList;
    @BindView(R.id.spike_recycler_view)
    RecyclerView snappedRecycler;   //客户端显示Recycler
    private List<SnappedBean> snappedList;

    private TextView TimerH;
    private TextView TimerM;
    private TextView TimerS;
    private TextView statusTv;

    /**
     * Remaining seconds. setData replaces 360 for status 0, 1 or 2; any other status keeps 360.
     */
    private int TotalCount = 360;

    private TimeBean bean;
    private ScheduledExecutorService scheduledExecutorService;

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_spike_page);
        // Arguments come from newInstance; without them bean stays null, and setData needs it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            bean = (TimeBean) arguments.getSerializable(BUNDLE_DATA);
        }

        // InitView must run before setData because setData writes statusTv, which InitView looks
        // up; InitView also starts the one-second schedule.
        InitView();
        setData();

        initTopRecycler();
        initSnappedRecycler();
    }

    private void initTopRecycler() {
        showList = new ArrayList<>();
        showList.add(new ShowBean());
        showList.add(new ShowBean());
        showList.add(new ShowBean());
        showList.add(new ShowBean());
        showList.add(new ShowBean());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecycler.setLayoutManager(linearLayoutManager);
        // The empty onBindViewHolder override binds nothing, so each of the five rows shows the
        // item layout as inflated.
        CommonAdapter adapter = new CommonAdapter(getContext(), R.layout.spike_gallery_image_item, showList) {
            @Override
            public void convert(ViewHolder holder, Object o) {
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
        topRecycler.setAdapter(adapter);
    }

    private void initSnappedRecycler() {
        snappedList = new ArrayList<>();
        snappedList.add(new SnappedBean());
        snappedList.add(new SnappedBean());
        snappedList.add(new SnappedBean());
        snappedList.add(new SnappedBean());
        snappedList.add(new SnappedBean());
        snappedList.add(new SnappedBean());
        snappedList.add(new SnappedBean());
        snappedList.add(new SnappedBean());
        snappedList.add(new SnappedBean());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        snappedRecycler.setLayoutManager(linearLayoutManager);
        CommonAdapter commonAdapter = new CommonAdapter(getContext(), R.layout.spike_recycler_item, snappedList) {
            @Override
            public void convert(ViewHolder holder, Object o) {

            }

            // Every row gets the same handler: the buy button opens ProductDetailActivity with no
            // extras, whatever the position.
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                viewHolder.setOnClickListener(R.id.buy_immediately_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PageFragment.this.getContext(), ProductDetailActivity.class);
                        PageFragment.this.startActivity(intent);
                    }
                });
            }
        };
        snappedRecycler.setAdapter(commonAdapter);
    }

    private void setData() {
        String statusText = "";
        // Status picks the label and the start count: 0 and 2 count down to the start, 1 to the
        // end. For example, status 1 gives 1189 seconds.
        switch (this.bean.getStatus()) {
            case 0:
                statusText = "距开始";
                TotalCount = 2490;
                break;
            case 1:
                statusText = "距结束";
                TotalCount = 1189;
                break;
            case 2:
                statusText = "距开始";
                TotalCount = 3311;
                break;
        }
        statusTv.setText(statusText);
    }

    private void InitView() {
        TimerH = ViewFind.find(baseView, R.id.time_hour_text);
        TimerM = ViewFind.find(baseView, R.id.time_minute_text);
        TimerS = ViewFind.find(baseView, R.id.time_second_text);
        statusTv = ViewFind.find(baseView, R.id.staus_text);
        // One background thread runs task every second after a one-second delay. The count drops
        // before each display, so the first value shown is one below the start.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(task, 1, 1, TimeUnit.SECONDS);//每1秒执行一次

    }

    /**
     * Created with the Looper of the thread that builds the fragment, so the text updates run
     * there rather than on the scheduler thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int seconds, minutes, hours;
                    // Worked example: TotalCount 1189 gives 1189 % 60 = 49 seconds, (1189 / 60) %
                    // 60 = 19 minutes and 1189 / 3600 = 0 hours, shown as 00: 19: 49.
                    seconds = TotalCount % 60;
                    minutes = (TotalCount / 60) % 60;
                    hours = TotalCount / 3600;
                    // Each part is padded to two digits, so 5 shows as 05; hours of 100 or more
                    // show every digit.
                    if (seconds < 10) {
                        TimerS.setText("0" + seconds);
                    } else {
                        TimerS.setText("" + seconds);
                    }
                    if (minutes < 10) {
                        TimerM.setText("0" + minutes + ":");
                    } else {
                        TimerM.setText("" + minutes + ":");
                    }
                    if (hours < 10) {
                        TimerH.setText("0" + hours + ":");
                    } else {
                        TimerH.setText("" + hours + ":");
                    }
                    // At zero the display reads 00:00:00, then the task is cancelled and shutdown
                    // ends further periodic runs.
                    if (TotalCount <= 0) {
                        task.cancel(); //关闭线程
                        scheduledExecutorService.shutdown();
                    }
                    break;
            }
        }
    };
    /**
     * Used as a Runnable by the scheduler. Each run decrements TotalCount on the background thread
     * and sends what = 1 so the Handler redraws.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            TotalCount--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);

        }

    };

    /**
     * Packs the TimeBean into the arguments bundle under BUNDLE_DATA; initFragemntView reads it
     * back from there.
     */
    public static PageFragment newInstance(TimeBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_DATA, bean);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the per-second task when the fragment is destroyed. Calling shutdown again after
        // the countdown has ended has no further effect.
        scheduledExecutorService.shutdown();
    }
}
