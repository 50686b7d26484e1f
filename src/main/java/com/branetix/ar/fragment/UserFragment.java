/*
 * Shows the signed-in user's profile header and a set of menu rows, and sends each tap to the
 * matching screen or to login. initFragemntView sets the layout, registers with the default
 * EventBus, wires the click listeners, creates four hidden badges, then fills in the header.
 * onResume and any posted AcountBean.UserBean event refill the header from stored preferences.
 * Taps are gated on a stored login id, and help and feedback is the one entry open to signed-out
 * users. The bus registration made at setup is released in onDestroy.
 */
package com.branetix.ar.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvazo.customerview.badgeview.BadgeView;
import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.view.GlideCircleTransform;
import com.branetix.ar.orther.widgets.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.iv_my_center_head_portrait)
    ImageView iv_my_center_head_portrait;
    @BindView(R.id.iv_my_center_nickname)
    TextView iv_my_center_nickname;
    @BindView(R.id.rl_my_center_shopping_mall_view)
    RelativeLayout rl_my_center_shopping_mall_view;
    @BindView(R.id.ll_my_center_shopping_mall_view)
    LinearLayout ll_my_center_shopping_mall_view;
    @BindView(R.id.rl_my_center_seckill_view)
    RelativeLayout rl_my_center_seckill_view;
    @BindView(R.id.ll_my_center_seckill_view)
    LinearLayout ll_my_center_seckill_view;
    @BindView(R.id.rl_my_center_pintuan_view)
    RelativeLayout rl_my_center_pintuan_view;
    @BindView(R.id.ll_my_center_pintuan_view)
    LinearLayout ll_my_center_pintuan_view;
    @BindView(R.id.rl_my_center_group_purchase_view)
    RelativeLayout rl_my_center_group_purchase_view;
    @BindView(R.id.ll_my_center_group_purchase_view)
    LinearLayout ll_my_center_group_purchase_view;
    @BindView(R.id.rl_my_center_my_red_envelope_view)
    RelativeLayout rl_my_center_my_red_envelope_view;
    @BindView(R.id.iv_my_center_shopping_mall)
    ImageView iv_my_center_shopping_mall;
    @BindView(R.id.rl_my_center_my_encyclopedias_view)
    RelativeLayout rl_my_center_my_encyclopedias_view;
    @BindView(R.id.rl_my_center_my_wallet_icon_view)
    RelativeLayout rl_my_center_my_wallet_icon_view;
    @BindView(R.id.rl_my_center_my_collection_view)
    RelativeLayout rl_my_center_my_collection_view;
    @BindView(R.id.rl_my_center_my_open_store_view)
    RelativeLayout rl_my_center_my_open_store_view;
    @BindView(R.id.rl_my_center_my_help_and_feedback_view)
    RelativeLayout rl_my_center_my_help_and_feedback_view;
    @BindView(R.id.al_head_tilt)
    RelativeLayout al_head_tilt;
    @BindView(R.id.iv_my_center_head_bg)
    CircleImageView iv_my_center_head_bg;

    @BindView(R.id.rl_my_center_sharing_economy)
    RelativeLayout rl_my_center_sharing_economy;

    /**
     * Count badges over the four shopping rows; they are created in setListener, so they stay null
     * until initFragemntView has run.
     */
    private BadgeView bv_my_center_shopping_mall_number;
    private BadgeView bv_my_center_seckill_number;
    private BadgeView bv_my_center_pintuan_number;
    private BadgeView bv_my_center_group_purchase_number;
    /**
     * Activity captured during setup; it is the context for the badges, the circle transform and
     * every screen launch except the account detail one.
     */
    private Context mContext;
    @Override
    protected void initFragemntView() {
        // setListener dereferences the @BindView fields, so it must come after the layout is set
        // here.
        setFragmentView(R.layout.fragment_my_center);
        // Paired with unregister in onDestroy; the subscriber method below receives nothing until
        // this call.
        EventBus.getDefault().register(this);
        // Assigned before setListener because the badge constructors take this context.
        mContext = getActivity();
        setListener();
        initData(111);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Stored profile values may change while another screen is on top, so the header is reread
        // each time the fragment comes back to the foreground.
        setUserInfo();
    }

    /**
     * Delegates to setUserInfo, so the first display and later refreshes share one path.
     */
    private void initData(int loadingState) {
        setUserInfo();
    }
    /**
     * Reads "photo" and "name" from preferences, each defaulting to an empty string, and draws
     * them; it keeps no state of its own, so repeated calls are harmless.
     */
    private void setUserInfo() {
        // The background circle is reset to a plain colour on every refresh before the portrait is
        // drawn over it.
        iv_my_center_head_bg.setImageResource(R.color.my_center_head_bg);
        String photo = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("photo", "");
        System.out.println("the photo is "+photo);
        String name=PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("name", "");
        // The portrait is cropped to a circle, and the default portrait shows while the image
        // loads and again if loading fails.
        Glide.with(ARApplication.getArApplication())
                .load(photo)
                .crossFade()
                .placeholder(R.drawable.default_head_portrait)
                .error(R.drawable.default_head_portrait)
                .transform(new GlideCircleTransform(mContext))
                .into(iv_my_center_head_portrait);
        // An empty name, which is also what a missing preference gives, shows the signed-out
        // label; for example, name "" displays R.string.unlogin_text.
        if (!TextUtils.isEmpty(name)) {
            iv_my_center_nickname.setText(name);
        } else {
            iv_my_center_nickname.setText(getString(R.string.unlogin_text));
        }

    }

    /**
     * Sends every clickable entry to onClick, then attaches one badge to each of the four shopping
     * rows.
     */
    private void setListener() {
        al_head_tilt.setOnClickListener(this);
        iv_my_center_head_portrait.setOnClickListener(this);
        rl_my_center_shopping_mall_view.setOnClickListener(this);
        rl_my_center_seckill_view.setOnClickListener(this);
        rl_my_center_pintuan_view.setOnClickListener(this);
        rl_my_center_group_purchase_view.setOnClickListener(this);
        rl_my_center_my_red_envelope_view.setOnClickListener(this);
        rl_my_center_my_encyclopedias_view.setOnClickListener(this);
        rl_my_center_my_wallet_icon_view.setOnClickListener(this);
        rl_my_center_my_collection_view.setOnClickListener(this);
        rl_my_center_my_open_store_view.setOnClickListener(this);
        rl_my_center_my_help_and_feedback_view.setOnClickListener(this);
        iv_my_center_nickname.setOnClickListener(this);
        rl_my_center_sharing_economy.setOnClickListener(this);

        // Each badge is placed, coloured and given text, then hidden straight away, so none
        // appears until show is called on it.
        bv_my_center_shopping_mall_number = new BadgeView(mContext, ll_my_center_shopping_mall_view);
        bv_my_center_shopping_mall_number.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        bv_my_center_shopping_mall_number.setBadgeBackgroundColor(Color.RED);
        bv_my_center_shopping_mall_number.setText("1");
        bv_my_center_shopping_mall_number.hide();

        bv_my_center_seckill_number = new BadgeView(mContext, ll_my_center_seckill_view);
        bv_my_center_seckill_number.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        bv_my_center_seckill_number.setBadgeBackgroundColor(Color.RED);
        bv_my_center_seckill_number.setText("22");
        bv_my_center_seckill_number.hide();

        bv_my_center_pintuan_number = new BadgeView(mContext, ll_my_center_pintuan_view);
        bv_my_center_pintuan_number.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        bv_my_center_pintuan_number.setBadgeBackgroundColor(Color.RED);
        bv_my_center_pintuan_number.setText("3");
        bv_my_center_pintuan_number.hide();

        bv_my_center_group_purchase_number = new BadgeView(mContext, ll_my_center_group_purchase_view);
        bv_my_center_group_purchase_number.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        bv_my_center_group_purchase_number.setBadgeBackgroundColor(Color.RED);
        bv_my_center_group_purchase_number.setText("15");
        bv_my_center_group_purchase_number.hide();
    }

    @Override
    public void onClick(View v) {
        // An empty "memloginid", the default when nothing is stored, means signed out.
        String userId = PreferenceUtil.getPreference(ARApplication.getArApplication())
                .getStringPreference("memloginid", "");
        /**
         * 用户已经登陆
         */
        if (v.getId() == R.id.rl_my_center_my_help_and_feedback_view || !TextUtils.isEmpty(userId)) {
            // Help and feedback skips the login check; for example, with no stored id a tap on the
            // wallet row falls to the else branch and opens login, while a tap on help still opens
            // its page.
            switch(v.getId()) {
                case R.id.rl_my_center_shopping_mall_view :

                    break;
                case R.id.rl_my_center_seckill_view :

                    break;
                case R.id.rl_my_center_pintuan_view :

                    break;
                case R.id.rl_my_center_group_purchase_view :

                    break;
                case R.id.rl_my_center_my_red_envelope_view :
                    ActivityUtil.startWebActivity(mContext, R.string.my_red_envelope_title, "http://www.vrshop.example/mendao/pages/gerenzhongxin/pages/wode/wodehongbao/wodehongbao.htm", "藏红包", 1);
                    break;
                case R.id.rl_my_center_my_encyclopedias_view :
                    ActivityUtil.startMyBaiKeActivity(mContext);
                    break;
                case R.id.rl_my_center_my_wallet_icon_view :
                    ActivityUtil.startWalletActivity(mContext);
                    break;
                case R.id.rl_my_center_my_collection_view :
                    ActivityUtil.startWebActivity(mContext, R.string.my_collection_title, "http://www.vrshop.example/mendao/pages/gerenzhongxin/pages/wode/wodeshoucang/wodeshoucang.htm");
                    break;
                case R.id.rl_my_center_sharing_economy :
                    ActivityUtil.startSharingEconomyActivity(mContext);
                    break;
                case R.id.rl_my_center_my_help_and_feedback_view :
                    ActivityUtil.startWebActivity(mContext, R.string.help_and_feedback_title, "http://www.vrshop.example/mendao/pages/gerenzhongxin/pages/wode/shezi/bangzhu.htm");
                    break;
                case R.id.iv_my_center_head_portrait :
                case R.id.iv_my_center_nickname :
                case R.id.al_head_tilt :
                    // The portrait, the nickname and the header block all lead to the account
                    // detail screen.
                    ActivityUtil.startAccoutDetailActivity(getActivity());
                    break;
                default :
                    break;
            }
        } else {
            // Signed-out taps on any gated view land here, including views that have no case of
            // their own above.
            ActivityUtil.startLoginActivity(mContext);
        }
    }

    /**
     * The posted user object is not read; the header is rebuilt from preferences, so those values
     * must be written before the event is posted.
     */
    @Subscribe
    public void onEventMainThread(AcountBean.UserBean user){
        setUserInfo();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initFragemntView, so the bus stops holding and calling this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
