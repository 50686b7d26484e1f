/*
 * Gives loaders one helper that starts a request and sets which threads it and its callbacks run
 * on.
 */
package com.branetix.ar.orther.http.Entity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the loaders: runs the request on an IO thread and hands the reply to the observer on
 * the main thread, so callbacks may touch views.
 */
public class BaseLoader {

    protected static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // Nothing is sent until subscribe; the request then runs on an IO pool thread, and every
        // observer callback is delivered on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
