/*
 * Shows the member's activities in groups, lets the user tick several of them, and sends the
 * ticked ids back as JSON on the event bus. initView binds the views. setListener then builds the
 * adapter. After that, initData reads any preselection from the intent and asks the presenter for
 * the grouping list. When the data arrives, encapsulatedData turns the groups into title rows and
 * item rows, and the preselected entries are marked in the adapter's batch map. Every selection
 * count and the confirm handler read that map, whose keys have the form "seltype%id". setListener
 * must run before initData, because the presenter callback writes into the adapter.
 */
package com.branetix.ar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.adapter.MultiSelectActivityListAdapter;
import com.branetix.ar.bean.ActivityClassifBean;
import com.branetix.ar.bean.ActivityJsonBean;
import com.branetix.ar.bean.ActivityListBean;
import com.branetix.ar.event.EventType;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.AbViewUtil;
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
 * <pre>
 * desc   :  活动分组列表
 * </pre>
 */

public class MultiSelectActivityListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These three fields are filled by ButterKnife.bind in initView, so they are null until that
     * call.
     */
    @BindView(R.id.rv_activity_list)
    RecyclerView rv_activity_list;
    @BindView(R.id.iv_activity_list_select_checkbox)
    ImageView iv_activity_list_select_checkbox;
    @BindView(R.id.tv_activity_list_confirm_selection)
    TextView tv_activity_list_confirm_selection;

    private ActivityPresenterCompl activityPresenterCompl;
    private MultiSelectActivityListAdapter adapter;

    /**
     * Tracks the state of the select-all icon: each click flips it, and the new value goes to the
     * adapter.
     */
    private boolean isAllSelect = false;

    /**
     * The preselection taken from the intent. It is read once the server list arrives, to
     * pre-check those entries.
     */
    private ActivityJsonBean activityJsonBean;

    @Override
    protected void initView() {
        setViewLayout(R.string.activity_list_title, R.layout.activity_activity_list);

        // Binding must come after setViewLayout, because the views have to exist before their ids
        // can be resolved.
        ButterKnife.bind(this);

        // The order matters: setListener creates the adapter that the updateView callback in
        // initData writes into.
        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {

    }

    /**
     * 请求数据
     */
    private void initData(int loadingState) {
        // Precondition: the launching intent must carry a bundle under "intent_bundle". Inside it,
        // the preselected ActivityJsonBean is stored under "intent_object".
        activityJsonBean = (ActivityJsonBean) getIntent().getBundleExtra("intent_bundle").getSerializable("intent_object");

        setLoadingState(loadingState);
        activityPresenterCompl = new ActivityPresenterCompl(this, new ActivityView() {
            @Override
            public void startLoadingView() {
                showProgressDlg();
            }

            @Override
            public void hideLoadingView() {
                stopProgressDlg();
            }

            @Override
            public void updateView(Object objectBean) {
                // A null or empty response leaves the list and the counter untouched.
                if (objectBean != null) {
                    ActivityClassifBean entity = (ActivityClassifBean) objectBean;
                    if (entity.result != null && !entity.result.isEmpty()) {
                        List<ActivityListBean> mList = encapsulatedData(entity.result);
                        if (mList != null && !mList.isEmpty()) {
                            // Preselection is applied only after setData. It needs a non-null
                            // batch map and a non-empty preselection.
                            adapter.setData(mList);

                            if (activityJsonBean != null && activityJsonBean.result != null && !activityJsonBean.result.isEmpty()
                                    && adapter.getBatchMap() != null) {
                                int length1 = activityJsonBean.result.size();
                                for (int i = 0; i < length1; i++) {
                                    if (activityJsonBean.result.get(i).activityid != null && !activityJsonBean.result.get(i).activityid.isEmpty()) {
                                        int length2 = activityJsonBean.result.get(i).activityid.size();
                                        for (int j = 0; j < length2; j++) {
                                            // Builds the same "seltype%id" key that
                                            // encapsulatedData gives to item rows. For example,
                                            // seltype "ms" with id "12" becomes "ms%12", so that
                                            // row shows as checked.
                                            adapter.getBatchMap().put(activityJsonBean.result.get(i).seltype + "%" + activityJsonBean.result.get(i).activityid.get(j).id, true);
                                        }
                                    }
                                }
                                // Redraws the rows so the new checks appear, then recounts so the
                                // confirm button's label and enabled state match.
                                adapter.notifyDataSetChanged();
                                initCalculatedQuantity();
                            }
                        }
                    }
                }
            }

            @Override
            public void showError(String errMsg) {

            }
        });

        // The grouping list is requested for the login id stored in preferences. The response
        // comes back through updateView above.
        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        activityPresenterCompl.getActivityGroupingList(memloginid);
    }

    private void setListener() {
        // The confirm button starts disabled. It is enabled only when initCalculatedQuantity finds
        // at least one checked key.
        AbViewUtil.setEnabled(tv_activity_list_confirm_selection, false);
        iv_activity_list_select_checkbox.setOnClickListener(this);
        tv_activity_list_confirm_selection.setOnClickListener(this);

        adapter = new MultiSelectActivityListAdapter(MultiSelectActivityListActivity.this, false);
        rv_activity_list.setLayoutManager(new LinearLayoutManager(MultiSelectActivityListActivity.this));
        rv_activity_list.setAdapter(adapter);

        // The adapter calls back here whenever a row's check changes, so the count on the confirm
        // button stays current.
        adapter.setOnCalculatedQuantityListener(new MultiSelectActivityListAdapter.OnCalculatedQuantityListener() {
            @Override
            public void OnInitCalculatedQuantity() {
                initCalculatedQuantity();
            }
        });
    }

    /**
     * 封装数据
     */
    private List<ActivityListBean> encapsulatedData(List<ActivityClassifBean.ResultBean> mResultBean) {
        // Flattens the groups into one list for the adapter. Each group becomes a title row
        // followed by its item rows. Groups whose seltype is not "ms", "pt" or "tg" are dropped
        // with all their items.
        List<ActivityListBean> list = new ArrayList<>();

        if (mResultBean != null && !mResultBean.isEmpty()) {
            int length1 = mResultBean.size();
            for (int i = 0; i < length1; i++) {

                ActivityClassifBean.ResultBean resultBean = mResultBean.get(i);
                if (TextUtils.equals("ms", resultBean.seltype)) {
                    Logger.i("ms================" + resultBean.seltype);
                } else if (TextUtils.equals("pt", resultBean.seltype)) {
                    Logger.i("pt================" + resultBean.seltype);
                } else if (TextUtils.equals("tg", resultBean.seltype)) {
                    Logger.i("tg================" + resultBean.seltype);
                } else {
                    continue;
                }

                ActivityListBean activityListBean_title = new ActivityListBean();
                activityListBean_title.itemViewType = MultiSelectActivityListAdapter.TYPE_TITLE;
                activityListBean_title.sectionTitle = resultBean.name;
                activityListBean_title.seltype = resultBean.seltype;
                // A title row's activityid is the bare seltype, with no "%". The counter and the
                // confirm handler consider only keys that contain "%".
                activityListBean_title.activityid = resultBean.seltype;
                list.add(activityListBean_title);


                if (resultBean.list != null && !resultBean.list.isEmpty()) {
                    int length2 = resultBean.list.size();
                    for (int j = 0; j < length2; j++) {

                        // The server's own item beans are changed in place and reused as rows;
                        // they are not copied.
                        ActivityListBean listBean = resultBean.list.get(j);
                        listBean.seltype = resultBean.seltype;

                        String id = "";
                        if (!TextUtils.isEmpty(listBean.id)) {
                            id = listBean.id;
                        }
                        if (!TextUtils.isEmpty(listBean.activityid)) {
                            id = listBean.activityid;
                        }
                        listBean.activityid = resultBean.seltype + "%" + id;
                        list.add(listBean);
                    }
                }
            }
        }

        return list;
    }

    /**
     * 初始化选择数目
     */
    private void initCalculatedQuantity() {
        // Counts checked entries whose key contains "%". With an empty or missing map, the
        // button's label and state are left as they were. For example, {"ms%1":true, "ms%2":false,
        // "pt%3":true, "ms":true} gives 2, so the button reads "完成(2)" and is enabled.
        if (adapter != null && adapter.getBatchMap() != null && !adapter.getBatchMap().isEmpty()) {
            int number = 0;
            for (Map.Entry<String, Boolean> entry : adapter.getBatchMap().entrySet()) {
                String key = entry.getKey();
                boolean value = entry.getValue();

                if (value && key.contains("%")) {
                    number++;
                }
            }

            if (number > 0) {
                AbViewUtil.setEnabled(tv_activity_list_confirm_selection, true);
            } else {
                AbViewUtil.setEnabled(tv_activity_list_confirm_selection, false);
            }
            tv_activity_list_confirm_selection.setText("完成(" + number + ")");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The select-all icon flips its drawable and the flag, passes the new state to
            // adapter.initCheckBox, and then recounts.
            case R.id.iv_activity_list_select_checkbox:
                if (adapter != null) {
                    if (!isAllSelect) {
                        iv_activity_list_select_checkbox.setBackgroundResource(R.drawable.add_activity_selected);
                        adapter.initCheckBox(true, "");
                        isAllSelect = true;
                    } else {
                        iv_activity_list_select_checkbox.setBackgroundResource(R.drawable.add_activity_unchecked);
                        adapter.initCheckBox(false, "");
                        isAllSelect = false;
                    }
                    initCalculatedQuantity();
                }
                break;
            case R.id.tv_activity_list_confirm_selection:

                try {
                    // Groups the checked ids by the seltype before "%". For example, checked
                    // "ms%1", "ms%2" and "pt%3" give {ms:[1,2], pt:[3]}. The map is a HashMap, so
                    // the order of groups and ids follows hash iteration, not the order of rows on
                    // screen.
                    Map<String, List<String>> batchMapData = new HashMap<>();
                    if (adapter != null && adapter.getBatchMap() != null && !adapter.getBatchMap().isEmpty()) {

                        for (Map.Entry<String, Boolean> entry1 : adapter.getBatchMap().entrySet()) {
                            String key1 = entry1.getKey();
                            boolean value1 = entry1.getValue();
                            if (value1 && key1.contains("%")) {
                                String[] keys1 = key1.split("%");


                                // The inner scan runs only for the first key of each seltype. It
                                // collects every checked id with that prefix, so later keys of the
                                // same group are skipped.
                                if (batchMapData.get(keys1[0]) == null) {

                                    List<String> list = new ArrayList<>();

                                    for (Map.Entry<String, Boolean> entry2 : adapter.getBatchMap().entrySet()) {
                                        String key2 = entry2.getKey();
                                        boolean value2 = entry2.getValue();

                                        if (value2 && key2.contains("%")) {
                                            // The limit -1 keeps a trailing empty part. A key such
                                            // as "ms%" therefore still yields keys2[1] as "",
                                            // where a plain split would return a single element.
                                            String[] keys2 = key2.split("%", -1);

                                            if (keys1[0].equals(keys2[0])) {
                                                list.add(keys2[1]);
                                            }
                                        }
                                    }
                                    batchMapData.put(keys1[0], list);
                                }
                            }
                        }
                    }

                    if (batchMapData != null && !batchMapData.isEmpty()) {

                        // This local variable hides the field of the same name, so the field keeps
                        // the preselection from the intent. The bean built here has the same
                        // seltype → id list shape that updateView reads.
                        ActivityJsonBean activityJsonBean = new ActivityJsonBean();
                        List<ActivityJsonBean.ResultBean> resultBeanList = new ArrayList<>();

                        for (Map.Entry<String, List<String>> entry : batchMapData.entrySet()) {
                            String key = entry.getKey();
                            List<String> value = entry.getValue();

                            ActivityJsonBean.ResultBean resultBean = new ActivityJsonBean.ResultBean();
                            resultBean.seltype = key;

                            List<ActivityJsonBean.ResultBean.ActivityIdBean> activityIdBeanList = new ArrayList<>();
                            if (value != null && !value.isEmpty()) {
                                int length = value.size();
                                for (int i = 0; i < length; i++) {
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

                        EventType eventType = new EventType();
                        eventType.setEventType(EventType.TYPE_MULTI_SELECT);
                        eventType.setStringValue(activity_ids_json);
                        // Listeners receive the selection as a TYPE_MULTI_SELECT event whose
                        // string value is the Gson JSON. The screen then closes.
                        EventBus.getDefault().post(eventType);

                        MultiSelectActivityListActivity.this.finish();
                    } else {
                        // With nothing checked, a toast asks the user to choose and the screen
                        // stays open.
                        AbToastUtil.showToast(ARApplication.getArApplication(), "请选择活动");
                    }
                } catch (Exception e) {
                    // Any exception while building or posting is only logged, and the screen stays
                    // open.
                    if (null != e && !TextUtils.isEmpty(e.getMessage())) {
                        Logger.e(e.getMessage());
                    }
                }
                break;
        }
    }
}
