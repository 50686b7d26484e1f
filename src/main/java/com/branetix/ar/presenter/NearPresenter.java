package com.branetix.ar.presenter;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

/**
 * Finds the AR encyclopedia entries around a point.
 */
public interface NearPresenter {
    /**
     * NearPresenterCompl delivers its result later through INearView.poiSearchSuccess, not as a
     * return value.
     */
    void startSearchQuery(Context context, LatLonPoint centerPoint);
}
