/*
 * Shows a three-column grid of models that are loaded page by page, with pull-to-refresh and
 * manual load-more. initView binds the views, builds the adapter and listeners, then starts the
 * first load. Each load records a state (111 first load, 222 more, 333 refresh) before the
 * request. The shared callback reads that state to decide whether to replace or append the items,
 * and whether to roll back pageindex. The right title button posts the selected
 * EnclosureResultBean on EventBus and closes the screen.
 */
package com.branetix.ar.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;
import com.branetix.ar.adapter.GridEnclosureAdapter;
import com.branetix.ar.api.ArTypeLoader;
import com.branetix.ar.bean.EnclosureBean;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.ConstUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModelActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.xrv_model)
    XRefreshView xrv_model;

    @BindView(R.id.rv_model)
    RecyclerView rv_model;

    private GridEnclosureAdapter gridEnclosureAdapter;

    /**
     * Each request asks for 10 items, and pageindex counts pages starting from 1.
     */
    private  int pagesize = 10;
    private  int pageindex = 1;

    @Override
    protected void initView() {
        setViewLayout(R.string.moxing,R.layout.activity_model_layout);
        // Binding comes after setViewLayout, which is given the layout that holds the bound views.
        ButterKnife.bind(this);

        initTitle();
        setListener();

        // The first load must come after setListener, because the response callback uses
        // gridEnclosureAdapter.
        initData(111);


    }



    private void initTitle(){
        showRightButton(R.string.sure_text);
    }



    private  void initData(int loadingState){
        // 111: 首次加载
        // 222: 加载更多
        // 333: 刷新
        setLoadingState(loadingState);


        // Requests action "mod", type "all" and an empty shop login id. pageindex is 1-based.
        huodongActivity("mod","all",pagesize,pageindex,"");

    }

    private void setListener(){

        xrv_model.setPinnedTime(1000);
        // With automatic load-more off, the next page is requested only by the user's gesture.
        xrv_model.setAutoLoadMore(false);

        xrv_model.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){

            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always goes back to page 1, and state 333 makes the response replace
                // the grid.
                pageindex = 1;
                initData(333);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number goes up before the request, and it is taken back if that page
                // comes back empty or fails.
                pageindex ++;
                initData(222);

            }
        });

        gridEnclosureAdapter = new GridEnclosureAdapter(this);

        rv_model.setLayoutManager(new GridLayoutManager(this,3));
        rv_model.setAdapter(gridEnclosureAdapter);

    }

    private   void huodongActivity(String action ,String type ,int pagesize,int pageindex, String shopmemloginid ){
        showProgressDlg();
        Map<String ,String> stringMap = NetParams.getInstance().huodongActivity(action, type, pagesize, pageindex, shopmemloginid);

        ArTypeLoader.huodongActivity(stringMap, new BaseObserver<EnclosureBean>() {
            @Override
            public void onSuccess(EnclosureBean value) {
                stopProgressDlg();
                xrv_model.stopRefresh();
                // Both indicators are stopped whichever gesture started the request.
                xrv_model.stopLoadMore(true);

                if (value != null && value.result != null && !value.result.isEmpty()) {

                    // For example, the first load of page 1 shows 10 items, loading page 2 appends
                    // to make 20, and a refresh replaces the grid with page 1 again.
                    if (getLoadingState() == 111 || getLoadingState() == 333) {
                        gridEnclosureAdapter.replaceAll(value.result);
                    } else {
                        gridEnclosureAdapter.addAll(value.result);
                    }

                } else {
                    // An empty page leaves the grid unchanged; an empty next page takes its page
                    // number back.
                    if (getLoadingState() == 222) {
                        ModelActivity.this.pageindex --;
                    }
                    ConstUtil.showNotifyText(ARApplication.getArApplication(), "没有数据");

                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed next page also takes back its number: pageindex 3 returns to 2, so the
                // next gesture asks for page 3 again.
                if (getLoadingState() == 222) {
                    ModelActivity.this.pageindex --;
                }

                stopProgressDlg();
                xrv_model.stopRefresh();
                xrv_model.stopLoadMore(true);

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void rightButtonClick() {
        if (gridEnclosureAdapter != null) {
            // A position of -1 means no grid cell is selected, so a notice asks the user to pick a
            // model.
            if (gridEnclosureAdapter.getPosition() == -1) {
                ConstUtil.showNotifyText(ARApplication.getArApplication(), "请选择模型");
            } else {
                List<EnclosureResultBean> list = gridEnclosureAdapter.getAll();

                if (list != null && !list.isEmpty()) {
                    EnclosureResultBean resultBean = list.get(gridEnclosureAdapter.getPosition());
                    if (resultBean != null) {
                        // The selected bean is marked with type 3 before it is posted, so
                        // subscribers receive it with that value.
                        resultBean.enclosure_type = 3;
                        EventBus.getDefault().post(resultBean);
                        finish();
                    }
                }


            }


        }
    }
}
