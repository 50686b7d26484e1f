/*
 * Shows the main product tab: an image banner, the name, the snapped price and a struck-through
 * market price. A size menu opens ProductInfoFragment as a dialog. initFragemntView sets the
 * layout and requests details through ProductLoader with a fixed action and guid, and the
 * observer's callbacks are empty. setViewContent takes the banner images from the first element of
 * productList and the texts from its product argument.
 */
package com.branetix.ar.main.home.spike.product;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;
import com.branetix.ar.orther.view.BannerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1> 秒杀</h1>
 * <p>
 * 类说明：商品详情的主界面
 */
public class ProductFragment extends BaseFragment {

    @BindView(R.id.procut_detail_banner)
    BannerView detailBanner;
    @BindView(R.id.procut_name_text)
    TextView productName;
    @BindView(R.id.snapped_price_text)
    TextView snappedText;
    @BindView(R.id.market_price_text)
    TextView marketText;
    @BindView(R.id.product_comment_recycler)
    RecyclerView commentRecycler;
    /**
     * setViewContent reads element 0 of this list, so it must be non-null and non-empty when that
     * method runs.
     */
    private List<ProductDetail.Product> productList;

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_product);
        // The fixed action and guid are sent as the action and guid query parameters of
        // goods.ashx.
        ProductLoader.getProductDetail("ProductInfo", "72ae96ca-2fc8-4cbe-b4e5-15149eea4f6c", new Observer<ProductDetail>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ProductDetail productDetail) {
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setViewContent(final ProductDetail.Product product) {
        // The images come from the list's first entry, not from the product parameter.
        String multiImages = productList.get(0).getMultiimages();
        ArrayList<String> imageList = new ArrayList<>();
        // For example, the text "a,b" splits into two banner entries, and text with no comma gives
        // a single entry.
        String[] images = multiImages.split(",");
        for (int i = 0; i < images.length; i++) {
            imageList.add(images[i]);
        }
        detailBanner.setList(imageList);
        productName.setText(product.getName());
        snappedText.setText(product.getShopprice());
        marketText.setText(product.getMarketprice());
        // ORs in the strike-through flag while keeping the existing paint flags, so the market
        // price shows crossed out beside the snapped price.
        marketText.getPaint().setFlags(marketText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Each tap creates a new dialog fragment and shows it under the tag ProductInfoFragment.
     */
    @OnClick(R.id.product_size_menu)
    void showProductInfo() {
        ProductInfoFragment productInfoFragment = new ProductInfoFragment();
        productInfoFragment.show(getFragmentManager(), "ProductInfoFragment");
    }
}
