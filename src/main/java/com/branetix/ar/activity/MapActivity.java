/*
 * Lets the user pick a place on a map and returns it as a PositionBean over the event bus. Each
 * time the camera stops, the place list is rebuilt from page 0 with places within 2000 m of the
 * camera centre, where a pin stays fixed on screen. Pull to refresh reloads page 0, and load more
 * fetches the next page and appends it. Location fixes from the shared LocationHelper go to the
 * map's location layer and move the camera. currentPage and loadingState are set before each
 * asynchronous search and read again in onPoiSearched, so both must be set before doSearchQuery
 * runs.
 */
package com.branetix.ar.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.refreshlayout.XNormalRefreshViewHolder;
import com.jalvazo.customerview.refreshlayout.XRefreshLayout;
import com.branetix.ar.R;
import com.branetix.ar.adapter.PoiSearchAdapter;
import com.branetix.ar.bean.PositionBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.LocationHelper;
import com.branetix.ar.orther.view.adapter.OnItemClickListener;
import com.branetix.ar.orther.widgets.pop.OperationPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 高德3D地图界面
 */
public class MapActivity extends Activity implements LocationSource,
            LocationHelper.OnLocationListener, PoiSearch.OnPoiSearchListener,
            XRefreshLayout.XRefreshLayoutDelegate,
            View.OnClickListener {


    private MapView mapView;     //高德地图存储MapView        MapView是一个"View"，在布局文件中用法和别的view是一样的。MapView管理了地图的life cycle，
                                     // 处理了android活动生命周期中关键方法调用，保证地图视图正确响应android系统对activity声明周期的影响。
    private RelativeLayout rl_map_collection_range;             //搜索范围控件
    /**
     * Clicking this starts a new location fix; the fix reaches locationSuccess and moves the
     * camera.
     */
    private ImageButton ib_locate_current_position;      //手动定位当前的位置的按钮
    private AMap aMap;      //管理地图对象
    /**
     * Given by the map in activate and used in locationSuccess; it stays null until the map has
     * called activate.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;           //用于处理定位信息
    private Button btn_map_confirm;         //地图的确定按钮
    private CarouseButton cbtn_kilometer_range;

    //底部
    private XRefreshLayout bla_map_address;     //地图的地址刷新控件
    private RecyclerView rv_map_address;         // 地图的地址集合的数据
    private LinearLayoutManager manager;
    private PoiSearchAdapter poiSearchAdapter;
    /**
     * Incremented by load more and reset to 0 by camera stops, refreshes and incoming positions.
     * onPoiSearched decrements it when a load more page comes back empty or fails, so the next
     * load more asks for the same page again.
     */
    private  int currentPage = 0;               //当前第几页（设置第几页(为记录集合的添加)）
    private PoiSearch.Query query;              //地址查询相关
    private LatLonPoint latLonPoint;
    private PoiSearch poiSearch;
    private int loadingState = 111;         //加载的状态（111：地图移动后重新加载集合，使用replaceAll    333 则是下拉刷新的操作，使用replaceAll
                // 222  则是上拉加载的操作，使用addAll））

    private int kilometer  = 1;         //设置的搜索的是几公里的范围
    /**
     * Rebuilt on every click of the range button and dismissed by OnKilometeronClick once a range
     * is picked.
     */
    private OperationPopupWindow popupWindow;

    /**
     * Added only in onMapLoaded, so it is null until the map has loaded.
     */
    private Marker screenMarker = null;
    /**
     * Starts as the "addres_info" extra and is handed to the adapter when it is created.
     */
    private String addres_info = "";     //暂时的地址
    private int page_type = 0;   //0：显示搜索范围控件   其他：隐藏搜索范围控件

    private  Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_3d_layout);
        // Both extras are read without a null check, so the launching intent must carry an extras
        // bundle. A missing "page_type" reads as 0 and shows the range control.
        addres_info = getIntent().getExtras().getString("addres_info");
        page_type = getIntent().getExtras().getInt("page_type");
        //获取地图控件引用
        mapView = findViewById(R.id.map_3d_view);
        btn_map_confirm = findViewById(R.id.btn_map_confirm);
        btn_map_confirm.setOnClickListener(this);

        //下部的刷新控件
        bla_map_address = findViewById(R.id.bla_map_address);
        rv_map_address = findViewById(R.id.rv_map_address);
        rl_map_collection_range = findViewById(R.id.rl_map_collection_range);
        ib_locate_current_position = findViewById(R.id.ib_locate_current_position);
        bla_map_address.setDelegate(this);
        bla_map_address.setRefreshViewHolder(new XNormalRefreshViewHolder(this,true));
        // The adapter keeps the selected row index and the address text; the confirm button and
        // the row click listener both read them.
        poiSearchAdapter = new PoiSearchAdapter(this, addres_info);
        manager = new LinearLayoutManager(this);
        rv_map_address.setLayoutManager(manager);
        rv_map_address.setAdapter(poiSearchAdapter);

        if (page_type == 0) {
            rl_map_collection_range.setVisibility(View.VISIBLE);
        } else {
            rl_map_collection_range.setVisibility(View.GONE);
        }

        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);

        //初始化地图控制器对象
        aMap = mapView.getMap();
        cbtn_kilometer_range = findViewById(R.id.cbtn_kilometer_range);
        cbtn_kilometer_range.setOnClickListener(this);

        aMap.setTrafficEnabled(true);       //显示实时路况
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);      //设置地图的样式（矢量图）
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f)); //设置地图的缩放大小
        aMap.getUiSettings().setZoomControlsEnabled(false);     //是否显示地图中放大缩小按钮，默认显示

        // 监听定位回调
        LocationHelper.sharedInstance(this).setOnLocationListener(this);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // 设置定位的类型为定位模式，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        // Only onCameraChangeFinish acts. Every finished camera move, including those started by
        // locationSuccess and onEventMainThread, triggers a fresh search.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // The camera target is the map point under the fixed centre pin, and doSearchQuery
                // uses it as the centre of its search circle.
                latLonPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
                // 111 makes onPoiSearched replace the list rather than append to it. Every time
                // the camera stops, the nearby list is rebuilt around the new centre, from its
                // first page.
                currentPage = 0;
                loadingState = 111;
                doSearchQuery();
            }
        });

        // Registration lets onEventMainThread receive PositionBean events; onDestroy unregisters
        // it.
        initEventBus();
        setListener();
        setOnItemClickListener();
    }



    private void setListener() {

        ib_locate_current_position.setOnClickListener(this);
        // Waiting for the map to load means the camera target and projection exist when the pin is
        // placed.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
            }
        });

    }



    private void addMarkerInScreenCenter() {
        // The camera target is turned into screen pixels, and setPositionByPixels ties the marker
        // to that pixel, so the pin stays at the screen centre while the map pans beneath it. An
        // anchor of 0.5, 0.5 centres the icon on that point.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        screenMarker = aMap.addMarker(new MarkerOptions()
                //设置Marker在屏幕上,不跟随地图移动
                .anchor(0.5f,0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }


    /**
     * 给marker添加一个动画效果 (移动一个距离)
     */
    public void startJumpAnimation() {



        // Without a pin there is nothing to animate, so the else branch only logs.
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            // The target is found in screen space, 125 dp straight above the pin, and then turned
            // back into a map coordinate. For example, at density 2.0 that is 250 px upward.
            Point point =  aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this,125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation translateAnimation = new TranslateAnimation(target);
            // The curve rises from 0 at input 0 to a peak of 0.5 at input 0.5, then drops back to
            // 0 at input 1; at 0.75 it is about 0.067. The pin therefore rises about half of the
            // 125 dp and lands where it started.
            translateAnimation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if(input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f)*(1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            translateAnimation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(translateAnimation);
            //开始动画
            screenMarker.startAnimation();

        } else {
            // This is reached when the animation is asked for before onMapLoaded has added the
            // pin.
            Log.e("ama","screenMarker is null");
        }
    }


    /**
     * Multiplies dp by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 125 dp at density 3.0 gives 375.5, which becomes 375.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void setOnItemClickListener() {

        poiSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Clicks are ignored while the list is empty. Otherwise the row index is stored so
                // the confirm button can read it.
                if (poiSearchAdapter == null ||poiSearchAdapter.getAll() == null || poiSearchAdapter.getAll().isEmpty()) return;
                poiSearchAdapter.setCurrentAddressIndex(position);
                PoiItem poiItem = poiSearchAdapter.getAll().get(position);
                // The chosen place's title replaces the address text the adapter was built with.
                poiSearchAdapter.setAddres_info(poiItem.getTitle());
            }
        });


    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    public void backClick(View view) {
        finish();
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // Pipe-separated category names; with an empty keyword the search goes by these categories
        // alone.
        String query_key = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        // The arguments are the keyword, the categories and the city, and the keyword and city are
        // both empty.
        query = new PoiSearch.Query("", query_key, "");
        // keyWord表示搜索字符串，
        // cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        // Page numbers come from currentPage, so load more asks for the next 10 places after those
        // already shown.
        query.setPageNum(currentPage);//设置查询第几页

        query.setCityLimit(true);


        // A new PoiSearch is built for every query, and its result arrives asynchronously in
        // onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        // The radius is a fixed 2000 m whatever range is picked. The chosen kilometer value only
        // goes into the confirmed PositionBean.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 2000, true));
        // 设置搜索区域为以latLonPoint点为圆心，其周围2000米范围
        //设置poi监听器
        poiSearch.setOnPoiSearchListener(this);
        //调用异步搜索
        poiSearch.searchPOIAsyn();

    }

    public void searchPosition(View view) {
        ActivityUtil.startMapSearchActivity(this);
    }



    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) { //初始化定位，只会调用一次
        // Location is started with single-fix mode, and the map's listener is kept so
        // locationSuccess can forward each fix to the location layer.
        LocationHelper.sharedInstance(this).startLocation();
        LocationHelper.sharedInstance(this).setSingleLocation(true);
        this.locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {      //停止定位，只会调用一次
        LocationHelper.sharedInstance(this).destroyLocation();
    }

    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        // The fix goes to the map's location layer first. The camera then animates to the fix, and
        // when it stops, onCameraChangeFinish searches around it.
        locationChangedListener.onLocationChanged(aMapLocation);
        // 将位置信息汇报给地图后，把镜头移动到当前位置
        final LatLng curLatLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
        // The camera moves to zoom 17, tilt 30 and bearing 0, centred on the fix.
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(curLatLng, 17, 30, 0)), null);


    }

    @Override
    public void locationFailed(AMapLocation aMapLocation) {

    }

    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Every camera move in this class animates over 1000 ms; the callback may be null.
        aMap.animateCamera(update, 1000, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()
        mapView.onDestroy();
        // Stops location as the activity goes, on top of the map's own deactivate call.
        LocationHelper.sharedInstance(this).destroyLocation();
        // Pairs with the registration in initEventBus so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        //在这显示poi搜索的结果
        onLoad();
        // A code of 1000 means success; other codes show an error notice.
        if (rCode == 1000) { //表示搜索成功
            if (poiResult != null && poiResult.getPois() != null && !poiResult.getPois().isEmpty()) {
                // 111 (camera moved) and 333 (pull to refresh) replace the list, and 222 (load
                // more) appends. An empty or missing page clears the list, except on load more,
                // where it keeps the places shown and takes its page number back.
                if (loadingState == 333 || loadingState == 111) {
                    poiSearchAdapter.replaceAll(poiResult.getPois());
                } else {
                    poiSearchAdapter.addAll(poiResult.getPois());
                }
            } else if (loadingState == 222) {    //没有更多地址
                currentPage --;
            } else {    //没有搜索到地址
                poiSearchAdapter.clear();
            }

        } else {
            // A failed load more takes back its page increment, so a retry asks for the same page;
            // a failed refresh keeps the list as it is.
            if (loadingState == 222) currentPage --;
            ConstUtil.showNotifyText(this, R.string.error_other);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    public void onXRefreshLayoutBeginRefreshing(XRefreshLayout refreshLayout) {
        // Refresh always starts again from the first page around the current latLonPoint.
        currentPage = 0;            //第一页
        loadingState = 333;
        doSearchQuery();
    }

    @Override
    public boolean onXRefreshLayoutBeginLoadingMore(XRefreshLayout refreshLayout) {
        // The page is advanced before the search and taken back in onPoiSearched if that page
        // brings nothing.
        currentPage ++;   //下一页
        loadingState = 222;
        doSearchQuery();
        return true;
    }


    private void onLoad( ) {
        // Both are ended because one result handler serves refreshes, loads more and camera
        // searches alike.
        bla_map_address.endLoadingMore();
        bla_map_address.endRefreshing();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_map_confirm:          //地图的确定按钮

                // Nothing happens while the list is empty, and an index of -1 means no row has
                // been picked yet.
                if (poiSearchAdapter == null ||poiSearchAdapter.getAll() == null || poiSearchAdapter.getAll().isEmpty()) return;
                if (poiSearchAdapter.getCurrentAddressIndex() == -1) {
                    AbToastUtil.showToast(ARApplication.getArApplication(),"请选择地址");
                    return;
                }
                PositionBean positionBean = new PositionBean();
                PoiItem poiItem = poiSearchAdapter.getAll().get(poiSearchAdapter.getCurrentAddressIndex());
                positionBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                positionBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                // City, district and snippet are joined with no separator.
                positionBean.setArea_name_no_separate(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                positionBean.setCity(poiItem.getCityName());
                positionBean.setAddress_type(0);
                // The range is sent as text, for example "3" after picking the third option.
                positionBean.setRange(kilometer+"");
                positionBean.setAddress_name(poiItem.getTitle());
                // Operation type 0 makes this activity's own onEventMainThread ignore the event,
                // since it only handles type 1.
                positionBean.setOperation_type(0);
                EventBus.getDefault().post(positionBean);
                finish();
                break;
            case R.id.cbtn_kilometer_range:
                initkilometerPop();
                break;
            case R.id.ib_locate_current_position:
                // 重新开始定位
                LocationHelper.sharedInstance(this).startLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Maps each option's view id to a range from 1 to 5 km, relabels the button (for example
     * "3KM") and closes the popup. An unknown id keeps the previous range but still relabels and
     * closes.
     */
    private class OnKilometeronClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_one_kilometer:
                    kilometer = 1;
                    break;
                case R.id.tv_two_kilometer:
                    kilometer = 2;
                    break;
                case R.id.tv_three_kilometer:
                    kilometer = 3;
                    break;
                case R.id.tv_four_kilometer:
                    kilometer = 4;
                    break;
                case R.id.tv_five_kilometer:
                    kilometer = 5;
                    break;
            }
            cbtn_kilometer_range.setText(kilometer + "KM");
            if(popupWindow != null && popupWindow.isShowing())  popupWindow.dismiss();
        }


    }

    /**
     * 弹出选择公里
     */
    private void initkilometerPop() {
        // A new view and popup are built on every click, and the popupWindow field moves to the
        // newest popup.
        View convertView =  View.inflate(this, R.layout.pop_map_kilometre_layout, null);
        TextView tv_one_kilometer = convertView.findViewById(R.id.tv_one_kilometer);
        TextView tv_two_kilometer = convertView.findViewById(R.id.tv_two_kilometer);
        TextView tv_three_kilometer = convertView.findViewById(R.id.tv_three_kilometer);
        TextView tv_four_kilometer = convertView.findViewById(R.id.tv_four_kilometer);
        TextView tv_five_kilometer = convertView.findViewById(R.id.tv_five_kilometer);
        tv_one_kilometer.setOnClickListener(new OnKilometeronClick());
        tv_two_kilometer.setOnClickListener(new OnKilometeronClick());
        tv_three_kilometer.setOnClickListener(new OnKilometeronClick());
        tv_four_kilometer.setOnClickListener(new OnKilometeronClick());
        tv_five_kilometer.setOnClickListener(new OnKilometeronClick());
        popupWindow = new OperationPopupWindow(this, convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(cbtn_kilometer_range);
    }

    @Subscribe
    public void onEventMainThread(PositionBean position) {
        // Only events with operation type 1 and address type 0 are handled, so the type-0 events
        // this activity posts itself are skipped.
        if (position == null || position.getOperation_type() != 1 || position.getAddress_type() != 0) return;
        // The camera animation ends in onCameraChangeFinish, which also resets the page and runs a
        // new search around this position.
        currentPage = 0;
        final LatLng curLatLng = new LatLng(position.getLatitude(),position.getLongitude());
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(curLatLng, 17, 30, 0)), null);
        // The incoming place's name becomes the adapter's address text.
        poiSearchAdapter.setAddres_info(position.getAddress_name());
        if (manager == null) return;
        // The list jumps to its first row unless that row is already fully visible. A result of
        // -1, meaning no row is fully visible, also scrolls.
        int tempFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
        if (tempFirstCompletelyVisibleItemPosition != 0) {
            manager.scrollToPositionWithOffset(0, 0);
        }
    }
}
