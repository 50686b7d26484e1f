/*
 * Shows a product's review list. After setting its layout, it asks ProductLoader for one page of
 * comments and prints each result or error to standard output.
 */
package com.branetix.ar.main.home.spike.product;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <h1> 商品评价列表</h1>
 */

public class CommentFragment extends BaseFragment {
    @BindView(R.id.comment_recycle_view)
    RecyclerView comentRecycler;

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.product_comment);
        System.out.println("initFragemntView...");
        // Passes fixed arguments in the order action, page, num, shopid, guid, which matches
        // getProductComments' parameters. They map to the currentPageNum, rowsOfPage, shopid and
        // productguid query values.
        ProductLoader.getProductComments("ProductToCom",
                "0", "1", "333353", "b973f28b-7a01-422e-ba73-9a9795036e00",
                new Observer<ProductComment>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ProductComment comments) {
                        // The received ProductComment is only printed, and comentRecycler is not
                        // filled here.
                        System.out.println("the value is " + comments);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are printed and not shown to the user.
                        System.out.println("onError........" + throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
