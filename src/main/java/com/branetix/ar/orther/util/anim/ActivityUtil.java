/*
 * Handles screen navigation for the app through static helpers. Most methods build an explicit
 * Intent for one target activity, attach any arguments as extras, start it from the given context,
 * and then call activityChangeAnimation to override the slide transition. Arguments are passed in
 * one of three ways: as plain extras on the intent, as a Bundle merged in with putExtras so its
 * keys become top-level extras, or as a Bundle nested under "intent_bundle". Each receiving screen
 * must read the same keys in the same way. The class keeps no state of its own; it only reads and
 * clears data on the application singleton and asks AppManager to close a screen.
 */
package com.branetix.ar.orther.util.anim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.model.NaviLatLng;
import com.branetix.ar.R;
import com.branetix.ar.activity.ARGuideActivity;
import com.branetix.ar.activity.ARScanActivity;
import com.branetix.ar.activity.AccountDetailActivity;
import com.branetix.ar.activity.ActivityClassifActivity;
import com.branetix.ar.activity.ActivityListActivity;
import com.branetix.ar.activity.ArBaiKeClassifActivity;
import com.branetix.ar.activity.ArBaiKeDetailsActivity;
import com.branetix.ar.activity.ArCameraActivity;
import com.branetix.ar.activity.AreaActivity;
import com.branetix.ar.activity.AuthenticationActivity;
import com.branetix.ar.activity.BalancePayActivity;
import com.branetix.ar.activity.BankCardDetailActivity;
import com.branetix.ar.activity.BaseWebActivity;
import com.branetix.ar.activity.BindBankCardActivity;
import com.branetix.ar.activity.BindMobileActivity;
import com.branetix.ar.activity.CreateArBaiKeActivity;
import com.branetix.ar.activity.CreateArBaiKeSetInfoActivity;
import com.branetix.ar.activity.EditGraphicsActivity;
import com.branetix.ar.activity.EditNickNameActivity;
import com.branetix.ar.activity.EnvelopeActivity;
import com.branetix.ar.activity.GuideAcitivity;
import com.branetix.ar.activity.ImageAndTextActivity;
import com.branetix.ar.activity.ImageAndTextDetailsActivity;
import com.branetix.ar.activity.KnowledgeDetailActvitiy;
import com.branetix.ar.activity.LoginActivity;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.activity.MapActivity;
import com.branetix.ar.activity.MapSearchActivity;
import com.branetix.ar.activity.ModelActivity;
import com.branetix.ar.activity.MultiSelectActivityListActivity;
import com.branetix.ar.activity.MyBaiKeActivity;
import com.branetix.ar.activity.MyRechargeActivity;
import com.branetix.ar.activity.MyRechargeResultActivity;
import com.branetix.ar.activity.MyWalletActivity;
import com.branetix.ar.activity.MyWithdrawActivity;
import com.branetix.ar.activity.MyWithdrawResultAcitivity;
import com.branetix.ar.activity.ARNavigationActivity;
import com.branetix.ar.activity.PanoramaVideoActivity;
import com.branetix.ar.activity.QueryActivity;
import com.branetix.ar.activity.RegisterActivity;
import com.branetix.ar.activity.SelectArBaiKeClassifActivity;
import com.branetix.ar.activity.SelectBankOfDepositActivity;
import com.branetix.ar.activity.SetBalancePswActivity;
import com.branetix.ar.activity.SetPasswordActivity;
import com.branetix.ar.activity.SharingEconomyActivity;
import com.branetix.ar.activity.UpBindMobileActivity;
import com.branetix.ar.activity.UpdateLoginPWDActivity;
import com.branetix.ar.activity.UserReceiverAddressActivity;
import com.branetix.ar.activity.VRVideoWebActivity;
import com.branetix.ar.activity.VerificationCodeActivity;
import com.branetix.ar.activity.VideoDetailsActivity;
import com.branetix.ar.activity.VideoListActivity;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.bean.ActivityClassifBean;
import com.branetix.ar.bean.ActivityJsonBean;
import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.bean.KnowledgeEntity;
import com.branetix.ar.bean.WidthdrawBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.main.home.onemoney.RechargeActivity;
import com.branetix.ar.main.home.onemoney.WinningRecordActivity;

import java.io.Serializable;
import java.util.List;

/**
* @description 跳转管理
*/
public class ActivityUtil {

