/*
 * Shows a paged, pull-to-refresh list of the member's own baike entries, with edit, delete, detail
 * and create actions. setListener registers on the event bus and wires the refresh callbacks and
 * the adapter's click handlers. initData then creates a presenter with this activity as its view
 * and requests page pageindex. The loading state set before each request decides how
 * updateBaiKeListView merges results: 111 for the first load, 333 for pull-down, 222 for
 * load-more, and 0 once a load-more has finished. isUpdate decides whether loaded details open the
 * editor or the detail screen. A "Refresh" event reloads page 1, and the registration ends in
 * onDestroy.
 */
package com.branetix.ar.activity;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;
import com.branetix.ar.adapter.MyBaikeAdapter;
import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.bean.MyBaiKeBean;
import com.branetix.ar.bean.MyBaiKeDetailsBean;
import com.branetix.ar.event.EventType;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.view.adapter.OnItemClickListener;
import com.branetix.ar.orther.widgets.dialog.CustomDialog;
import com.branetix.ar.presenter.ArBaiKePresenterCompl;
import com.branetix.ar.view.ArBaiKeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <pre>
 * desc   :  我的百科列表
 * </pre>
 */

public class MyBaiKeActivity extends BaseActivity implements ArBaiKeView{

    @BindView(R.id.bla_my_baike_list)
    XRefreshView bla_my_baike_list;
    @BindView(R.id.rv_my_baike_list)
    RecyclerView rv_my_baike_list;
    @BindView(R.id.ll_my_baike_list_no_info)
    LinearLayout ll_my_baike_list_no_info;

    private MyBaikeAdapter adapter;
    private ArBaiKePresenterCompl arBaiKePresenterCompl;

    /**
     * A 1-based page counter. It goes up before each load-more and back down when that page fails
     * or comes back empty.
     */
    private int pageindex = 1;

    /**
     * Set by the last edit or item click. updateBaiKDetailsView reads it to pick the screen to
     * open.
     */
    private boolean isUpdate = true;

