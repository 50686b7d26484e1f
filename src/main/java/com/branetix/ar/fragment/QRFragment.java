/*
 * Dialog that asks the server for a QR image and shows it; it closes on the close button or on a
 * touch outside it.
 */
package com.branetix.ar.fragment;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.ImageUtil;

public class QRFragment extends BaseDialogFragment {


    @BindView(R.id.share_qr_image)
    ImageView shareImage;

    @Override
    protected void initView() {
        setDialogView(R.layout.fragment_share_qr);
        // Touching outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        // Request parameters come from NetParams; on success the image URL in twoimg is loaded
        // into shareImage, with app_icon also passed to ImageUtil.
        AccountLoader.qrServer(NetParams.getInstance().getQRParams(), new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                ImageUtil.setImageUrl(QRFragment.this.getContext(), shareImage, R.drawable.app_icon, value.twoimg, false);
            }
        });
    }

    @OnClick(R.id.qr_close_btn)
    void closeQRFragment() {
        // Bound through ButterKnife to the close button.
        this.dismiss();
    }
}
