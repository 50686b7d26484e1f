/*
 * Sets up the app process once at startup and keeps the signed-in user's profile in a shared
 * store. Android calls attachBaseContext before onCreate; onCreate records the singleton, the
 * main-thread Handler, the speech SDK, video and camera cache paths, Stetho for debuggable builds
 * only, and the social-share keys. The user profile lives in nine string preferences, and the
 * userInfo field caches it in memory. getUserInfo fills that cache lazily. setUserInfo,
 * saveUserInfo and cancelUserInfo write the preferences and replace or drop the cache. isLogin,
 * getMemloginid and getPhone read the preferences directly rather than the cache.
 */
package com.branetix.ar.global;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.facebook.stetho.Stetho;
import com.iflytek.cloud.SpeechUtility;
import com.luck.pictureselector.smallvideo.camera.VCamera;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.yalantis.ucrop.util.ImageFileUtils;

public class ARApplication extends Application {
    public static final String TAG = "ARMendao";

    private static final String XF_APPID = "YOUR_XF_APPID";

    /**
     * Built in onCreate, so it is null before that. getUIHandler returns whatever is stored here.
     */
    private static Handler handler;

    /**
     * In-memory copy of the profile, where null means not yet loaded or cleared. The field is
     * public, so a direct assignment changes the cache without touching preferences.
     */
    public AcountBean.UserBean userInfo;

    /**
     * Assigned in onCreate. getArApplication returns null before the framework has created the
     * Application.
     */
    private static ARApplication arApplication;

    public static ARApplication getArApplication() {
        return arApplication;
    }

    public ARApplication() {}

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so any code reached from the SDK setup below can already use
        // getArApplication.
        arApplication = this;

        // The no-argument Handler binds to the calling thread's Looper. onCreate runs on the main
        // thread, so posts through this handler run on the UI thread.
        handler = new Handler();

        //初始化讯飞SDK
        SpeechUtility.createUtility(this,"appid="+XF_APPID);

        initSmallVideo(this);

        // The framework sets FLAG_DEBUGGABLE only for debuggable builds, so Stetho's dump and
        // inspector hooks are installed only there.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Stetho.initialize(
                    Stetho.newInitializerBuilder(this)
                            .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                            .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                            .build());
        }

        // Platform keys are registered before UMShareAPI.get so the share API starts with them
        // already configured.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APPKEY", "YOUR_SINA_APPSECRET", "https://sns.whalecloud.com/sina2/callback");
        UMShareAPI.get(this);

        Logger.init(TAG);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files are loadable by the time the
        // SDKs are initialised.
        MultiDex.install(this);
    }

    /**
     * 获取主线程的handler
     *
     */
    public static Handler getUIHandler() {
        return handler;
    }

    /**
     * 获取用户信息
     *
     */

    public AcountBean.UserBean getUserInfo() {

        // The profile is built only on the first call, or after cancelUserInfo. Absent keys become
        // empty strings. Later preference writes that bypass setUserInfo or saveUserInfo are not
        // seen until the cache is cleared.
        if (userInfo == null) {
            userInfo = new AcountBean.UserBean();

            userInfo.setMemloginid(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("memloginid", ""));
            userInfo.setPhoto(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("photo", ""));
            userInfo.setName(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("name", ""));
            userInfo.setScore(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("score", ""));
            userInfo.setAdvancepayment(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("advancepayment", ""));
            userInfo.setMembertype(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("membertype",""));
            userInfo.setBankcard(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("bankcard", ""));
            userInfo.setPaypwd(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("paypwd",""));
            userInfo.setMobile(PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("mobile",""));
        }
        return userInfo;
    }

    /**
     * 保存用户信息
     *
     */

    public void setUserInfo(AcountBean.UserBean userInfo) {

        // Writes all nine keys, including memloginid. The caller's object then becomes the cache
        // itself rather than a copy, so later changes to it show through getUserInfo.
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("memloginid", userInfo.getMemloginid());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("photo", userInfo.getPhoto());

        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("name", userInfo.getName());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("score", userInfo.getScore());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("advancepayment", userInfo.getAdvancepayment());

        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("membertype", userInfo.getMembertype());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("paypwd", userInfo.getPaypwd());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("mobile", userInfo.getMobile());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("bankcard", userInfo.getBankcard());


        this.userInfo = userInfo;
    }

    /**
     * 保存用户信息
     *
     */

    public void saveUserInfo(AcountBean.UserBean userInfo) {

        // Same as setUserInfo except memloginid is not written. The stored login id, and therefore
        // isLogin's answer, stays as it was.
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("photo", userInfo.getPhoto());

        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("name", userInfo.getName());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("score", userInfo.getScore());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("advancepayment", userInfo.getAdvancepayment());

        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("membertype", userInfo.getMembertype());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("paypwd", userInfo.getPaypwd());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("mobile", userInfo.getMobile());
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("bankcard", userInfo.getBankcard());


        this.userInfo = userInfo;
    }

    /**
     * 判断用户是否已经登录
     *
     */
    public boolean isLogin(Context context, boolean istoLogin) {
        // Read from preferences rather than the cached bean, so the result follows the latest
        // setUserInfo or cancelUserInfo.
        String userId = getMemloginid();

        // TextUtils.isEmpty is true for both null and "", so either counts as logged out.
        if (TextUtils.isEmpty(userId)) {
            // The toast and login screen appear only when istoLogin is true. The method returns
            // false either way.
            if (istoLogin) {
                ConstUtil.showNotifyText(context, "您还没有登录，请先登录");
                ActivityUtil.startLoginActivity(context);
            }
            return false;
        }

        return true;
    }

    public String getMemloginid() {
        // Returns "" when the key has never been written.
        return PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("memloginid", "");

    }

    public String getPhone() {
        return PreferenceUtil.getPreference(getApplicationContext()).getStringPreference("mobile", "");

    }

    /**
     * Static so it can be called with any Context, not only from onCreate.
     */
    public static void initSmallVideo(Context context) {

        // Cache folder and paths are set before VCamera.initialize so the capture SDK starts with
        // them in place.
        ImageFileUtils.setCameraCachePath(
                "mendao",// 缓存文件夹名
                ConstUtil.CAMERA_PATH,
                ConstUtil.CROP_PATH);
        // 小视频视频保存地址
        VCamera.setVideoCachePath(ConstUtil.VIDEO_PATH);
        // 开启log输出
        VCamera.setDebugMode(true);
        // 初始化拍摄界面sdk
        VCamera.initialize(context);
    }

    /**
     * 删除用户信息
     *
     */
    public void cancelUserInfo() {

        // Clears the same nine keys that setUserInfo writes.
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("memloginid", null);
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("photo", null);

        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("name", null);
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("score", null);
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("advancepayment", null);

        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("membertype", null);
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("paypwd", null);
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("mobile", null);
        PreferenceUtil.getPreference(getApplicationContext()).setStringPreference("bankcard", null);

        // Dropping the cache makes the next getUserInfo rebuild the profile from preferences.
        this.userInfo = null;
    }
}
