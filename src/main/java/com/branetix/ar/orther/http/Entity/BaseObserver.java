/*
 * Lets a caller handle only the reply value, while the other callbacks get defaults.
 */
package com.branetix.ar.orther.http.Entity;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the loaders: each reply goes to onSuccess; failures are logged here and callers
 * that override onError call super first. Reply codes are not checked here.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";

    public BaseObserver() {
    }

    public abstract void onSuccess(T value);

    /**
     * The Disposable is dropped, so a request cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        // Every emitted value is passed on as is, with no check of its content.
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed: " + e, e);
    }

    @Override
    public void onComplete() {
    }
}