    //跳转主页面
    public static void startMainActivity(Context context) {
        // This is an explicit intent with no flags, so MainActivity starts in the caller's task;
        // type 0 then selects the right-to-left slide pair.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    //跳转引导页页面
    public static void toGuideActivity(Context context) {
        // The guide screen is launched the same way as the main screen: no extras, no flags, and
        // the type 0 slide.
        Intent intent = new Intent(context, GuideAcitivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    //跳转注册页面
    public static void startRegisterActivity(
            Context context,
            int pageType,
            AcountBean.UserBean userBean) {
        // Creating an empty Intent and calling setClass gives the same target as the two-argument
        // constructor used elsewhere.
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        // putExtras copies the Bundle's entries into the intent, so "user_bean" sits beside
        // "pageType" at the top level of the extras and is read straight from the intent. A null
        // userBean is stored as a null value under the key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_bean", userBean);
        intent.putExtra("pageType", pageType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    //跳转设置密码页面
    public static void startSetPassword(
            Context context,
            int pageType,
            String account,
            AcountBean.UserBean userBean) {
        // All three values land in the top-level extras: pageType as an int, account as a String,
        // and the bean through the merged Bundle as in startRegisterActivity.
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("pageType", pageType);
        // The account is stored under the key "account".
        intent.putExtra("account", account);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_bean", userBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    //跳转登录页
    public static void startLoginActivity(Context context) {
        // Same as startMainActivity except that the target is set through setClass.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转一元购充值页面
     *
     * @param context 上下文文
     */
    public static void startRechargeActivity(Context context) {
        // The intent carries no extras, so RechargeActivity gets only its class as input.
        final Intent in = new Intent(context, RechargeActivity.class);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_right_to_left);
        context.startActivity(in);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转充值结果页面
     *
     * @param context 上下文文
     */
    public static void startRechageResultActivity(Context context, WidthdrawBean bean) {
        // The bean is merged at the top level under "WidthdrawBean". startWithdrawResult instead
        // uses "intent_object" for the same bean type, so each result screen reads its own key.
        Intent intent = new Intent(context, MyRechargeResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WidthdrawBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转中奖纪录页面
     *
     * @param context 上下文文
     */
    public static void startWinningRecordActivity(Context context) {
        // No arguments are passed, so the record screen must load its own data.
        final Intent in = new Intent(context, WinningRecordActivity.class);
        context.startActivity(in);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转藏红包页面
     */
    public static void startHideEnvelopes(Context context, int type) {
        // type is passed through unchanged under "type"; EnvelopeActivity alone decides what each
        // value means.
        final Intent in = new Intent(context, EnvelopeActivity.class);
        in.putExtra("type", type);
        context.startActivity(in);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转AR扫描页面
     *
     * @param context   上下文
     * @param arType    AR类型
     * @param envelope  红包数据封装信息
     * @param knowledge 知识数据
     */
    public static void startARScanActivity(
            Context context,
            int arType,
            EnvelopeEntity.Envelope envelope,
            KnowledgeEntity.Knowledge knowledge) {
        final Intent intent = new Intent(context, ARScanActivity.class);
        // setFlags replaces any earlier flags instead of adding to them. With
        // FLAG_ACTIVITY_NEW_TASK, the system places the scan screen in the task matching its
        // affinity and creates that task if none exists.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // arType goes in as an int, while envelope and knowledge go in as Serializable objects.
        // Either object may be null, in which case its key is present with a null value, so the
        // receiver must check both.
        Bundle bundle = new Bundle();
        bundle.putInt("arType", arType);
        bundle.putSerializable("envelope", envelope);
        bundle.putSerializable("knowledge", knowledge);
        intent.putExtras(bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 返回主页面
     */
    public static void findBackHome(Context context) {
        // NEW_TASK is also used here, but the transition is type 1, the left-to-right pair, so
        // returning home slides the opposite way from forward navigation.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        activityChangeAnimation(context, 1);
    }

    /**
     * 跳转图文页面
     */
    public static void startImageAndTextActivity(Context context) {
        // The image-and-text list screen is opened with no extras and the standard forward slide.
        final Intent in = new Intent(context, ImageAndTextActivity.class);
        context.startActivity(in);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转视频列表页面
     */
    public static void startVideoListActivity(Context context) {
        // The video list also takes no extras; any filtering happens inside VideoListActivity.
        final Intent in = new Intent(context, VideoListActivity.class);
        context.startActivity(in);
        activityChangeAnimation(context, 0);
    }


    /**
     * 跳转模型列表页面
     */
    public static void startModelActivity(Context context) {
        // Opens the model list with no arguments and the type 0 transition.
        final Intent in = new Intent(context, ModelActivity.class);
        context.startActivity(in);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转全景视频页面
     */
    public static void startPanoramaVideoActivity(Context context) {
        // Opens the panorama video list with no arguments and the type 0 transition.
        final Intent in = new Intent(context, PanoramaVideoActivity.class);
        context.startActivity(in);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转识别图教程页面
     */
    public static void startARGuideActivity(Context context) {
        // The recognition-image tutorial takes no input and uses the usual forward slide.
        final Intent intent=new Intent(context, ARGuideActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转到识别详情页面
     */
    public static void startKnowledgeDetail(Context context, String imageName) {
        // The detail screen receives only the image name, under "imageName", and must look up the
        // rest from it.
        final Intent intent=new Intent(context, KnowledgeDetailActvitiy.class);
        intent.putExtra("imageName", imageName);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转动画
     *
     * @param context 上下文
     * @param type    类型  0：右边到左边，1：左边到右边
     */
    public static void activityChangeAnimation(Context context, int type) {
        // Type 0 uses slide_right_to_left to enter and slide_left_to_left to exit. Type 1 uses
        // slide_left_to_left_in and slide_left_to_right. Any other value leaves the pending
        // transition unchanged. A non-Activity context throws ClassCastException here, after
        // startActivity has already run.
        if (type == 0) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_left);
        } else if (type == 1) {
            ((Activity) context).overridePendingTransition(R.anim.slide_left_to_left_in, R.anim.slide_left_to_right);
        }
    }

    /**
     * 跳转导航页面
     */
    public static void startNavigation(Context context, NaviLatLng startLat, NaviLatLng endLat) {
        // The two points are stored under "start" and "end", and ARNavigationActivity reads the
        // route endpoints by these exact keys.
        Intent intent = new Intent(context, ARNavigationActivity.class);
        intent.putExtra("start", startLat);
        intent.putExtra("end", endLat);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转自媒体图文编辑页面
     *
     * @param context
     * @param isData  默认数据
     */
    public static void startEditGraphicsActivity(Context context, boolean isData) {
        // isData is a boolean under "isData"; if the extra is absent, the receiver gets its own
        // default value.
        Intent intent = new Intent(context, EditGraphicsActivity.class);
        intent.putExtra("isData", isData);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转地图页面
     *
     * @param context
     * @param addres_info 当前位置
     * @param page_type   页面类型
     */
    public static void startMapActivity(Context context, String addres_info, int page_type) {
        // The key literals "addres_info" and "page_type" must be matched exactly, spelling
        // included, by MapActivity.
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("addres_info", addres_info);
        intent.putExtra("page_type", page_type);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转地图搜索页面
     *
     * @param context
     */
    public static void startMapSearchActivity(Context context) {
        // The search screen gets no starting query; it opens empty with the forward slide.
        Intent intent = new Intent(context, MapSearchActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转地区选择页页面
     *
     * @param context
     * @param is_return_city 是否返回城市列表
     */
    public static void startAreaActivity(Context context, boolean is_return_city) {
        // The parameter is stored under "is_return_city_list", a different name from the parameter
        // itself, and that key is the one AreaActivity must read.
        Intent intent = new Intent(context, AreaActivity.class);
        intent.putExtra("is_return_city_list", is_return_city);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    /**
     * 跳转我的图文详情页面
     *
     * @param context
     * @param url     图文详情url
     */
    public static void startImageAndTextDetailsActivity(Context context, String url) {
        // The detail page address travels as a plain String under "graphic_details_url".
        Intent intent = new Intent(context, ImageAndTextDetailsActivity.class);
        intent.putExtra("graphic_details_url", url);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转我的视频详情页面
     *
     * @param context
     * @param url     视频详情url
     */
    public static void startVideoDetailsActivity(Context context, String url) {
        // Video details follow the same pattern under "video_details_url".
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("video_details_url", url);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转设置支付密码页面
     *
     * @param context
     * @param type    类型
     */
    public static void startSetBalancePswActivity(Context context, int type) {
        // type is forwarded under "type". SetBalancePswActivity(Context) below opens the same
        // screen without this extra, so the receiver then falls back to its default.
        Intent intent = new Intent(context, SetBalancePswActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转余额支付页面
     *
     * @param context
     */
    public static void startBalancePayActivity(Context context) {
        // No activityChangeAnimation call follows, so this start keeps whatever transition the
        // platform and theme supply. No "type" extra is set either.
        Intent intent = new Intent(context, BalancePayActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转余额支付页面
     *
     * @param context
     */
    public static void startBalancePayActivity(Context context, int type) {
        // The only difference from the one-argument overload is the "type" int; this start is also
        // left without a transition override.
        Intent intent = new Intent(context, BalancePayActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 跳转验证码页面
     *
     * @param context
     */
    public static void startVerificationCodeActivity(Context context) {
        // The verification code screen is opened with no extras.
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转创建词条的第一个页面
     *
     * @param context
     */
    public static void startCreateArBaiKeActivity(Context context, ArBaiKeDetailsBean arBaiKeDetailsBean) {
        // The Bundle is nested rather than merged, so the receiver must call
        // getBundleExtra("intent_bundle") and then read "intent_object" from it. A null bean still
        // produces the nested Bundle.
        Intent intent = new Intent(context, CreateArBaiKeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", arBaiKeDetailsBean);
        intent.putExtra("intent_bundle", bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转词条详情界面
     *
     * @param context
     */
    public static void startArBaiKeDetailsActivity(Context context, ArBaiKeDetailsBean arBaiKeDetailsBean) {
        // Uses the same nested keys as startCreateArBaiKeActivity, so both screens unpack the bean
        // in the same two steps.
        Intent intent = new Intent(context, ArBaiKeDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", arBaiKeDetailsBean);
        intent.putExtra("intent_bundle", bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转ARbaike分类界面
     *
     * @param context
     */
    public static void startArBaiKeClassifActivity(Context context) {
        // The classification screen takes no input.
        Intent intent = new Intent(context, ArBaiKeClassifActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转创建词条筛选分类界面
     *
     * @param context
     * @param baiKeClassifList 筛选分类列表
     */
    public static void startSelectArBaiKeClassifActivity(Context context, List<ArBaiKeClassifBean.ResultBean.ListBean> baiKeClassifList) {
        Intent intent = new Intent(context, SelectArBaiKeClassifActivity.class);
        Bundle bundle = new Bundle();
        // The cast to Serializable succeeds only if the list's runtime class implements
        // Serializable, as ArrayList does; otherwise it throws ClassCastException before anything
        // starts.
        bundle.putSerializable("baiKeClassifList", (Serializable) baiKeClassifList);
        intent.putExtra("intent_bundle", bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转创建词条设置信息界面
     *
     * @param context
     */
    public static void startCreateArBaiKeSetInfoActivity(Context context, ArBaiKeDetailsBean arBaiKeDetailsBean, String ishd) {
        // The bean and the "ishd" String share one nested Bundle under "intent_bundle".
        Intent intent = new Intent(context, CreateArBaiKeSetInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", arBaiKeDetailsBean);
        bundle.putString("ishd", ishd);
        intent.putExtra("intent_bundle", bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转ArCamera界面
     *
     * @param context
     */
    public static void startArCameraActivity(Context context) {
        Intent intent = new Intent(context, ArCameraActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * Opens the activity category screen with no extras and the forward slide.
     */
    public static void startActivityClassifActivity(Context context) {
        Intent intent = new Intent(context, ActivityClassifActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * The selected category is nested under "intent_bundle" → "intent_object", the same scheme as
     * the encyclopedia screens.
     */
    public static void startActivityListActivity(Context context, ActivityClassifBean.ResultBean activityClassifBean) {
        Intent intent = new Intent(context, ActivityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", activityClassifBean);
        intent.putExtra("intent_bundle", bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * 跳转活动多选列表界面
     *
     * @param context
     * @param activityJsonBean 筛选活动id
     */
    public static void startMultiSelectActivityListActivity(Context context, ActivityJsonBean activityJsonBean) {
        // MultiSelectActivityListActivity must unpack the nested Bundle the same way the other
        // "intent_bundle" receivers do.
        Intent intent = new Intent(context, MultiSelectActivityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", activityJsonBean);
        // A whole ActivityJsonBean is passed, under "intent_object" inside "intent_bundle".
        intent.putExtra("intent_bundle", bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * result is placed inside the nested Bundle, not at the top level, so getStringExtra("result")
     * on the intent would not find it.
     */
    public static void startQueryActivity(Context context, String result) {
        Intent intent = new Intent(context, QueryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        intent.putExtra("intent_bundle", bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * The wallet screen gets no balance here, unlike the recharge and withdraw screens.
     */
    public static void startWalletActivity(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * The balance stays a String under "balance", so any number formatting is done by the
     * receiver.
     */
    public static void startMyRechargeActivity(Context context, String balance) {
        Intent intent = new Intent(context, MyRechargeActivity.class);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * The withdraw screen reads the balance under "balance_money", not "balance" as in
     * startMyRechargeActivity.
     */
    public static void startMyWithdrawActivity(Context context, String balance) {
        Intent intent = new Intent(context, MyWithdrawActivity.class);
        intent.putExtra("balance_money", balance);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * The bean is merged at the top level under "intent_object", whereas other callers using
     * "intent_object" nest it inside "intent_bundle".
     */
    public static void startWithdrawResult(Context context, WidthdrawBean widthdrawBean) {
        Intent intent = new Intent(context, MyWithdrawResultAcitivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", widthdrawBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    public static void startWebActivity(Context context, int titleId, String webUrl) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("web_title", titleId);
        // The id is read from the application singleton at call time, so it reflects whoever is
        // logged in when the link is opened.
        intent.putExtra("web_url", webUrl + "?id=" + ARApplication.getArApplication().getMemloginid());
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * This overload adds "web_right_text" and "web_right_click" for the page's right-hand action
     * and builds the URL the same way as the shorter overload.
     */
    public static void startWebActivity(Context context, int titleId, String webUrl, String rightText, int type) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("web_title", titleId);
        intent.putExtra("web_right_text", rightText);
        intent.putExtra("web_right_click", type);
        intent.putExtra("web_url", webUrl + "?id=" + ARApplication.getArApplication().getMemloginid());
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    /**
     * Only the video id is sent, under "vr_video_id"; VRVideoWebActivity builds its own page from
     * it.
     */
    public static void startVRVideoActivity(Context context, String videoId) {
        Intent intent = new Intent(context, VRVideoWebActivity.class);
        intent.putExtra("vr_video_id", videoId);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    public static void startMyBaiKeActivity(Context context) {
        Intent intent = new Intent(context, MyBaiKeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a MyBaiKeActivity already sits in the current task, the
        // activities above it are closed and that instance is brought to the front instead of a
        // new one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    public static void startAccoutDetailActivity(Context context) {
        // Opens the account detail screen with no extras.
        Intent intent = new Intent(context, AccountDetailActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);
    }

    public static void startBindModibleActivity(Context context) {
        // Opens the bind-mobile screen with no extras and the forward slide.
        Intent intent = new Intent(context, BindMobileActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void startUpBindModibleActivity(Context context) {
        // Opens UpBindMobileActivity, the same target that updateMobileActivity starts below.
        Intent intent = new Intent(context, UpBindMobileActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void startEditNickNameActivity(Context context) {
        // The nickname editor receives nothing and must load the current name itself.
        Intent intent = new Intent(context, EditNickNameActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void startAuthenticationActivity(Context context) {
        // Opens the identity authentication screen with no extras.
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void startBindBankcardActivity(Context context) {
        // Opens the bind bank card screen with no extras.
        Intent intent = new Intent(context, BindBankCardActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void startReceiverAddress(Context context) {
        // Opens the receiver address screen with no extras.
        Intent intent = new Intent(context, UserReceiverAddressActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void startSelectBankOfDepositActivity(Context context) {
        // Opens the deposit bank picker with no arguments.
        Intent intent = new Intent(context, SelectBankOfDepositActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    /**
     * Logout first calls cancelUserInfo on the application singleton, then asks AppManager to kill
     * AccountDetailActivity. No new screen is started and no transition is set.
     */
    public static void unlogin(Context context) {
        ARApplication.getArApplication().cancelUserInfo();
        // The application data is cleared first, so the account screen is already working without
        // user data when it is closed.
        AppManager.getInstance().killActivity(AccountDetailActivity.class);
    }

    public static void updateLoginPWDActivity(Context context) {
        // Opens the login password change screen with no extras.
        Intent intent = new Intent(context, UpdateLoginPWDActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void updateMobileActivity(Context context) {
        // Starts the same UpBindMobileActivity target as startUpBindModibleActivity, with
        // identical behaviour.
        Intent intent = new Intent(context, UpBindMobileActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void SetBalancePswActivity(Context context) {
        // Opens SetBalancePswActivity without the "type" extra that startSetBalancePswActivity
        // sends.
        Intent intent = new Intent(context, SetBalancePswActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void startBankcardDetailActivity(Context context) {
        // Opens the bank card detail screen with no card data; the receiver must load it itself.
        Intent intent = new Intent(context, BankCardDetailActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }

    public static void startSharingEconomyActivity(Context context) {
        // Opens the sharing economy screen with no extras and the type 0 slide.
        Intent intent = new Intent(context, SharingEconomyActivity.class);
        context.startActivity(intent);
        activityChangeAnimation(context, 0);

    }


}
