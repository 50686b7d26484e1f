/*
 * Wraps a CameraView inflated from camera_layout and forwards preview, photo and flash commands to
 * it. It registers itself as the CameraView's surface-creation listener and relays that callback
 * to a listener of its own nested interface type. Outside code can therefore learn when the
 * preview surface exists without reaching into the CameraView.
 */
package com.branetix.ar.orther.widgets.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;

import com.branetix.ar.R;

/**
 * Camera在UI上的控制面板
 */
public class CameraController extends RelativeLayout implements
		CameraView.onCreateCameraViewListener {
	/**
	 * Camera参数
	 */
	protected Camera.Parameters mParameters = null;

    CameraView cameraView;

	public CameraController(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.camera_layout, this);
		cameraView = findViewById(R.id.camera_view);
		// Flash starts off for every new controller.
		cameraView.setFlashMode(CameraView.FlashMode.OFF);
		// This is registered before any outer listener can be set, so a surface created before
		// setOnCreateCameraViewListener is called is not forwarded.
		cameraView.setOnCreateCameraViewListener(this);
	}

	/**
	 * 开启预览
	 */
	public void openPreview(){
        cameraView.openPreview();
	}

	/**
	 * 设置闪光灯模式
	 * @param isOpen 为true时关闭闪光灯，否则开启
	 */
	public void openCameraLight(boolean isOpen){
		if (isOpen) {
            cameraView.setFlashMode(CameraView.FlashMode.OFF);
        } else {
            cameraView.setFlashMode(CameraView.FlashMode.ON);
        }
	}

	/**
	 * 拍照
	 * @param onTakePictureCallBack 拍照回调处理
	 */
	public void takePicture(Camera.PictureCallback onTakePictureCallBack){
		cameraView.takePicture(onTakePictureCallBack);
	}

	/**
	 * 拍照后重新拍照
	 */
	public void reTakePicture(){
		// 重拍后需要重新启动预览
		cameraView.startPreview();
	}

	/**
	 * 打开或关闭闪光灯
	 */
	public void toggleFlashMode(){
		cameraView.toggleFlashMode();
	}

	/**
	 * The simple name here resolves to the nested interface declared below, not to CameraView's
	 * interface of the same name.
	 */
	private onCreateCameraViewListener onCreateCameraViewListener;

	/**
	 * 设置构建Camera View监听
	 * @param onCreateCameraViewListener 表面视图创建的监听
	 */
	public void setOnCreateCameraViewListener (onCreateCameraViewListener onCreateCameraViewListener
	) {
        this.onCreateCameraViewListener = onCreateCameraViewListener;
    }

	/**
	 * 表面视图的创建的回调
	 */
	public interface onCreateCameraViewListener {
		void surfaceCreated(SurfaceHolder surfaceHolder);
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// The callback is dropped while no outer listener is set.
		if (onCreateCameraViewListener != null) {
			onCreateCameraViewListener.surfaceCreated(surfaceHolder);
		}
	}
}
