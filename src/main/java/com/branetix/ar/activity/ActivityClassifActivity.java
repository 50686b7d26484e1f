/*
 * Shows a list of activity classifications. On start it sets up a RecyclerView with an
 * ActivityClassifAdapter, then asks ActivityPresenterCompl for the list using the member login id
 * stored in preferences. The presenter reports back through an anonymous ActivityView, which shows
 * and hides the progress dialog and hands non-empty results to the adapter.
 */
package com.branetix.ar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.adapter.ActivityClassifAdapter;
import com.branetix.ar.bean.ActivityClassifBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.ActivityPresenterCompl;
import com.branetix.ar.view.ActivityView;

/**
 * 活动分类
 *
 */

public class ActivityClassifActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_activity_classif)
    RecyclerView rv_activity_classif;

    private ActivityClassifAdapter adapter;
    private ActivityPresenterCompl activityPresenterCompl;

    @Override
    protected void initView() {
        super.setViewLayout(R.string.activity_list_title, R.layout.activity_activity_classif);
        ButterKnife.bind(this);
        initTitle();
        // setListener runs before initData so that the adapter already exists when updateView
        // hands it results.
        setListener();
        initData(111);
    }

    private void initTitle() {
    }

    private void initData(int loadingState) {
        super.setLoadingState(loadingState);
        // A new presenter is built on each initData call and drives this callback. showError
        // ignores its message, so a failed load leaves the list as it was.
        activityPresenterCompl = new ActivityPresenterCompl(this, new ActivityView() {

            @Override
            public void startLoadingView() {
                ActivityClassifActivity.super.showProgressDlg();
            }

            @Override
            public void hideLoadingView() {
                ActivityClassifActivity.super.stopProgressDlg();
            }

            @Override
            public void updateView(Object objectBean) {
                if (objectBean != null) {
                    ActivityClassifBean entity = (ActivityClassifBean) objectBean;
                    // A null bean or an empty result leaves the current rows untouched rather than
                    // clearing them.
                    if (entity.result != null && !entity.result.isEmpty()) {
                        adapter.replaceAll(entity.result);
                    }
                }
            }

            @Override
            public void showError(String errMsg) {
            }

        });
        //获取活动信息
        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
        // memloginid comes from preferences and falls back to an empty string when it is absent.
        // The presenter receives it unchanged.
        activityPresenterCompl.getActivityClassifList(memloginid);
    }

    private void setListener() {
        adapter = new ActivityClassifAdapter(ActivityClassifActivity.this);
        rv_activity_classif.setLayoutManager(new LinearLayoutManager(ActivityClassifActivity.this));
        rv_activity_classif.setAdapter(adapter);
    }


    @Override
    public void onClick(View v){

    }

}
