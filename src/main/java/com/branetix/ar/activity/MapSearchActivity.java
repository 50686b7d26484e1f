/*
 * Lets the user type an address keyword, searches AMap points of interest for it, lists the
 * matches, and hands the tapped one back to the rest of the app. Each edit of the search field
 * runs doSearchQuery, which shows the progress dialog and starts an asynchronous PoiSearch. The
 * results come back to onPoiSearched on this activity, which dismisses that same dialog and fills
 * the adapter. A tap on a row turns that PoiItem into a PositionBean, posts it on the default
 * EventBus and closes the screen. The delete button empties the field, and that edit clears the
 * list through the same text watcher.
 */
package com.branetix.ar.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.branetix.ar.R;
import com.branetix.ar.adapter.PoiSearchAdapter;
import com.branetix.ar.bean.PositionBean;
import com.branetix.ar.orther.util.anim.AppManager;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.view.adapter.OnItemClickListener;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class MapSearchActivity extends AppCompatActivity implements  PoiSearch.OnPoiSearchListener,View.OnClickListener {


    /**
     * These three views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.et_search_address)
    EditText et_search_address;

    @BindView(R.id.rv_search_address)
    RecyclerView rv_search_address;

    @BindView(R.id.ll_map_search_delete)
    LinearLayout ll_map_search_delete;


    private PoiSearchAdapter poiSearchAdapter;

    private ProgressDialog progressDlg;


    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Nothing in this class changes it, so every query asks for the first page of up to 20 items.
     */
    private int currentPage = 0;// 当前页面，从0开始计数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.map_search_layout);

        ButterKnife.bind(this);

        poiSearchAdapter = new PoiSearchAdapter(this,"");
        rv_search_address.setLayoutManager(new LinearLayoutManager(this));
        rv_search_address.setAdapter(poiSearchAdapter);


        et_search_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {


                // The delete button is shown only while the field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    ll_map_search_delete.setVisibility(View.VISIBLE);
                } else {
                    ll_map_search_delete.setVisibility(View.GONE);
                }

                //开始进行poi搜索
                doSearchQuery(s.toString());
            }
        });

        poiSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                if (poiSearchAdapter != null) {

                    // The position indexes into the adapter's current list, so an empty list ends
                    // the tap without posting anything.
                    if (poiSearchAdapter.getAll() != null && !poiSearchAdapter.getAll().isEmpty()) {
                        PositionBean positionBean = new PositionBean();
                        PoiItem poiItem = poiSearchAdapter.getAll().get(position);

                        positionBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        positionBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        // City, district and snippet are joined with no separator: for example
                        // "A", "B" and "C" give "ABC".
                        positionBean.setArea_name_no_separate(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                        positionBean.setCity(poiItem.getCityName());
                        positionBean.setAddress_type(0);
                        positionBean.setAddress_name(poiItem.getTitle());
                        positionBean.setOperation_type(1);

                        // Subscribers receive the bean before the activity finishes; this screen
                        // returns nothing through an Intent.
                        EventBus.getDefault().post(positionBean);

                        Logger.i("=========================================" + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet() + "----" + poiItem.getCityName() + "-----------" + poiItem.getAdName() + "-------" + poiItem.getSnippet());

                        finish();
                    }
                }

            }
        });


        // The dialog is created after the watcher is attached, so doSearchQuery checks it for
        // null.
        initProgressDlg();
        setListener();

    }

    private void setListener(){
        ll_map_search_delete.setOnClickListener(this);
    }

    /**
     * 初始化进度条
     */

    private void initProgressDlg() {
        progressDlg = new ProgressDialog(this);
        progressDlg.setMessage("正在加载...");
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setIndeterminate(false);
        // Because it cannot be cancelled, the spinner stays up until onPoiSearched dismisses it.
        progressDlg.setCancelable(false);
    }


    /**
     * 开始进行POI搜索
     */

    protected void doSearchQuery(String keyWord) {


        if (TextUtils.isEmpty(keyWord)) {
            // An empty keyword sends no request and shows no dialog.
            poiSearchAdapter.clear();
        } else {


            if (progressDlg != null) {
                // A search started by an earlier keystroke may still be pending, so the dialog is
                // shown only if it is not already up.
                if (!progressDlg.isShowing()) {
                    progressDlg.show();
                }
            }

            // The type argument is a list of POI categories separated by "|".
            query = new PoiSearch.Query(keyWord, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");// 第一个参数表示搜索关键字，第二个参数表示poi搜索类型，第三个参数表示城市
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(currentPage);// 设置查询页码
            query.setCityLimit(true);

            // A new PoiSearch is built for each keyword, and its result is delivered to
            // onPoiSearched.
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索

        }
    }

    /*
        返回
     */
    public void backClick(View view) {
        finish();
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        // The dialog is dismissed whatever the result code is.
        if (progressDlg != null) {
            progressDlg.dismiss();
        }

        // 1000 表示搜索成功
        if (rCode == 1000) {
            // A null result, a null list and an empty list all clear the list in the same way.
            if (result != null && result.getPois() != null && !result.getPois().isEmpty()) {
                poiSearchAdapter.replaceAll(result.getPois());
            } else {
                poiSearchAdapter.clear();
            }
        } else {
            // On any other code the previous matches stay in the list and only a notice is shown.
            ConstUtil.showNotifyText(this, R.string.error_other);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_map_search_delete:
                // Setting empty text triggers afterTextChanged, which hides this button and clears
                // the results.
                et_search_address.setText("");
                break;
        }
    }
}
