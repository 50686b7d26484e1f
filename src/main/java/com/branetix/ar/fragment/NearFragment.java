/*
 * Shows the camera preview with a floating label for each nearby knowledge group, placed by its
 * bearing from the device, plus a radar and a compass that turn with the device. Each location fix
 * stores the center point and calls searchKnowledge, which clears the labels and asks the
 * presenter to query; the presenter answers through poiSearchSuccess, and setPoiContent builds one
 * FloatView per group from that group's first entry. floatViewList and angle are parallel lists,
 * and getTop uses them to stack labels with close bearings. Each sensor event moves and rotates
 * every label, and tapping one opens a list or a detail view.
 */
package com.branetix.ar.fragment;

import android.hardware.SensorEvent;
import android.support.annotation.RequiresApi;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.branetix.ar.R;
import com.branetix.ar.bean.KnowledgeEntity;
import com.branetix.ar.bean.KnowledgePoi;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.LocationHelper;
import com.branetix.ar.orther.util.anim.SensorHelper;
import com.branetix.ar.orther.widgets.FloatView;
import com.branetix.ar.orther.widgets.RadarView;
import com.branetix.ar.orther.widgets.camera.CameraView;
import com.branetix.ar.presenter.NearPresenter;
import com.branetix.ar.presenter.NearPresenterCompl;
import com.branetix.ar.view.INearView;

import java.util.ArrayList;
import java.util.List;

