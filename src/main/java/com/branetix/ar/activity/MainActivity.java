/*
 * Main screen with a bottom tab bar holding the AR red-packet map tab and the user tab. On
 * creation it publishes itself in the static mActivity and registers with AppManager. It then
 * binds views before building the tabs, because the tab bar field is set only by ButterKnife.bind.
 * Quitting takes a second back press within three seconds, which destroys the map fragment's map
 * and exits through AppManager. The pay and share view callbacks leave the screen unchanged.
 */
package com.branetix.ar.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.bottomtabbar.BottomTabBar;
import com.branetix.ar.R;
import com.branetix.ar.fragment.HBMapFragment;
import com.branetix.ar.fragment.UserFragment;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.util.anim.AppManager;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.presenter.PayPresenter;
import com.branetix.ar.presenter.PayPresenterCompl;
import com.branetix.ar.view.IShareView;
import com.branetix.ar.view.PayView;
import com.orhanobut.logger.Logger;

public class MainActivity extends AppBaseActivity implements PayView, IShareView {

    /**
     * Set in onCreate so other classes can reach the current instance.
     */
    public static MainActivity mActivity;
    @BindView(R.id.bottom_navigation_bar)
    BottomTabBar bottomNavigationBar;
    public double curLongtitude = 0;
    public double curLatitude = 0;
    /**
     * Records the time of the last back press that showed the exit hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private long firstTime;
    private PayPresenter payPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initNavigationBar();
        payPresenter=new PayPresenterCompl(this,this);
        Logger.e("MainActivity....");
    }

    /**
     * 初始化底部TAB
     */
    private void initNavigationBar() {
        bottomNavigationBar
                .init(getSupportFragmentManager())
                .addTabItem("AR红包", R.drawable.ic_scan_normal, R.drawable.ic_scan_selected, HBMapFragment.class)
                .addTabItem("我的", R.drawable.ic_my_normal, R.drawable.ic_my_selected, UserFragment.class);
    }

    /**
     * Tab indices follow the order in initNavigationBar: 0 is the AR red-packet tab and 1 is the
     * user tab.
     */
    public void setTabSelect(int select){
        bottomNavigationBar.setSelectTab(select);
    }


    @Override
    public void onBackPressed() {
        // For example, presses at 10.0 s and 12.5 s exit the app. Presses 4 s apart only show the
        // hint again and restart the window.
        if (System.currentTimeMillis() - firstTime > 3000) {
            ConstUtil.showNotifyText(getApplicationContext(), "再按一次退出程序");
            firstTime = System.currentTimeMillis();
        } else {
            // The map is destroyed only when HBMapFragment currently exposes an instance.
            if(HBMapFragment.mapFragment!=null){
                HBMapFragment.mapFragment.destroyMap();
            }
            AppManager.getInstance().AppExit(this);
        }
    }


    @Override
    public void paySuccess(int payType, BaseEntity entity) {
    }

    @Override
    public void payFailed(int payType, String message) {
    }

    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void startLoadingView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
