/*
 * Shows the sharing-rewards screen: a two-page ViewPager for total revenue and successful invites,
 * two header rows acting as tabs with a sliding cursor, and a row of buttons that share an invite
 * link to social platforms or open a QR dialog. initView sets the layout, resolves the tab colors,
 * creates the share presenter and builds the cursor and pager. The cursor geometry must be
 * computed before the page listener is created, because the listener copies it. Header numbers
 * arrive through EventBus as RevenueEntity or SuccessInviteBean objects; the registration made in
 * initView is dropped in onDestroy.
 */
package com.branetix.ar.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.branetix.ar.R;
import com.branetix.ar.bean.RevenueEntity;
import com.branetix.ar.bean.SuccessInviteBean;
import com.branetix.ar.fragment.QRFragment;
import com.branetix.ar.fragment.SuccessInviteFragment;
import com.branetix.ar.fragment.TotalRevenueFragment;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.presenter.ISharePresenter;
import com.branetix.ar.presenter.ISharePresenterCompl;
import com.branetix.ar.view.IShareView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SharingEconomyActivity extends BaseActivity implements IShareView {

    @BindView(R.id.rl_total_revenue)
    AutoRelativeLayout rlTotalRevenue;
    @BindView(R.id.rl_headcount)
    AutoRelativeLayout rlHeadcount;
    @BindView(R.id.cursor)
    ImageView cursor;
    @BindView(R.id.sharing_economy_viewpager)
    ViewPager sharingEconomyViewpager;
    /**
     * 0: total , 1: headCount
     */
    private int currIndex = 0;
    private int bmpW;// 游标宽度
    private int offset = 0;// 动画图片偏移量
    private List<Fragment> fragments;
    private TotalRevenueFragment totalRevenueFragment;
    private SuccessInviteFragment successInviteFragment;
    @BindView(R.id.tv_headcount)
    TextView tvHeadcount;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_total_revenue_title)
    TextView tvTotalRevenueTitle;

    @BindView(R.id.tv_headcount_title)
    TextView tvHeadcountTitle;
    private ISharePresenter sharePresenter;
    @BindView(R.id.rl_face_to_face)
    AutoRelativeLayout rlFaceToFace;
    @BindView(R.id.rl_weixi_friends)
    AutoRelativeLayout rlWeixiFriends;
    @BindView(R.id.rl_circle_of_friends)
    AutoRelativeLayout rlCircleOfFriends;
    @BindView(R.id.rl_qq_friends)
    AutoRelativeLayout rlQqFriends;
    @BindView(R.id.rl_qzone)
    AutoRelativeLayout rlQzone;
    @BindView(R.id.rl_sina_microblog)
    AutoRelativeLayout rlSinaMicroblog;
    /**
     * Header text colors: a selected tab uses selectedColor for its title, value and unit, while
     * an unselected tab uses unSelectedColor1 for its title and unSelectedColor2 for its value and
     * unit.
     */
    private int selectedColor;
    private int unSelectedColor1;
    private int unSelectedColor2;
    @BindView(R.id.tv_total_revenue_unit)
    TextView tvTotalRevenueUnit;
    @BindView(R.id.tv_headcount_unit)
    TextView tvHeadcountUnit;
    private static final int pageSize = 2;
    @Override
    protected void initView() {
        setViewLayout(R.string.sharing_economy_title, R.layout.activity_sharing_economy);
        // Colors are resolved once here and reused by both the click handler and the page-change
        // listener.
        selectedColor = getResources().getColor(R.color.home_text_color3);
        unSelectedColor1 = getResources().getColor(R.color.home_text_color5);
        unSelectedColor2 = getResources().getColor(R.color.home_text_color2);
        sharePresenter = new ISharePresenterCompl(this,this);
        showRightButton(R.string.share_action_rule);
        // InitImageView must run before InitViewPager, because the listener built there reads
        // offset and bmpW in its field initializers; with the calls reversed both would still be 0
        // and the cursor step would be 0.
        InitImageView();
        InitViewPager();
        // The matching unregister is in onDestroy; without it the bus would keep referencing this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void rightButtonClick() {
        super.rightButtonClick();
        // Opens the rules page in a web activity titled with the same string as the right button.
        ActivityUtil.startWebActivity(this,R.string.share_action_rule, "http://www.promo-site.example/promotion/guiz.htm");

    }

    /*
     * 初始化动画
     */
    private void InitImageView() {
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.tab_select).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centers the cursor within the left half of the screen, e.g. screenW 1080 and bmpW 200
        // give offset (540 - 200) / 2 = 170.
        offset = (screenW / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    /*
     * 初始化ViewPager
     */
    private void InitViewPager() {
        fragments = new ArrayList<>();
        totalRevenueFragment = new TotalRevenueFragment();
        successInviteFragment = new SuccessInviteFragment();
        fragments.add(totalRevenueFragment);
        fragments.add(successInviteFragment);
        // Page 0 is total revenue and page 1 is successful invites; this order must match
        // currIndex and the setCurrentItem calls in onClick.
        sharingEconomyViewpager.setAdapter(new myPagerAdapter(getSupportFragmentManager(), fragments));
        // The listener is constructed at this point, so its step size is fixed from the cursor
        // geometry already computed.
        sharingEconomyViewpager.setOnPageChangeListener(new MyOnPageChangeListener());
        sharingEconomyViewpager.setCurrentItem(0);
    }


    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @OnClick({R.id.rl_face_to_face, R.id.rl_weixi_friends, R.id.rl_circle_of_friends, R.id.rl_qq_friends, R.id.rl_qzone, R.id.rl_sina_microblog, R.id.rl_total_revenue, R.id.rl_headcount})
    public void onClick(View view) {
        // Six ids start a share or the QR dialog and the two header ids switch tabs; all of them
        // reach here through the binding's click listeners.
        switch (view.getId()) {
            case R.id.rl_face_to_face:
                // Face-to-face sharing shows a QR dialog fragment instead of going through the
                // presenter.
                QRFragment  qrFragment = new QRFragment();
                qrFragment.show(getSupportFragmentManager(),"QRFragment");
                break;
            case R.id.rl_weixi_friends:
                shareMoney(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_circle_of_friends:
                shareMoney(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.rl_qq_friends:
                shareMoney(SHARE_MEDIA.QQ);
                break;
            case R.id.rl_qzone:
                shareMoney(SHARE_MEDIA.QZONE);
                break;
            case R.id.rl_sina_microblog:
                shareMoney(SHARE_MEDIA.SINA);
                break;

            // Tab clicks recolor the headers directly and then move the pager; the page listener
            // applies the same scheme when the page changes by swipe, so both paths must stay in
            // step.
            case R.id.rl_total_revenue:
                tvTotalRevenueTitle.setTextColor(selectedColor);
                tvTotalRevenue.setTextColor(selectedColor);
                tvTotalRevenueUnit.setTextColor(selectedColor);
                tvHeadcountTitle.setTextColor(unSelectedColor1);
                tvHeadcount.setTextColor(unSelectedColor2);
                tvHeadcountUnit.setTextColor(unSelectedColor2);
                sharingEconomyViewpager.setCurrentItem(0);
                break;
            case R.id.rl_headcount:
                tvTotalRevenueTitle.setTextColor(unSelectedColor1);
                tvTotalRevenue.setTextColor(unSelectedColor2);
                tvTotalRevenueUnit.setTextColor(unSelectedColor2);
                tvHeadcountTitle.setTextColor(selectedColor);
                tvHeadcount.setTextColor(selectedColor);
                tvHeadcountUnit.setTextColor(selectedColor);
                sharingEconomyViewpager.setCurrentItem(1);

                break;

        }
    }

    /**
     * 分享赚钱
     */
    private void shareMoney(SHARE_MEDIA share_media) {
        // Stays empty when no user info is loaded.
        String userName = "";
        // With no user info, the invite title is built with an empty name, but the link is still
        // shared.
        if (ARApplication.getArApplication().getUserInfo() != null){
            userName = ARApplication.getArApplication().getUserInfo().getName();
        }

        // The mid query parameter takes getMemloginid, so each user's shared link differs.
        sharePresenter.shareLink(share_media, "http://www.promo-site.example/promotion/fxiang.htm?mid="+ARApplication.getArApplication().getMemloginid(),"接受" + userName + "邀请，领取现金红包!","",getString(R.string.share_hb_description_text));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        // Any posted object reaches this subscriber; only the two bean types update the headers,
        // and every other event is ignored.
        if (event instanceof RevenueEntity) {
            if (event != null) {
                // The revenue text is shown exactly as received; the unit is shown by its own
                // TextView.
                String summoney = ((RevenueEntity) event).getSummoney();

                tvTotalRevenue.setText(summoney);
            }

        } else if (event instanceof SuccessInviteBean) {
            if ( event != null ){
                // The invite headcount is the record count from the bean's page info.
                String recordCount = ((SuccessInviteBean) event).getPageInfo().getRecordCount();
                tvHeadcount.setText(recordCount);
            }

        }
    }

    /**
     * Serves the fragment list built in InitViewPager, holding the same list instance that was
     * passed in.
     */
    class myPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {

            // Returns null for a null or empty list; otherwise the position indexes straight into
            // the list.
            return fragmentList == null || fragmentList.size() == 0 ? null : fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return null;

        }

        @Override
        public int getCount() {

            // Two pages in practice, since InitViewPager adds exactly two fragments.
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {

            return super.getItemPosition(object);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * One page step in pixels: with offset 170 and bmpW 200 it is 170 * 2 + 200 = 540, which
         * is half of a 1080-pixel screen.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // Animates from the old page's position to the new one, e.g. going from page 0 to 1
            // moves the cursor from 0 to 540; currIndex must be read here, before the next line
            // overwrites it.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            cursor.startAnimation(animation);

            // Uses the same color scheme as the header clicks in onClick, so swiping and tapping
            // leave the headers looking the same.
            switch (position){
                case 0:
                    tvTotalRevenueTitle.setTextColor(selectedColor);
                    tvTotalRevenue.setTextColor(selectedColor);
                    tvTotalRevenueUnit.setTextColor(selectedColor);
                    tvHeadcountTitle.setTextColor(unSelectedColor1);
                    tvHeadcount.setTextColor(unSelectedColor2);
                    tvHeadcountUnit.setTextColor(unSelectedColor2);
                    break;
                case 1:
                    tvTotalRevenueTitle.setTextColor(unSelectedColor1);
                    tvTotalRevenue.setTextColor(unSelectedColor2);
                    tvTotalRevenueUnit.setTextColor(unSelectedColor2);
                    tvHeadcountTitle.setTextColor(selectedColor);
                    tvHeadcount.setTextColor(selectedColor);
                    tvHeadcountUnit.setTextColor(selectedColor);
                    break;

            }
        }
    }

}
