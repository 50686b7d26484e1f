/*
 * A fragment shell whose only job is to inflate the capture layout and bind its controls. Nothing
 * here reads or changes the bound views.
 */
package com.branetix.ar.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetix.ar.R;

/**
 * 拍照藏红包的取景界面（与 EnvelopeActivity 同一布局）：提示文字、拍照动画，拍好后显示确定/重拍
 */
public class TakeCaptureFragment extends BaseFragment {
    /**
     * Filled by setFragmentView's bind; as required bindings, all five are non-null after
     * initFragemntView returns.
     */
    @BindView(R.id.take_picture_success_layout)
    LinearLayout successLayout;
    @BindView(R.id.take_picture_sure_btn)
    Button sureButton;
    @BindView(R.id.take_picture_cancel_btn)
    Button cancelButton;
    @BindView(R.id.capture_anima_image)
    ImageView animImage;
    @BindView(R.id.notify_text)
    TextView notifyText;

    @Override
    protected void initFragemntView() {
        // Binds once per fragment instance, because BaseFragment reuses the inflated view
        // afterwards.
        setFragmentView(R.layout.activity_take_capture);
    }
}
