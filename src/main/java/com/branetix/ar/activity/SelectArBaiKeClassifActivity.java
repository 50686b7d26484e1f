/*
 * Shows, in a vertical RecyclerView, a list of ArBaiKe classif entries passed in by the launching
 * intent. initView sets the layout, binds views, creates and attaches the adapter in setListener,
 * and only then fills it in initData. That order matters, because initData calls replaceAll on the
 * adapter.
 */
package com.branetix.ar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.adapter.SelectArBaiKeClassifAdapter;
import com.branetix.ar.bean.ArBaiKeClassifBean;

import java.util.List;

public class SelectArBaiKeClassifActivity extends BaseActivity implements View.OnClickListener {
    private List<ArBaiKeClassifBean.ResultBean.ListBean> mListData;
    private SelectArBaiKeClassifAdapter adapter;
    @BindView(R.id.rv_select_arbaike_calssif)
    RecyclerView rv_select_arbaike_calssif;

    @Override
    protected void initView() {

        setViewLayout(R.string.select_ar_baike_classif_title,R.layout.activity_select_ar_baike_classif);

        ButterKnife.bind(this);
        initTitle();
        setListener();
        // Must follow setListener, otherwise adapter is still null when the list is applied.
        initData(111);
    }

    private void initTitle() {
    }

    private void initData(int loadingState) {
        // Precondition: the launching intent carries a bundle under "intent_bundle" holding the
        // list under "baiKeClassifList".
        Bundle bundle=getIntent().getBundleExtra("intent_bundle");
        mListData = (List<ArBaiKeClassifBean.ResultBean.ListBean>) bundle.getSerializable("baiKeClassifList");
        // A missing or empty list leaves the adapter untouched, so the screen shows an empty list.
        if (mListData!=null && !mListData.isEmpty()) {
            adapter.replaceAll(mListData);
        }

    }

    private void setListener() {
        adapter =new SelectArBaiKeClassifAdapter(this);
        rv_select_arbaike_calssif.setLayoutManager(new LinearLayoutManager(this));
        rv_select_arbaike_calssif.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {

    }
}