    @Override
    protected void initView() {
        setViewLayout(R.string.my_baike_title,R.layout.activity_my_baike);

        // setListener must run before initData, because the adapter and the refresh listener have
        // to exist before the results arrive.
        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {
        // The right button leads to rightButtonClick below, which opens the create screen.
        showRightButton(R.string.create_baike_button);
    }

    private void setListener() {

        // Registers for onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);

        //加载更多
        bla_my_baike_list.setPinnedTime(1000);//下拉刷新停在顶部的时间
        bla_my_baike_list.setAutoLoadMore(true);//设置是否自动加载更多
        bla_my_baike_list.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts at page 1. State 333 replaces the list but never shows the
                // empty layout.
                pageindex = 1;
                initData(333);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number is raised before the request. For example, on page 3 a load-more
                // asks for page 4; if it fails or is empty, the counter drops back to 3.
                pageindex++;
                initData(222);
            }
        });


        adapter = new MyBaikeAdapter(MyBaiKeActivity.this);
        rv_my_baike_list.setLayoutManager(new LinearLayoutManager(MyBaiKeActivity.this));
        rv_my_baike_list.setAdapter(adapter);

        adapter.setOnEditClickListener(new MyBaikeAdapter.OnEditClickListener() {
            @Override
            public void deleteBaike(final ArBaiKeDetailsBean arBaiKeDetailsBean) {
                CustomDialog.Builder builder = new CustomDialog.Builder(MyBaiKeActivity.this.getActivity());
                builder.setMessage("删除后将不能恢复，确定要删除吗?");
                builder.setTitle("");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // Deletion is sent only after the user confirms. Its response
                                // arrives in updateView.
                                if (arBaiKePresenterCompl!=null) {
                                    if (arBaiKeDetailsBean!=null) {
                                        arBaiKePresenterCompl.delBaike(arBaiKeDetailsBean.id);
                                    }
                                }
                            }
                        });

                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }

            @Override
            public void updateBaike(ArBaiKeDetailsBean arBaiKeDetailsBean) {
                if (arBaiKePresenterCompl!=null) {
                    if (arBaiKeDetailsBean!=null) {
                        // true means the loaded details open in the create/edit screen instead of
                        // the detail screen.
                        isUpdate = true;
                        arBaiKePresenterCompl.myBaikeInfo(arBaiKeDetailsBean.id);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes the adapter's current list, so it must match what is shown.
                ArBaiKeDetailsBean arBaiKeDetailsBean = adapter.getAll().get(position);
                if (arBaiKePresenterCompl!=null) {
                    if (arBaiKeDetailsBean!=null) {
                        isUpdate = false;
                        arBaiKePresenterCompl.myBaikeInfo(arBaiKeDetailsBean.id);
                    }
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData(int loadingState) {
        // The state is set before the request so the callbacks can see which kind of load this is.
        // Each call also replaces the presenter with a new one.
        setLoadingState(loadingState);
        arBaiKePresenterCompl = new ArBaiKePresenterCompl(this,this);

        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid","");
        arBaiKePresenterCompl.myBaikeList(pageindex,memloginid);
    }


    @Override
    protected void rightButtonClick() {//创建百科
        // Passes null instead of an entry, whereas updateBaiKDetailsView passes loaded details to
        // the same screen.
        ActivityUtil.startCreateArBaiKeActivity(this,null);
    }

    @Override
    public void startLoadingView() {
        // Only a first load shows the progress dialog and hides the empty layout. Pull-down and
        // load-more show no dialog.
        if (111 == getLoadingState()) {
            ll_my_baike_list_no_info.setVisibility(View.GONE);
            showProgressDlg();
        }
    }

    @Override
    public void hideLoadingView() {
        // Stops the dialog and both refresh animations, whichever one was running.
        stopProgressDlg();
        bla_my_baike_list.stopRefresh();
        bla_my_baike_list.stopLoadMore(true);
    }

    @Override
    public void showError(String errMsg) {
        // Delete and details fail here as well: only a failed load-more takes its page number
        // back, so the next load-more asks for that page again.
        if (222 == getLoadingState()) {
            pageindex--;
            setLoadingState(0);
        }
    }

    @Override
    public void updateView(BaseEntity value) {
        if (value!=null) {
            if (value.getRetCode().equals("0000")) {

                AbToastUtil.showToast(ARApplication.getArApplication(),"成功删除百科");

                pageindex = 1;
                initData(111);
            }
        }
    }

    @Override
    public void updateBaiKeListView(MyBaiKeBean value) {//我的百科列表
        // The list is made visible first. A first load with no results hides it again below.
        bla_my_baike_list.setVisibility(View.VISIBLE);

        if (111 == getLoadingState()) {
            // Only a first load with no results swaps the list for the no-info layout.
            if (value!=null && value.result!=null && !value.result.isEmpty()) {
                adapter.replaceAll(value.result);
            }else {
                bla_my_baike_list.setVisibility(View.GONE);
                ll_my_baike_list_no_info.setVisibility(View.VISIBLE);
            }
        }else if (333 == getLoadingState()) {
            // On pull-down, an empty result keeps the current items instead of clearing them.
            if (value!=null && value.result!=null && !value.result.isEmpty()) {
                adapter.replaceAll(value.result);
            }
        } else {
            // Any other state appends the results. An empty page shows a "no data" notice instead
            // and takes its page number back. The load-more is then over, so a later failed delete
            // or details request leaves the page number alone.
            setLoadingState(0);
            if (value!=null && value.result!=null && !value.result.isEmpty()) {
                adapter.addAll(value.result);
            }else {
                pageindex--;
                ConstUtil.showNotifyText(ARApplication.getArApplication(), "没有数据");
            }
        }
    }

    @Override
    public void updateBaiKeClassifView(ArBaiKeClassifBean value) {

    }

    @Override
    public void updateBaiKDetailsView(MyBaiKeDetailsBean value) {
        // The loaded entry is passed to whichever screen the last click chose through isUpdate.
        if (value.result!=null) {
            if (isUpdate) {
                ActivityUtil.startCreateArBaiKeActivity(getActivity(),value.result);
            }else {
                ActivityUtil.startArBaiKeDetailsActivity(getActivity(),value.result);
            }
        }
    }

    /**
     *  接收事件总线
     */
    @Subscribe
    public void onEventMainThread(EventType eventType) {
        // Only the "Refresh" event type reacts; it reloads page 1 with the first-load state.
        if (eventType != null && TextUtils.equals("Refresh",eventType.getEventType())) {
            pageindex = 1;
            initData(111);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener, so the bus no longer delivers events to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
