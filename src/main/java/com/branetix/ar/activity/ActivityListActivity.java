/*
 * Lets the user check activities of one classification and sends the selection back as JSON. The
 * classification arrives as a Serializable ActivityClassifBean.ResultBean in the intent bundle.
 * Its action, type and seltype drive the presenter request, and seltype also goes to the
 * multi-select adapter along with the rows. On confirm, the adapter's checked keys are grouped by
 * their prefix before '%'. They are then serialized with Gson and posted on EventBus inside an
 * EnclosureResultBean, after which this screen closes.
 */
package com.branetix.ar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.adapter.MultiSelectActivityListAdapter;
import com.branetix.ar.bean.ActivityClassifBean;
import com.branetix.ar.bean.ActivityJsonBean;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.bean.SingleActivityListBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.AppManager;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.ActivityPresenterCompl;
import com.branetix.ar.view.ActivityView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 单个活动列表
 *
 */

public class ActivityListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_activity_list)
    RecyclerView rv_activity_list;
    @BindView(R.id.rl_activity_list_submit_view)
    RelativeLayout rl_activity_list_submit_view;

    /**
     * Set in initData from the intent. When it is null, no request is made and the list stays
     * empty.
     */
    private ActivityClassifBean.ResultBean activityClassifBean;

    private MultiSelectActivityListAdapter adapter;
    private ActivityPresenterCompl activityPresenterCompl;

    @Override
    protected void initView() {
        super.setViewLayout(R.string.activity_list_title, R.layout.activity_activity_list);
        ButterKnife.bind(this);
        initTitle();
        setListener();
        // setListener runs first so the adapter exists before the presenter can call updateView.
        initData(111);
    }

    private void initTitle() {
        showRightButton(R.string.sure_text);
    }

    @Override
    protected void rightButtonClick() {
        //选中的id
        try {
            Map<String, List<String>> batchMapData = new HashMap<>();//要发送的数据
            if (adapter != null && adapter.getBatchMap() != null && !adapter.getBatchMap().isEmpty()) {
                // Each checked key of the form seltype%id lands in batchMapData under its seltype.
                // For example, {"2%10": true, "2%11": true, "3%7": false, "3%8": true, "5": true}
                // gives {"2": ["10","11"], "3": ["8"]}. The unchecked key is dropped, and "5" is
                // skipped because it has no '%'.
                for (Map.Entry<String, Boolean> entry : adapter.getBatchMap().entrySet()) {
                    String key = entry.getKey();
                    boolean value = entry.getValue();
                    if (value) {
                        if (key.contains("%")) {
                            String[] keys = key.split("%");
                            // The first checked key with a given prefix builds that prefix's whole
                            // list in a second pass over the map. Later keys with the same prefix
                            // find the list already present and add nothing.
                            if (batchMapData.get(keys[0]) == null) {
                                List<String> list = new ArrayList<>();
                                for (Map.Entry<String, Boolean> entry1 : adapter.getBatchMap().entrySet()) {
                                    String key1 = entry1.getKey();
                                    boolean value1 = entry1.getValue();
                                    if (value1) {
                                        if (key1.contains("%")) {
                                            // Only the first two parts are used, so "2%10%x"
                                            // counts as id "10". A key with nothing after '%'
                                            // keeps its empty second part as the id.
                                            String[] keys1 = key1.split("%", -1);
                                            if (keys[0].equals(keys1[0])) {
                                                list.add(keys1[1]);
                                            }
                                        }
                                    }
                                }
                                batchMapData.put(keys[0], list);
                            }
                        }
                    }
                }
            }
            // An empty selection, including a null adapter or an empty map, falls through to the
            // toast below and keeps the screen open.
            if (batchMapData != null && !batchMapData.isEmpty()) {
                ActivityJsonBean activityJsonBean = new ActivityJsonBean();
                List<ActivityJsonBean.ResultBean> resultBeanList = new ArrayList<>();
                // Builds one ResultBean per seltype, in HashMap iteration order, each listing its
                // ids as ActivityIdBean objects. For the example above, that gives seltype "2"
                // with ids "10" and "11", and seltype "3" with id "8".
                for (Map.Entry<String, List<String>> entry : batchMapData.entrySet()) {
                    String key = entry.getKey();
                    List<String> value = entry.getValue();
                    ActivityJsonBean.ResultBean resultBean = new ActivityJsonBean.ResultBean();
                    resultBean.seltype = key;
                    List<ActivityJsonBean.ResultBean.ActivityIdBean> activityIdBeanList = new ArrayList<>();
                    if (value != null && !value.isEmpty()) {
                        for (int i = 0, length = value.size(); i < length; i++) {
                            ActivityJsonBean.ResultBean.ActivityIdBean activityIdBean = new ActivityJsonBean.ResultBean.ActivityIdBean();
                            activityIdBean.id = value.get(i);
                            activityIdBeanList.add(activityIdBean);
                        }
                    }
                    resultBean.activityid = activityIdBeanList;
                    resultBeanList.add(resultBean);
                }
                activityJsonBean.result = resultBeanList;
                Gson gson = new Gson();
                String activity_ids_json = gson.toJson(activityJsonBean);
                Logger.i("======================" + activity_ids_json);
                EnclosureResultBean enclosureBean = new EnclosureResultBean();
                // The whole JSON text travels in the id field, tagged with enclosure_type 4 and an
                // empty weburl, for any EventBus subscriber of EnclosureResultBean.
                enclosureBean.id = activity_ids_json;
                enclosureBean.enclosure_type = 4;
                enclosureBean.weburl = "";

                EventBus.getDefault().post(enclosureBean);

                // The event is posted before ActivityClassifActivity.class is passed to
                // AppManager.killActivity and before this screen finishes.
                AppManager.getInstance().killActivity(ActivityClassifActivity.class);
                finish();
            } else {
                AbToastUtil.showToast(ARApplication.getArApplication(), "请选择活动");
            }
        } catch (Exception e) {
            // Any exception from building or posting is logged only when it carries a message. The
            // screen then stays open and shows no toast.
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                Logger.e(e.getMessage());
            }
        }
    }

    private void initData(int loadingState) {
        // Expects a bundle under intent_bundle. The object stored under intent_object must be an
        // ActivityClassifBean.ResultBean, or the cast throws.
        Bundle extras = getIntent().getBundleExtra("intent_bundle");
        activityClassifBean = (ActivityClassifBean.ResultBean) extras.getSerializable("intent_object");
        if (activityClassifBean != null) {
            super.setLoadingState(loadingState);
            activityPresenterCompl = new ActivityPresenterCompl(this, new ActivityView() {

                @Override
                public void startLoadingView() {
                    ActivityListActivity.super.showProgressDlg();
                }

                @Override
                public void hideLoadingView() {
                    ActivityListActivity.super.stopProgressDlg();
                }
                @Override
                public void updateView(Object objectBean) {
                    if (objectBean != null) {
                        SingleActivityListBean entity = (SingleActivityListBean) objectBean;
                        // Rows are replaced only when the result is non-empty, and the
                        // classification's seltype goes with them to the adapter.
                        if (entity.result != null && !entity.result.isEmpty() && activityClassifBean != null) {
                            adapter.setData(entity.result, activityClassifBean.seltype);
                        }
                    }
                }

                @Override
                public void showError(String errMsg) {

                }

            });

            //获取活动信息
            String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
            // The request is keyed by the stored member login id, which is empty when none is
            // stored, plus the classification's action, type and seltype.
            activityPresenterCompl.getSingActivityList(memloginid, activityClassifBean.action, activityClassifBean.type, activityClassifBean.seltype);
        }
    }

    private void setListener() {
        // The layout's own submit bar is hidden; the selection is confirmed through the title's
        // right button, handled by rightButtonClick.
        rl_activity_list_submit_view.setVisibility(View.GONE);
        //第二参数：多选还是单选
        adapter = new MultiSelectActivityListAdapter(ActivityListActivity.this, true);
        rv_activity_list.setLayoutManager(new LinearLayoutManager(ActivityListActivity.this));
        rv_activity_list.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {

    }

}
