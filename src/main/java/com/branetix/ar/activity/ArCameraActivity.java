/*
 * Runs a capture screen where a rotating image serves as the shutter, and the CameraController
 * preview opens once its surface exists. The JPEG bytes from a capture are written to a
 * timestamped file under ConstUtil.AR_BAIKE_TAKE_PICTURE_PATH. After capture, the notify text
 * fades out and a confirm/cancel panel fades in. Confirming posts an ArBaiKeDetailsBean with the
 * file's absolute path and name on the default EventBus and closes the screen; cancelling restarts
 * the camera and makes the shutter clickable again. picture_path is the state that links the
 * capture callback to the confirm button.
 */
package com.branetix.ar.activity;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.AnimationUtils;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.FileUtil;
import com.branetix.ar.orther.util.anim.FrameAnimationUtil;
import com.branetix.ar.orther.util.anim.ViewAnimationUtils;
import com.branetix.ar.orther.widgets.camera.CameraController;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 增强现实拍摄界面
 */

public class ArCameraActivity extends BaseActivity implements View.OnClickListener, Camera.PictureCallback {

    /**
     * Static handle to the latest initialised instance. It is set in initView and cleared in
     * onDestroy only while it still points at this activity, so destroying an older instance never
     * wipes a newer one's reference.
     */
    public static ArCameraActivity         arCameraActivity;

    /**
     * This image is both the shutter button and the view that carries the rotate and frame
     * animations.
     */
    @BindView(R.id.iv_ar_camera_anima_image)
    ImageView                              iv_ar_camera_anima_image;

    @BindView(R.id.cc_ar_camera_controller)
    CameraController                       cc_ar_camera_controller;

    @BindView(R.id.ll_ar_camera_take_picture_success_view)
    LinearLayout                           ll_ar_camera_take_picture_success_view;

    @BindView(R.id.tv_ar_camera_notify_text)
    TextView                               tv_ar_camera_notify_text;

    @BindView(R.id.cbtn_ar_camera_sure)
    CarouseButton                          cbtn_ar_camera_sure;

    @BindView(R.id.cbtn_ar_camera_cance)
    CarouseButton                          cbtn_ar_camera_cance;

    private FrameAnimationUtil             frameAnimationUtil;  // 帧动画工具类
    private String                         picture_path;        // 当前照片地址


    @Override
    protected void initView() {
        // The layout is installed before any bound view is touched further down.
        setViewLayout(R.string.create_ar_knowledge, R.layout.activity_ar_camera);

        // Plays the capture_anim frames inside the shutter image; showTakePictureSuccessView stops
        // it once a picture has been saved.
        frameAnimationUtil = new FrameAnimationUtil(R.drawable.capture_anim, iv_ar_camera_anima_image);

        iv_ar_camera_anima_image.setOnClickListener(this);
        cbtn_ar_camera_sure.setOnClickListener(this);
        cbtn_ar_camera_cance.setOnClickListener(this);

        arCameraActivity = this;

        // The preview is opened only from the surface-created callback, because the controller's
        // surface has to exist before a preview can be drawn on it.
        cc_ar_camera_controller.setOnCreateCameraViewListener(new CameraController.onCreateCameraViewListener() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                cc_ar_camera_controller.openPreview();
            }
        });

        // The rotation runs on the same image, with a duration of 3000 ms passed to
        // AnimationUtils.
        startRotateAnimation();
    }

    // 开启按钮旋转动画
    private void startRotateAnimation() {
        AnimationUtils.startRotateAnimation(iv_ar_camera_anima_image, 3000L);
    }

    // 拍照
    private void takePicture() {
        // Clicks are disabled right after the capture request, so a second tap cannot start
        // another capture while the first is pending. Only reTakePicture turns clicks back on.
        cc_ar_camera_controller.takePicture(this);
        iv_ar_camera_anima_image.setClickable(false);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The name comes from the current epoch milliseconds, for example capture_123456789.jpg,
        // so successive shots do not overwrite each other. The returned path is what the confirm
        // button checks later.
        picture_path = FileUtil.writeByteArrayToSD(ConstUtil.AR_BAIKE_TAKE_PICTURE_PATH + "capture_"
                        + System.currentTimeMillis() + ".jpg", data);
        showTakePictureSuccessView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ar_camera_anima_image:
                takePicture();
                break;
            case R.id.cbtn_ar_camera_sure:
                // An empty path counts as a failed capture and prompts a retake. If the path is
                // set but the file no longer exists, nothing happens and the screen stays open.
                if (!TextUtils.isEmpty(picture_path)) {
                    File file = new File(picture_path);
                    if (file.exists()) {
                        // The photo goes back to the caller as an EventBus event rather than an
                        // activity result, so only registered subscribers receive it.
                        EventBus.getDefault().post(new ArBaiKeDetailsBean(file.getAbsolutePath(), file.getName()));
                        finish();
                    }
                } else {
                    AbToastUtil.showToast(ARApplication.getArApplication(), "拍摄失败,重新拍摄");
                }
                break;
            case R.id.cbtn_ar_camera_cance:
                reTakePicture();
                break;
        }
    }

    // 显示拍摄成功后的view
    private void showTakePictureSuccessView() {
        // Swaps the prompt for the confirm/cancel panel and stops the frame animation, because the
        // shutter stays unclickable until a retake.
        ViewAnimationUtils.goneViewByAlpha(tv_ar_camera_notify_text);
        frameAnimationUtil.stopFrameAnimation();
        ViewAnimationUtils.visibleViewByAlpha(ll_ar_camera_take_picture_success_view);
    }

    // 重拍
    private void reTakePicture() {
        // Undoes showTakePictureSuccessView in reverse: it restarts the camera, hides the panel,
        // brings back the prompt and re-enables the shutter.
        cc_ar_camera_controller.reTakePicture();
        ViewAnimationUtils.goneViewByAlpha(ll_ar_camera_take_picture_success_view);
        ViewAnimationUtils.visibleViewByAlpha(tv_ar_camera_notify_text);
        iv_ar_camera_anima_image.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This identity check keeps a newer instance's static reference when an older instance is
        // destroyed.
        if (arCameraActivity == this) {
            arCameraActivity = null;
        }
    }
}
