/*
 * Manages one camera on this surface. surfaceCreated only forwards to the listener, which is
 * expected to call openPreview, because the preview display needs a surface that already exists.
 * openPreview opens and configures the camera once, then attaches and starts the preview.
 * surfaceDestroyed releases the camera, so the next surface creation goes through the listener and
 * opens it again. The flash choice is kept in flashMode and reapplied whenever a camera is opened.
 */
package com.branetix.ar.orther.widgets.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 后置摄像头的预览面（android.hardware.Camera）：表面建好后回调 onCreateCameraViewListener，
 * 由调用方 openPreview() 打开相机预览；支持闪光灯开关和拍照，表面销毁时释放相机。
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    public enum FlashMode {
        /** 常亮 */
        ON,
        /** 关闭 */
        OFF
    }

    private Camera camera;
    /**
     * Kept even while no camera is open, so a mode set early takes effect in openPreview.
     */
    private FlashMode flashMode = FlashMode.OFF;
    private onCreateCameraViewListener onCreateCameraViewListener;

    public CameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setOnCreateCameraViewListener(onCreateCameraViewListener listener) {
        this.onCreateCameraViewListener = listener;
    }

    /**
     * 打开相机并在本表面上开始预览（已打开时只重新开始预览）
     */
    public void openPreview() {
        try {
            if (camera == null) {
                // Camera.open() opens the first back-facing camera and returns null when the
                // device has none.
                camera = Camera.open();
                if (camera == null) {
                    return;
                }
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                camera.setParameters(parameters);
                // Rotates the preview 90 degrees for a portrait screen. This call does not rotate
                // the captured picture data.
                camera.setDisplayOrientation(90);
                applyFlashMode();
            }
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
    }

    /**
     * 拍照后重新开始预览
     */
    public void startPreview() {
        // The camera stops its preview after taking a picture, so this restarts it.
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

    public void setFlashMode(FlashMode flashMode) {
        this.flashMode = flashMode;
        applyFlashMode();
    }

    public void toggleFlashMode() {
        setFlashMode(flashMode == FlashMode.ON ? FlashMode.OFF : FlashMode.ON);
    }

    private void applyFlashMode() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // ON maps to torch, a steady light. A mode the camera does not list is skipped without
        // error, and the previous setting stays.
        String mode = flashMode == FlashMode.ON ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is cleared so that openPreview
            // opens the camera again next time.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (onCreateCameraViewListener != null) {
            onCreateCameraViewListener.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * 预览表面创建完成的回调
     */
    public interface onCreateCameraViewListener {
        void surfaceCreated(SurfaceHolder holder);
    }
}
