/*
 * Shows red envelopes as markers around the device's location on an AMap map, and sends marker
 * taps to a list dialog or the AR scan screen. initFragemntView starts LocationHelper;
 * locationSuccess stores the fix, recentres the camera and asks the presenter for nearby
 * envelopes. The results come back through getNearEnvelope and getAreaEnvelope, which fill
 * poiItems. addPoiToMap then builds a PoiOverlay, which setLocationStyle adds to the map along
 * with the user's avatar icon. previouLatLng is the shared fetch anchor: camera moves past
 * translateDistance, onResume and the refresh button all fetch around it.
 */
package com.branetix.ar.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.branetix.ar.R;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.bean.CustomPoi;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbScreenUtils;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.FileUtil;
import com.branetix.ar.orther.util.anim.LocationHelper;
import com.branetix.ar.orther.util.anim.MapUtil;
import com.branetix.ar.orther.widgets.overlay.PoiOverlay;
import com.branetix.ar.presenter.HBMapPresenterCompl;
import com.branetix.ar.presenter.IHBMapPresenter;
import com.branetix.ar.view.IHBMapView;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the LocationHelper listener and the map's own location source, so
 * each fix reaches both the presenter calls and the map's location layer.
 */
public class HBMapFragment extends BaseFragment implements IHBMapView, LocationHelper.OnLocationListener, LocationSource,
        AMap.OnMarkerClickListener,View.OnClickListener {
    @BindView(R.id.hb_map_view)
    MapView mapView;
    @BindView(R.id.iv_hb_map_refresh_or_location)
    ImageView hbMapRefreshOrLocation;

    /**
     * Static handle to the most recent instance, assigned in initFragemntView; nothing in this
     * class clears it.
     */
    public static HBMapFragment mapFragment;
    private IHBMapPresenter hbPresenter;
    private Bundle bundleSaved;
    private UiSettings mUiSettings;
    /**
     * Point of the last envelope fetch; it is null until the first fix, so camera moves and
     * onResume fetch nothing before then.
     */
    private LatLng previouLatLng;
    private TextView chbText;
    //amap 对象
    protected AMap aMap;
    //地图定位监听
    protected LocationSource.OnLocationChangedListener locationChangedListener;
    //定位信息
    protected String curCity;
    protected String curProvince;
    protected String curArea;
    protected double curLongtitude = 0;
    protected double curLatitude = 0;

    //区域红包信息
    private PoiOverlay mPoiOverlay;
    /**
     * Each inner list is one marker group. onMarkerClick reads a group by the index PoiOverlay
     * gives for the tapped marker, so this list and the overlay must be built from the same
     * contents.
     */
    private List<List<CustomPoi>> poiItems;

    /**
     * Mode of the refresh-or-location button: false means a tap recentres the map, true means a
     * tap reloads envelopes at the anchor.
     */
    private boolean isLocation = false;
    private static int ZOOM_SCALE = 15;
    /**
     * Threshold compared with MapUtil.calculateLineDistance between the anchor and a new camera
     * target before a refetch.
     */
    private static float translateDistance = 300;
    /**
     * Longitude offset in degrees added to the user's longitude, so the area envelope's marker
     * sits just east of the avatar rather than on it.
     */
    private double areaLongitude = 0.0035;

    @Override
    protected void initFragemntView() {
        mapFragment = this;
        setFragmentView(R.layout.fragment_hb_map_layout);
        hbPresenter = new HBMapPresenterCompl(getActivity(), this);
        // The map view must receive onCreate, with any saved state, before getMap and every other
        // map call below.
        mapView.onCreate(bundleSaved);
        aMap = mapView.getMap();
        // initAmapData needs aMap and hbPresenter, both set above, and it also starts location
        // updates.
        initAmapData();
        chbText = baseView.findViewById(R.id.map_hb_btn);
        setListener();
    }

    private void setListener() {
        hbMapRefreshOrLocation.setOnClickListener(this);
        // Adds the fixed centre pin only once the map has loaded, since the pin's pixel position
        // comes from the map's projection.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
            }
        });
        chbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ARApplication.getArApplication().isLogin(getActivity(),true)){
                    ActivityUtil.startHideEnvelopes(getContext(),0);
                }
            }
        });
         /*
        监听视野变化事件
         */
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }
            //视野变化后获取最新区域红包信息
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Any finished camera move, including a recentring, puts the button back into
                // locate mode.
                hbMapRefreshOrLocation.setImageResource(R.drawable.hb_map_location_icon);
                Logger.e("onCameraChangeFinish......");
                isLocation = false;
                LatLng latLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // Fetches only when the target is farther than translateDistance from the anchor.
                // With the threshold 300, a move of 450 from the anchor refetches and makes the
                // new target the anchor. A move of 200 keeps the old anchor, so small pans refetch
                // only once the target ends up more than 300 from it.
                if (previouLatLng != null) {
                    float distance = MapUtil.calculateLineDistance(previouLatLng, latLng);
                    if (distance > translateDistance) {
                        previouLatLng = latLng;
                        //刷新地图区域红包
                        hbPresenter.getNearEnvelope(cameraPosition.target.longitude+"",cameraPosition.target.latitude+"","3");
                    }
                }
            }
        });
    }

    /**
     * 在屏幕中心添加一个Marker.
     */
    private void addMarkerInScreenCenter() {
        // Converts the camera target to screen pixels and pins the marker there, so it marks the
        // map centre while the map moves beneath it.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        Marker markerView =aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        markerView.setPositionByPixels(screenPosition.x,screenPosition.y);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so initFragemntView can pass it to mapView.onCreate; it is stored before super
        // runs.
        bundleSaved = savedInstanceState;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mapView is null whenever the bound views are not set, so map state is saved only when
        // the map exists.
        if(mapView !=null){
            mapView.onSaveInstanceState(outState);
        }
    }

    //初始化地图数据
    private void initAmapData() {
        //非卫星地图
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Registering this as the location source makes AMap call activate, which hands over the
        // listener that locationSuccess uses to show each fix.
        aMap.setLocationSource(this);//设置定位监听
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位,false表示隐藏定位层并不可触发定位,默认是false
        //设置定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMarkerClickListener(this);//设置点击事件的监听
        //设置中心点
        aMap.setPointToCenter(AbScreenUtils.getScreenWidth(getContext()) / 2,
                AbScreenUtils.getScreenHeight(getContext()) / 2);
        //开始定位,更新地图
        showProgress("定位中...");
        //定位信息获取
        LocationHelper.sharedInstance(getContext()).setOnLocationListener(this);
        // Results come back through locationSuccess or locationFailed; the progress shown above is
        // closed only in locationSuccess.
        LocationHelper.sharedInstance(getContext()).startLocation();
        setMapSettings();
    }

    /**
     * Turns off the built-in zoom and location buttons, keeps the gestures on and makes zooming
     * centre on the screen; the centre point is set again here in the same way as in initAmapData.
     */
    protected void setMapSettings() {
        mUiSettings = aMap.getUiSettings();
        //是否显示缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        //非常规手势操作控制
        mUiSettings.setZoomGesturesEnabled(true);//设置地图默认的缩放手势是否可用
        mUiSettings.setScrollGesturesEnabled(true);//设置地图默认的滑动手势是否可用
        mUiSettings.setRotateGesturesEnabled(true);//地图默认的旋转手势是否可用  false 地图容易迷失
        mUiSettings.setZoomInByScreenCenter(true); //是否以屏幕中心点进行缩放
        mUiSettings.setGestureScaleByMapCenter(true);//是否以地图中心点进行手势缩放
        mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        //设置中心点  默认居中
        aMap.setPointToCenter(AbScreenUtils.getScreenWidth(getContext()) / 2,
                AbScreenUtils.getScreenHeight(getContext()) / 2);
    }

    //底图设置
    private void setBlueMap() {
        // Loads the style JSON from the app's assets, copies it to ConstUtil.MAP_SYTLE_PATH and
        // has AMap read its custom style from that file.
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(getActivity().getAssets().open("style_json.json"), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader br = new BufferedReader(isr);
        String line;
        StringBuilder builder = new StringBuilder();
        try {
            // Lines are joined without separators, which leaves the JSON content unchanged in
            // meaning.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        //把json文件拷贝到本地目录：设置自定义样式文件的路径
        FileUtil.saveToSDCard(ConstUtil.MAP_SYTLE_PATH, builder.toString());
        //加载自定义样式路径
        aMap.setCustomMapStylePath(ConstUtil.MAP_SYTLE_PATH);
        aMap.setMapCustomEnable(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
            // Refetches around the last anchor each time the fragment resumes, but only after a
            // first fix has set it.
            if(previouLatLng!=null){
                hbPresenter.getNearEnvelope(previouLatLng.longitude+"",previouLatLng.latitude+"","3");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * In this class the map is destroyed only through this method, since onPause and onResume
     * leave it alive; the owner has to call it once the map is no longer used.
     */
    public void destroyMap(){
        mapView.onDestroy();
        System.out.println("destroyMap...");
    }

    /**
     * Builds the user's location icon from a layout and then adds the envelope overlay to the map;
     * in this class, this is where the overlay's addToMap is called. For a logged-in user both
     * steps wait for the avatar photo to load, so the envelope markers appear only after that
     * download finishes.
     */
    private void setLocationStyle() {
        final View markView = layoutInflater.inflate(R.layout.user_mark_layout, null);

        final ImageView avatorImage = markView.findViewById(R.id.hb_map_user_avator);
        //设置默认图标
        avatorImage.setImageResource(R.drawable.person_default_head);
        if(ARApplication.getArApplication().isLogin(getActivity(),false)){
            String avatorUrl = ARApplication.getArApplication().getUserInfo().getPhoto();
            // setUserMarkeView runs inside the callback because BitmapDescriptorFactory.fromView
            // captures the view as it looks at that moment, so the photo must be in place first.
            Glide.with(getContext()).load(avatorUrl).asBitmap().fitCenter().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    avatorImage.setImageBitmap(resource);
                    setUserMarkeView(markView);
                    if(mPoiOverlay!=null){
                        mPoiOverlay.addToMap();
                    }
                }
            });
        }else{
            // Replaces the default set above with another default image for users who are not
            // logged in.
            avatorImage.setImageResource(R.drawable.default_head_portrait);
            setUserMarkeView(markView);
            if(mPoiOverlay!=null){
                mPoiOverlay.addToMap();
            }
        }
    }

    private void setUserMarkeView(View markView)
    {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markView);
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        myLocationStyle.anchor(0.5f,0.5f);
        //设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));
        //设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));
        // With both colours fully transparent, only the avatar icon marks the user's position and
        // no accuracy circle is drawn.
        aMap.setMyLocationStyle(myLocationStyle);
        // In this class, only addMarkerInScreenCenter places a marker by pixels; the first screen
        // marker stops taking taps.
        if(aMap.getMapScreenMarkers().size()>0) {
            Marker marker = aMap.getMapScreenMarkers().get(0);
            marker.setClickable(false);
        }
    }


    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        // Closes the progress opened in initAmapData.
        stopProgress();
        curProvince = aMapLocation.getProvince();
        curCity = aMapLocation.getCity();
        curArea = aMapLocation.getDistrict();
        curLongtitude = aMapLocation.getLongitude();
        curLatitude = aMapLocation.getLatitude();
        // The envelopes around the fix are loaded at the end; the fix is also the fetch anchor
        // used by camera moves, onResume and the refresh button.
        previouLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // Passes the fix to AMap's location layer, using the listener that AMap hands over through
        // activate.
        locationChangedListener.onLocationChanged(aMapLocation);
        setLocationStyle();
        // Shares the fix with MainActivity through its static instance.
        MainActivity.mActivity.curLatitude = curLatitude;
        MainActivity.mActivity.curLongtitude = curLongtitude;
        // changeCamera reads curLatitude and curLongtitude, so it must run after they are set
        // above.
        changeCamera();
        hbPresenter.getNearEnvelope(curLongtitude+"",curLatitude+"","3");
    }

    /**
     * Retries at once each time a fix fails, with no limit, and the progress stays up until a fix
     * succeeds.
     */
    @Override
    public void locationFailed(AMapLocation aMapLocation) {
        //重新定位
        LocationHelper.sharedInstance(getContext()).startLocation();
    }

    protected void changeCamera() {
        // A latitude of exactly 0 is taken to mean no fix yet, so the camera stays put before the
        // first locationSuccess.
        if (curLatitude != 0) {
            LatLng curLatLng = new LatLng(curLatitude, curLongtitude);
            // Zoom 15, tilt 30 degrees and bearing 0, so north is up.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(curLatLng,ZOOM_SCALE,30,0)));
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Kept for locationSuccess; it stays null until AMap calls this.
        locationChangedListener = onLocationChangedListener;
    }

    /**
     * Nothing to release here: location updates are driven by LocationHelper, not by this source.
     */
    @Override
    public void deactivate() {
    }

    /*
    获取区域红包数据
     */
    @Override
    public void getNearEnvelope(List<List<CustomPoi>> customPois) {
        // The list is cleared, then replaced by the presenter's list when one is given.
        // getAreaEnvelope later adds to whichever list is kept. The markers of the old list go
        // at once: until addPoiToMap builds the new ones, a tap on them would open the group of
        // the same index in the new list, or none.
        if (mPoiOverlay != null) {
            mPoiOverlay.removeFromMap();
        }
        if(poiItems!=null){
            poiItems.clear();
        }else{
            poiItems = new ArrayList<>();
        }
        if(customPois!=null){
            poiItems = customPois;
        }

        //获取城市所属界红包
        hbPresenter.getAreaEnvelope(curProvince,curCity,curArea);
    }

    @Override
    public void getAreaEnvelope(List<CustomPoi> customPois) {
        if (customPois != null) {
            //区域红包显示在当前位置附近
            LatLonPoint latLonPoint = new LatLonPoint(curLatitude,curLongtitude+areaLongitude);
            CustomPoi poi = customPois.get(0);
            CustomPoi customPoi = new CustomPoi(poi.getPoiId(), latLonPoint, poi.getTitle(), poi.getSnippet());
            customPoi.setEnvelope(poi.getEnvelope());
            customPoi.setPoiType(1);
            customPois.set(0, customPoi);
            poiItems.add(customPois);
        }
        // Runs even when there are no area envelopes, so the nearby ones are still drawn.
        addPoiToMap();
    }

    @Override
    public void getEnvelopeFailed(int type) {

    }

    /*
    地图红包图标
     */
    @Override
    public void addPoiToMap() {
        // With groups present, the old overlay is replaced by a new one. With none, the old
        // markers are only removed from the map.
        if(poiItems !=null && poiItems.size()>0){
            if(poiItems.size()>0){
                if (mPoiOverlay != null) {
                    mPoiOverlay.removeFromMap();
                }
                // Built from all groups; it is not on the map until setLocationStyle calls
                // addToMap.
                mPoiOverlay = new PoiOverlay(getContext(), aMap, layoutInflater, poiItems);
                setLocationStyle();
            }
        }else{
            //无红包数据
            if(mPoiOverlay!=null) { //清空地图红包
                mPoiOverlay.removeFromMap();
            }
        }
    }

    /*
    红包详细信息
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Without an overlay, any marker tap only runs the login check and the tap is consumed.
        if(mPoiOverlay==null){
            ARApplication.getArApplication().isLogin(getActivity(),true);
        }else{
            int index = mPoiOverlay.getPoiIndex(marker);
            // Returning false lets AMap apply its default handling to a marker that is not one of
            // the overlay's envelopes.
            if(index == -1){ //user mark
                ARApplication.getArApplication().isLogin(getActivity(),true);
                return false;
            }
            List<CustomPoi> poiList = poiItems.get(index);
            // A group with several envelopes opens a list dialog typed by its first entry; a
            // single envelope goes straight to the search after a login check.
            if(poiList.size()>1){
                //弹出列表
                HBListFragment hbListFragment = new HBListFragment();
                hbListFragment.setData(poiList.get(0).getPoiType(),poiList);
                hbListFragment.show(getFragmentManager(),"HBListFragment");
            }else if(ARApplication.getArApplication().isLogin(getActivity(),true)){
                //直接进行红包查找
                startFindEnvelope(poiList.get(0).getEnvelope());
            }
        }
        // true consumes the tap, so AMap skips its default marker handling.
        return true;
    }

    private void startFindEnvelope(EnvelopeEntity.Envelope envelope){
        //判断是否为现场红包
        if(envelope.getLatitude() != null){
            // The range is scaled by 1000 before it is compared with MapUtil.distance, which takes
            // longitude before latitude. With a range of "0.5" the limit is 500: a distance of 320
            // opens the scan screen, while 800 shows the too-far notice.
            double receiverange = Double.valueOf(envelope.getReceiverange())*1000;
            double distance = MapUtil.distance(curLongtitude,curLatitude,Double.valueOf(envelope.getLongitude()),Double.valueOf(envelope.getLatitude()));
            if(distance<=receiverange){
                ActivityUtil.startARScanActivity(getContext(),0,envelope,null);
            }else{
                ConstUtil.showNotifyText(getContext(),"距离太远了哦，超出当前红包可领取范围.");
            }
        }else{
            ActivityUtil.startARScanActivity(getContext(),0,envelope,null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hb_map_refresh_or_location:
                // Refresh mode reloads around previouLatLng, which can lie up to translateDistance
                // from the current camera target.
                if(isLocation){
                    if(previouLatLng!=null){
                        Logger.e("refresh.....map data...");
                        hbPresenter.getNearEnvelope(previouLatLng.longitude+"",previouLatLng.latitude+"","3");
                    }
                }else{
                    changeCamera();
                    // onCameraChangeFinish clears the flag and the icon after each finished move,
                    // so setting them at once could be undone by this recentring's own callback.
                    // The 1000 ms delay sets refresh mode after that callback.
                    ARApplication.getUIHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLocation = true;
                            hbMapRefreshOrLocation.setImageResource(R.drawable.hb_map_refresh_icon);
                        }
                    },1000);
                }
                break;
        }
    }

}
