/*
 * Fetches product data over HTTP. A Retrofit service interface maps two GET calls on goods.ashx to
 * query parameters. The static helpers build the matching Observable and hand it, with the
 * caller's Observer, to the inherited setSubscribe.
 */
package com.branetix.ar.main.home.spike.product;

import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <h1> 商品</h1>
 */

public class ProductLoader extends BaseLoader {
    /**
     * Retrofit implements this interface at runtime, and each annotated parameter becomes a query
     * string value.
     */
    interface ProductDetailService {
        /**
         * Both calls share this path and differ by the action value and the extra query
         * parameters.
         */
        @GET("goods.ashx")
        Observable<ProductDetail> getProductDetail(@Query("action") String action,
                                                   @Query("guid") String guid);

        @GET("goods.ashx")
        Observable<ProductComment> commentObservable(@Query("action") String action,
                                                     @Query("currentPageNum") String page,
                                                     @Query("rowsOfPage") String num,
                                                     @Query("shopid") String shopid,
                                                     @Query("productguid") String guid);
    }

    /**
     * Created once when the class is initialised, so RetrofitManager must be able to supply a
     * Retrofit instance by the first use of ProductLoader.
     */
    static ProductDetailService productService = RetrofitManager.getRetrofit().create(ProductDetailService.class);

    public static void getProductDetail(String action, String guid, Observer<ProductDetail> observer){
        // Subscription and threading are left to setSubscribe, and results reach the observer
        // passed in.
        setSubscribe(productService.getProductDetail(action, guid), observer);
    }

    public static void getProductComments(String action, String page, String num, String shopid, String guid, Observer<ProductComment> observer){
        // The strings pass through unchanged: page becomes currentPageNum, num becomes rowsOfPage,
        // and guid becomes productguid.
        setSubscribe(productService.commentObservable(action, page, num, shopid, guid), observer);
    }
}
