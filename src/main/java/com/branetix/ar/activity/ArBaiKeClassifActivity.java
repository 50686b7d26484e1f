/*
 * Loads a category list over HTTP and shows it in a RecyclerView. initView binds views and
 * attaches an ArBaiKeClassifAdapter, then initData enqueues a GET request with OkHttp. The
 * response body is parsed by Gson into an ArBaiKeClassifBean on OkHttp's callback thread. The bean
 * is then passed to mHandler, which updates the adapter on the thread that created the activity.
 * The progress dialog is shown before the request and stopped in both the failure and the response
 * callbacks.
 */
package com.branetix.ar.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.adapter.ArBaiKeClassifAdapter;
import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * AR百科-分类
 *
 */

public class ArBaiKeClassifActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_arbaike_calssif)
    RecyclerView rv_arbaike_calssif;

    private ArBaiKeClassifAdapter arBaiKeClassifAdapter;

    @Override
    protected void initView() {
        super.setViewLayout(R.string.ar_baike_classif_title, R.layout.activity_ar_baike_classif);
        ButterKnife.bind(this);
        initTitle();
        // The adapter is created before the request is sent, so the handler has one to fill.
        setListener();
        initData(111);
    }

    private void initTitle() {
    }

    private void initData(int loadingState) {
        showProgressDlg();
        // The client comes from OkHttpManager. enqueue sends the request asynchronously, so
        // initData returns at once.
        OkHttpClient client = com.branetix.ar.orther.http.OkHttpManager.getOkHttpClient();
        final Request request = new Request.Builder()
                .url("http://www.catalog-host.example/main/js/bkcatalist.js")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Logger.i("onFailure: " + e);
                ArBaiKeClassifActivity.super.stopProgressDlg();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is stopped before the body is read, so it goes away even when the
                // status is unsuccessful or parsing fails.
                ArBaiKeClassifActivity.super.stopProgressDlg();
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Logger.i("onResponse: " + result);
                        if (!TextUtils.isEmpty(result)) {
                            Gson gson = new Gson();
                            ArBaiKeClassifBean arBaiKeClassifBean = gson.fromJson(result, ArBaiKeClassifBean.class);
                            // The bean is posted to mHandler instead of touching the adapter here,
                            // because OkHttp runs this callback off the main thread.
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = arBaiKeClassifBean;
                            mHandler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    Logger.i("onResponse: " + e);
                } finally {
                    // The response is closed in every case, including after a parse error.
                    response.close();
                }
            }
        });
    }

    private void setListener() {
        arBaiKeClassifAdapter = new ArBaiKeClassifAdapter(ArBaiKeClassifActivity.this);
        rv_arbaike_calssif.setLayoutManager(new LinearLayoutManager(ArBaiKeClassifActivity.this));
        rv_arbaike_calssif.setAdapter(arBaiKeClassifAdapter);
    }

    /**
     * The handler is created in a field initializer with no Looper argument, so it binds to the
     * thread constructing the activity. handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //更新界面
                    ArBaiKeClassifBean arBaiKeClassifBean = (ArBaiKeClassifBean) msg.obj;
                    // Only message code 1 is handled. A null bean or an empty result leaves the
                    // list unchanged.
                    if (arBaiKeClassifBean != null && arBaiKeClassifBean.result != null && !arBaiKeClassifBean.result.isEmpty()) {
                        arBaiKeClassifAdapter.replaceAll(arBaiKeClassifBean.result);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v){

    }

}
