/*
 * Base activity with runtime permission helpers. hasPermission checks a set of permissions, and
 * requestPermission asks the system for them under a request code. The result callback starts the
 * camera when request code 2 comes back granted, and otherwise shows a long toast. startCamera
 * does nothing here, so subclasses override it and request camera permission with code 2 for this
 * path to take effect.
 */
package com.luck.pictureselector;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 检查权限
     */
    protected boolean hasPermission(String... permissions) {
        // Returns false at the first permission not granted; with no arguments the loop never runs
        // and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通过数组请求权限
     */
    protected void requestPermission(int permissionsRequestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, permissionsRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only code 2 is handled; any other request code does nothing.
            case 2:
                // 调起相机
                boolean hasCameraPermission = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                if (hasCameraPermission) {
                    startCamera();
                } else {
                    // On denial, show a fixed message instead of opening the camera.
                    showToast("\u62cd\u7167\u6743\u9650\u5df2\u88ab\u62d2\u7edd");
                }
                break;
        }
    }

    /**
     * 调起相机
     */
    protected void startCamera() {

    }

    /**
     * Toast提示
     */
    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