public class NearFragment extends BaseFragment implements LocationHelper.OnLocationListener, INearView, FloatView.OnFloatViewClickListener, SensorHelper.OnSensorListener {
    //定义浮层集合
    private ArrayList<FloatView> floatViewList = new ArrayList<>();
    /**
     * Bearing in whole degrees of each label, kept index-aligned with floatViewList; both lists
     * are cleared and appended together.
     */
    private ArrayList<Integer> angle = new ArrayList<>();
    //浮层内容容器
    private FrameLayout poiContent;
    //屏幕高度
    private int height;
    //屏幕宽度
    private int width;
    //相邻两个浮层之间的间隔
    private int viewHeight = 130;
    /**
     * Device position from the latest location fix; stays null until the first fix, and onResume
     * only searches once it is set.
     */
    private LatLonPoint centerpoint;
    private NearPresenter nearPresenter;
    private RadarView radarView;
    @BindView(R.id.camera_view)
    CameraView cameraView;
    private ImageView compassImage;
    /**
     * Sensor values carried between events: x, y, z are the raw event values, fixedZ is the
     * rotation given to labels, and tempx and fixedX1 hold the horizontal offset while it is
     * computed.
     */
    private float fixedZ, x, y, z, fixedX1, tempx;
    private List<List<KnowledgePoi>> knowledgePois;

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_find);
        initView();
    }


    @OnClick(R.id.add_knowledge_btn)
    void addKnowLedge() {
        if (ARApplication.getArApplication().isLogin(getContext(), true)) {
            ActivityUtil.startCreateArBaiKeActivity(getContext(), null);
        }
    }

    private void initView() {
        compassImage = baseView.findViewById(R.id.compass_image);
        initLocator();
        init();
        nearPresenter = new NearPresenterCompl(this);
        //SurfaceView展示结束后才能设置到FragmentLayout中
        cameraView.setOnCreateCameraViewListener(new CameraView.onCreateCameraViewListener() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                cameraView.openPreview();
            }
        });

    }

    private void initLocator() {
        // The listener is set before location starts so that the first fix reaches
        // locationSuccess.
        LocationHelper.sharedInstance(getContext()).setOnLocationListener(this);
        LocationHelper.sharedInstance(getContext()).startLocation();
    }

    private void init() {
        poiContent = baseView.findViewById(R.id.poiContent);
        radarView = baseView.findViewById(R.id.radarView);
        WindowManager wm = getActivity().getWindowManager();
        // Display size in pixels; both values scale the label positions in setPoiContent and
        // onSensorChanged.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // onSensorChanged uses poiContent, radarView and compassImage, so those are looked up
        // before the sensor listener is registered.
        SensorHelper.getSensorHelper(getContext()).setOnSensorListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the search on return to the screen; before the first fix there is no center to
        // search around.
        if (centerpoint != null) {
            searchKnowledge();
        }
    }

    private void searchKnowledge() {
        // Old labels are removed from the container before both lists are cleared, so no view is
        // left on screen without a matching angle entry.
        for (FloatView arCameraView : floatViewList) {
            poiContent.removeView(arCameraView);
        }
        floatViewList.clear();
        angle.clear();
        nearPresenter.startSearchQuery(getContext(), centerpoint);
    }


    @Override
    public void locationFailed(AMapLocation aMapLocation) {

    }


    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        // Every fix replaces the center and rebuilds all labels around it.
        centerpoint = new LatLonPoint(latitude, longitude);
        searchKnowledge();
    }

    @Override
    @RequiresApi(api = 21)
    public void poiSearchSuccess(List<List<KnowledgeEntity.Knowledge>> poiResult) {
        stopProgress();
        List<KnowledgeEntity.Knowledge> knowledges;
        // A null result leaves the radar and labels as they were; the progress indicator is
        // stopped in either case.
        if (poiResult != null) {
            knowledges = new ArrayList<>();
            for (int i = 0; i < poiResult.size(); i++) {
                //设置每个同角度的点展示第一个
                knowledges.add(poiResult.get(i).get(0));
            }
            radarView.clearPOI();
            if (!knowledges.isEmpty()) {
                // The radar range comes from the first entry of the last group; with first-entry
                // distances 50, 120, 300 in that order, the range is 300.
                int distance = Integer.valueOf(knowledges.get(knowledges.size() - 1).getDistance());
                radarView.setMaxDistance(distance);
            }
            setPoiContent(poiResult);
        }

    }

    private void setPoiContent(List<List<KnowledgeEntity.Knowledge>> knowledges) {
        for (int i = 0; i < knowledges.size(); i++) {
            // Only the first entry of a group sets the position, but the whole group goes to the
            // FloatView so a click can hand it back.
            KnowledgeEntity.Knowledge knowledge = knowledges.get(i).get(0);
            //获取每个poi点到中心点的角度
            double poiLongitude = Double.valueOf(knowledge.getLongitude());
            double poiLatitude = Double.valueOf(knowledge.getLatitude());
            double centerLongitude = centerpoint.getLongitude();
            double centerLatitude = centerpoint.getLatitude();
            // LatLonPoint takes latitude first, while RadarView.MyLatLng takes longitude first.
            PoiItem poiItem = new PoiItem(knowledge.getId(), new LatLonPoint(poiLatitude, poiLongitude), knowledge.getBk_title(), "");
            poiItem.setDistance(Integer.valueOf(knowledge.getDistance()));
            System.out.println("  poi点：" + poiLongitude + "==" + poiLatitude + "==\n 中心点：" + centerLongitude + "==" + centerLatitude);
            RadarView.MyLatLng poiPoint = new RadarView.MyLatLng(poiLongitude, poiLatitude);
            RadarView.MyLatLng centerPoint = new RadarView.MyLatLng(centerLongitude, centerLatitude);
            // Truncated to an int because this value is stored in angle and compared in getTop.
            int poiAngle = (int) (RadarView.getAngle(poiPoint, centerPoint));
            //计算浮层的left值
            // 主要是浮层要贴在雷达中特定的点上
            radarView.addPoint(poiItem, centerpoint);
            // Places the label on a strip six screen widths wide: with width 1080 and bearing 90,
            // (360 - 90) / 360 = 0.75, so 1080 * 6 * -0.75 = -4860, plus 2160 gives -2700.
            int left = (int) (width * 6 * -(((float) (360 - RadarView.getAngle(poiPoint, centerPoint)) / 360) - 0)) + 360 * 6;
            // getTop counts labels already added, so it runs before this label's angle is
            // appended; the 500 shifts every label up by the same amount.
            int top = getTop(poiAngle) - 500;
            FloatView floatView = new FloatView(getContext(), i, knowledges.get(i), left, top);
            floatView.setOnFloatViewClickListener(this);
            // The angle and the view are appended together to keep the two lists index-aligned.
            angle.add(poiAngle);
            floatViewList.add(floatView);
            poiContent.addView(floatView);
        }
    }

    @Override
    public void onFloatViewClick(List<KnowledgeEntity.Knowledge> knowledgeList, FloatView floatView) {
        // A group with more than one entry opens the list dialog; a single entry goes straight to
        // its detail view.
        if (knowledgeList.size() > 1) {
            showARNearList(knowledgeList);
        } else {
            showKnowledgeDetail(knowledgeList.get(0));
        }

    }

    private void showARNearList(List<KnowledgeEntity.Knowledge> knowledges) {
        ARNearListFragment arNearListFragment = new ARNearListFragment();
        arNearListFragment.setNearKnowledge(knowledges);
        arNearListFragment.show(getFragmentManager(), "ARNearListFragment");
    }

    private void showKnowledgeDetail(KnowledgeEntity.Knowledge knowledge) {
        // Binding type "1" opens a web dialog, "2" a video dialog, "3" the scan activity and "4"
        // the VR video activity; any other value does nothing.
        String knowledgeType = knowledge.getBindingtype();
        if (knowledgeType.equals("1")) {
            ARWebFragment arWebFragment = new ARWebFragment();
            arWebFragment.setKnowledge(knowledge);
            arWebFragment.show(getFragmentManager(), "ARWebFragment");
        } else if (knowledgeType.equals("2")) {
            showVideoFragment(knowledge);
        } else if (knowledgeType.equals("3")) {
            ActivityUtil.startARScanActivity(getActivity(), 1, null, knowledge);
        } else if (knowledgeType.equals("4")) {
            ActivityUtil.startVRVideoActivity(getContext(), knowledge.getTypeid());
        }
    }

    private void showVideoFragment(KnowledgeEntity.Knowledge knowledge) {
        KnwoledgeVideoFragment videoFragment = new KnwoledgeVideoFragment();
        videoFragment.setKnowledge(knowledge);
        videoFragment.show(getFragmentManager(), "KnwoledgeVideoFragment");
    }


    /**
     * Stacks labels with close bearings: top is viewHeight times the number of existing labels
     * less than 20 degrees away. With existing angles 10, 25 and 100 and a new angle 15, two
     * match, so top is 260; with none it is 0.
     */
    private int getTop(int poiAngle) {
        int top = 0;
        int count = 0;
        for (int i = floatViewList.size() - 1; i >= 0; i--) {
            if (Math.abs(poiAngle - angle.get(i)) < 20) {
                count++;
                top = (count) * viewHeight;
            }
        }
        return top;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location updates started in initLocator.
        LocationHelper.sharedInstance(getContext()).stopLocation();
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        //装换三围
        z = event.values[2];
        y = event.values[1];
        x = event.values[0];
        double fixedX = x;
        if (y <= 0 && z >= 0) {
            // y of zero is checked in every branch but the last to avoid dividing by zero; the
            // last branch only runs when y and z are both negative.
            if (y == 0) {
                fixedX = fixedX + 90;
            } else {
                float radio = Math.abs(z / y);
                fixedX = fixedX + Math.atan(radio) * 180 / Math.PI;
            }
        } else if (y >= 0 && z >= 0) {
            if (y == 0) {
                fixedX = fixedX + 90;
            } else {
                fixedX = fixedX + 90 - (Math.atan(Math.abs(z / y)) * 180 / Math.PI) + 90;
            }
        } else if (y >= 0 && z <= 0) {
            if (y == 0) {
                fixedX = fixedX + 270;
            } else {
                float radio = Math.abs(z / y);
                fixedX = fixedX + Math.atan(radio) * 180 / Math.PI + 180;
            }
        } else {
            fixedX = fixedX + 90 - (Math.atan(Math.abs(z / y)) * 180 / Math.PI) + 270;
        }

        //角度矫正为360之内
        while (fixedX > 360) {
            fixedX = fixedX - 360;
        }
        while (fixedX < 0) {
            fixedX = fixedX + 360;
        }
        //离地平线角度
        fixedZ = 180 - (z + 90) + 270;

        //俯仰角转y移动,俯角转为负数
        // 如果y的绝对值为0,那就是标准的竖屏水平；0到90为向上角，负数90到0为向下角(底部指向与自己)
        double temY = -Math.cos(Math.PI * z / 180) * -Math.abs(y);
        double banlanceZ = Math.abs(z);
        // Portrait offset: with y = 45, z = 0 and height 1920, temY is 45 and fixedY is 45 / 90 *
        // 1920 - 960 = 0.
        double fixedY = temY / 90 * height - 0.5f * height;
        double fixed_Y_L = temY / 90 * width + width / 3;
        //传为负角为正角
        fixedY = (banlanceZ / 90) * fixed_Y_L + ((90 - banlanceZ) / 90) * fixedY;
        //放平后0/90反转;所以要改变Z轴方向上的值

        if (y > 0) {
            // Mirrors the label rotation when y is positive.
            fixedZ = (180 - fixedZ);
        }

        if (floatViewList.size() > 0) {
            for (int i = 0; i < floatViewList.size(); i++) {
                //计算角度偏移，
                if (fixedX < angle.get(i)) {
                    tempx = (float) (fixedX + 360);
                } else {
                    tempx = (float) fixedX;
                }
                // With width 1080 and tempx 337.5: 1080 - (1080 - 540) * 6 + 6480 = 4320.
                fixedX1 = width - ((tempx / 337.5f) * width - width / 2) * 6 + width * 6;
                floatViewList.get(i).setTranslationY((float) fixedY);
                floatViewList.get(i).setRotation(fixedZ);
                // The container turns by 360 - fixedZ while each label turns by fixedZ, so the two
                // rotations offset each other on the labels.
                poiContent.setRotation(360 - fixedZ);
                floatViewList.get(i).setTranslationX(fixedX1);
            }
        }
        // Radar and compass turn against the first sensor value, so they stay fixed to the compass
        // directions as the device turns.
        radarView.setRotation(360 - event.values[0]);
        compassImage.setRotation(360 - event.values[0]);
        compassImage.setRotationX(360 - event.values[1]);

    }

    private void showCompass(int visibility) {
        compassImage.setVisibility(visibility);
    }
}
