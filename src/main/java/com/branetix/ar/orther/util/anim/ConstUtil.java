/*
 * The paths are built once, when the class loads, from the external storage root. Directory
 * constants end in a slash so a file name can be appended directly, while TAKE_PICTURE_PATH and
 * MAP_SYTLE_PATH already name files.
 */
package com.branetix.ar.orther.util.anim;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

/**
 * App-wide constants (file locations, minimum amounts) and the short notice shown on screen.
 */
public class ConstUtil {
    /** 应用在存储卡上的根目录 */
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mendao/";

    /** 拍照缓存目录 */
    public static final String CAMERA_PATH = ROOT_PATH + "camera/";
    /** 裁剪缓存目录 */
    public static final String CROP_PATH = ROOT_PATH + "crop/";
    /** 小视频保存目录 */
    public static final String VIDEO_PATH = ROOT_PATH + "video/";
    /** 视频缩略图目录(文件名前缀由调用方拼接) */
    public static final String VIDEO_THUMBNAIL_PATH = ROOT_PATH + "thumbnail/";
    /** 藏红包拍摄的AR扫描图 */
    public static final String TAKE_PICTURE_PATH = ROOT_PATH + "picture/take_picture.jpg";
    /** 创建AR百科拍摄的扫描图目录(文件名由调用方拼接) */
    public static final String AR_BAIKE_TAKE_PICTURE_PATH = ROOT_PATH + "baike/";
    /** 自定义地图样式文件 */
    public static final String MAP_SYTLE_PATH = ROOT_PATH + "map/style.data";

    /** 红包单个金额下限(元) */
    public static final double MIN_RED_AMOUNT = 0.01;
    /** 充值金额下限(元) */
    public static final double MIN_RECHARGE = 0.1;

    /**
     * Same short toast as AbToastUtil.showToast.
     */
    public static void showNotifyText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showNotifyText(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Delegates to AbStrUtil.isMobilePhone, so the same 11-digit rule applies.
     */
    public static boolean isMobilePhone(String phone) {
        return AbStrUtil.isMobilePhone(phone);
    }
}
