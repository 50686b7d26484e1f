/*
 * Runs a camera screen that takes one photo on its own once the phone is held steady, then lets
 * the user confirm it or take it again. Each sensor reading is compared with stored reference
 * values, and any axis that moves resets a tick counter that a TimerThread's progress reports
 * raise; when the counter equals the stay time while the phone is still steady, a picture is
 * taken. The picture bytes go to a fixed file path. The confirm button then opens a dialog
 * fragment, or in type 1 mode posts that file on the EventBus and closes. isCaptureImage allows a
 * single shot until a retake re-arms it.
 */
package com.branetix.ar.activity;

import android.hardware.Camera;
import android.hardware.SensorEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.branetix.ar.R;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.bean.Envelope;
import com.branetix.ar.fragment.HBDialogFragment2;
import com.branetix.ar.fragment.HanrenFragment;
import com.branetix.ar.fragment.ShareFragment;
import com.branetix.ar.orther.timer.TimerThread;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.AnimationUtils;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.FileUtil;
import com.branetix.ar.orther.util.anim.FrameAnimationUtil;
import com.branetix.ar.orther.util.anim.ImageUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.util.anim.SensorHelper;
import com.branetix.ar.orther.util.anim.ViewAnimationUtils;
import com.branetix.ar.orther.widgets.camera.CameraController;
import com.luck.pictureselector.smallvideo.camera.util.DeviceUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class EnvelopeActivity extends BaseActivity implements View.OnClickListener, Camera.PictureCallback, SensorHelper.OnSensorListener, TimerThread.OnTimerListerner {
    @BindView(R.id.camera_controller)
    CameraController cameraController;
    @BindView(R.id.take_picture_success_layout)
    LinearLayout successLayout;
    @BindView(R.id.take_picture_sure_btn)
    CarouseButton sureButton;
    @BindView(R.id.take_picture_cancel_btn)
    CarouseButton cancelButton;
    @BindView(R.id.capture_anima_image)
    ImageView animImage;
    @BindView(R.id.finger_anim_img)
    ImageView fingerImage;
    @BindView(R.id.notify_text)
    TextView notifyText;
    private HBDialogFragment2 hbFragment;
    /**
     * Mirrors the flash icon shown, not the camera's real flash state; it starts true to match the
     * open-light icon set in initView.
     */
    private boolean isLightOpen = true;
    boolean isCaptureImage = true;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy only while it
     * still points to that same instance.
     */
    public static EnvelopeActivity envelopeActivity;
    private TimerThread timerThread;
    private int type;
    private FrameAnimationUtil frameAnimationUtil;
    /**
     * Sensor readings are ignored until onResume sets this and again after onPause clears it.
     */
    boolean canSensor = false;
    /**
     * The 1 fields hold the latest reading; the 2 fields are the reference values a reading is
     * compared against, and they start at 0.
     */
    float x1, x2;
    float y1, y2;
    float z1, z2;
    /**
     * A reading counts as steady only when every axis differs from its reference by less than this
     * amount.
     */
    int sensorValue = 5;
    /**
     * Tick count since the phone last moved: raised by onTimeProgress and reset to 0 by any axis
     * change, by onResume and by a retake.
     */
    int time = 0;
    private int stayTime = 2;

    @Override
    protected void initView() {
        envelopeActivity = this;
        setViewLayout(R.string.hide_envelopes_txext, R.layout.activity_take_capture);
        frameAnimationUtil = new FrameAnimationUtil(R.drawable.capture_anim, animImage);
        animImage.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The flash toggle in the toolbar is shown only when the device reports an LED flash;
        // otherwise it is hidden and never gets a click listener.
        if (DeviceUtils.isSupportCameraLedFlash(getPackageManager())) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(R.drawable.ic_light_open);
            rightImage.setOnClickListener(this);
        } else {
            rightImage.setVisibility(View.GONE);
        }

        // Type 1 switches the screen into a knowledge-creation mode, changing the title, the
        // confirm label and what confirm does in onClick; any other value keeps the default flow.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            titleText.setText(getResources().getString(R.string.create_ar_knowledge));
            sureButton.setText("创建在这里");
        }
        // The preview can only start once the camera surface exists, so it is opened from this
        // callback rather than directly here.
        cameraController.setOnCreateCameraViewListener(new CameraController.onCreateCameraViewListener() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                cameraController.openPreview();
            }
        });
        startRotateAnimation();
        SensorHelper.getSensorHelper(this).setOnSensorListener(this);
        startTimer();
    }

    private void setFingerAnimatin() {
        // Shows the finger hint only while the "arHBFirst" flag is false, and sets the flag first,
        // so the hint appears once per install.
        boolean arHBFirst = PreferenceUtil.getPreference(getActivity()).getBoolPreference("arHBFirst", false);
        if (!arHBFirst) {
            PreferenceUtil.getPreference(getActivity()).setBoolPreference("arHBFirst", true);
            fingerImage.setVisibility(View.VISIBLE);
            ImageUtil.setGifImage(this, fingerImage, R.drawable.finger_anim, true);
        }
    }

    private void startRotateAnimation() {
        AnimationUtils.startRotateAnimation(animImage, 2000L);
    }

    private void takePicture() {
        // The flag makes capture one-shot: further steady readings do nothing until reTakePicture
        // sets it back to true.
        if (isCaptureImage) {
            isCaptureImage = false;
            fingerImage.clearAnimation();
            fingerImage.setVisibility(View.GONE);
            cameraController.takePicture(this);
            animImage.setClickable(false);
        }
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        // Always writes to the same path, so each new shot replaces the previous file, which the
        // type 1 confirm path later reads.
        FileUtil.saveFile(ConstUtil.TAKE_PICTURE_PATH, bytes);
        showSuccessLayout();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_right_img:
                if (isLightOpen) {
                    isLightOpen = false;
                    rightImage.setImageResource(R.drawable.ic_light_close);
                } else {
                    isLightOpen = true;
                    rightImage.setImageResource(R.drawable.ic_light_open);
                }
                cameraController.toggleFlashMode();
                break;
            case R.id.take_picture_sure_btn:
                ViewAnimationUtils.goneViewByAlpha(successLayout);
                // Type 0 keeps the screen open under the dialog; the other branch posts only if
                // the file was actually written and finishes either way.
                if (type == 0) {
                    hbFragment = new HBDialogFragment2();
                    hbFragment.show(getSupportFragmentManager(), "HBDialogFragment");
                } else {
                    File file = new File(ConstUtil.TAKE_PICTURE_PATH);
                    if (file.exists()) {
                        EventBus.getDefault().post(new ArBaiKeDetailsBean(file.getAbsolutePath(), file.getName()));
                    }
                    finish();
                }
                break;
            case R.id.take_picture_cancel_btn:
                reTakePicture();
                break;
        }
    }

    private void showSuccessLayout() {
        ViewAnimationUtils.goneViewByAlpha(notifyText);
        animImage.clearAnimation();
        ViewAnimationUtils.visibleViewByAlpha(successLayout);
    }

    public void reTakePicture() {
        isCaptureImage = true;
        // The counter is zeroed after the new timer starts, so a tick from an earlier round cannot
        // trigger a shot right away.
        startTimer();
        time = 0;
        cameraController.reTakePicture();
        ViewAnimationUtils.goneViewByAlpha(successLayout);
        ViewAnimationUtils.visibleViewByAlpha(notifyText);
        startRotateAnimation();
        animImage.setClickable(true);
    }

    /**
     * Any open HBDialogFragment2 is dismissed first, so only the new fragment stays on screen.
     */
    public void showHanren(Envelope envelope) {
        if (hbFragment != null)
            hbFragment.dismiss();
        HanrenFragment hanrenFragment = new HanrenFragment();
        hanrenFragment.setEnvelope(envelope);
        hanrenFragment.show(getSupportFragmentManager(), "HanrenFragment");
    }

    public void shareEnvelope() {
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.show(getSupportFragmentManager(), "ShareFragment");
    }

    private void startTimer() {
        // The old timer is told to stop through its isRun flag before a new one is made, so two
        // timers do not both raise the counter.
        if (timerThread != null) {
            timerThread.isRun = false;
            timerThread = null;
        }
        // Integer.MAX_VALUE as the length keeps the timer running until isRun is cleared.
        timerThread = new TimerThread(Integer.MAX_VALUE);
        timerThread.setTimerListerner(this);
        new Thread(timerThread).start();
    }

    @Override
    public void onTimeProgress(int time) {
        this.time++;
    }

    @Override
    public void onTimeFinish() {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (!canSensor){
            return;
        }
        x1 = sensorEvent.values[0];
        y1 = sensorEvent.values[1];
        z1 = sensorEvent.values[2];
        // Axes are checked in x, y, z order, and only the first one found out of range gets a new
        // reference in that call. For example, with x2 = 0 and a reading of x1 = 6, the difference
        // of 6 is not below 5, so x2 becomes 6 and the counter goes back to 0.
        if (Math.abs(x1 - x2) < sensorValue) {
            if (Math.abs(y1 - y2) < sensorValue) {
                if (Math.abs(z1 - z2) < sensorValue) {
                    // The test is for equality, so a shot fires only if a steady reading arrives
                    // while the counter is exactly 2; once the count passes 2, an axis change must
                    // reset it before another shot can fire.
                    if (time == stayTime) {
                        takePicture();
                    }
                } else {
                    z2 = z1;
                    time = 0;
                    showNotifyText(getString(R.string.capture_notify_text));
                }
            } else {
                y2 = y1;
                time = 0;
                showNotifyText(getString(R.string.capture_notify_text));
            }
        } else {
            x2 = x1;
            time = 0;
            showNotifyText(getString(R.string.capture_notify_text));
        }
    }

    private void showNotifyText(final String notify) {
        // Posting to the UI thread lets this be called from any thread without touching the
        // TextView off it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyText.setText(notify);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        canSensor = true;
        // Clearing the counter on resume means the phone must be held steady again before a shot
        // fires.
        time = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canSensor = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SensorHelper.getSensorHelper(this).unRegisterSensor();
        // Stops the running timer thread through its loop flag; the sensor listener is
        // unregistered above.
        timerThread.isRun = false;
        if (envelopeActivity == this) {
            envelopeActivity = null;
        }
    }

    public void backHome() {
        ActivityUtil.startMainActivity(this);
        finish();
    }
}
