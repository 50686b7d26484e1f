/*
 * Fetches movie details over HTTP. getMovieDetails gets an Observable from the Retrofit service
 * and passes it, with the caller's observer, to BaseLoader.setSubscribe.
 */
package com.branetix.ar.orther.http.Entity;

import com.branetix.ar.orther.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class MovieLoader extends BaseLoader {
    /**
     * Built once, when the class is first used, from the Retrofit instance returned by
     * RetrofitManager.
     */
    private static MovieService mService = RetrofitManager.getRetrofit().create(MovieService.class);


    public static void getMovieDetails(String id, Observer<MovieDetailsBean> subscriber) {
        setSubscribe(mService.getMovieDetails(id), subscriber);
    }



    /**
     * Both methods request the same path and fill {MovieId} from their argument. One returns a
     * Call to execute or enqueue directly, the other an Observable.
     */
    interface MovieService {

        @GET("v2/movie/subject/{MovieId}")
        Call<MovieDetailsBean> getMovieDetail(@Path("MovieId") String movieId);


        @GET("v2/movie/subject/{MovieId}")
        Observable<MovieDetailsBean> getMovieDetails(@Path("MovieId") String movieInfoId);
    }
}
