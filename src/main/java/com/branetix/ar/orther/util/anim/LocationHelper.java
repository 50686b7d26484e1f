/*
 * One shared wrapper around the AMap location client for the whole app. The client is created
 * lazily on the first startLocation, re-reads the shared option on every start, and sends each
 * result through onLocationChanged to whichever OnLocationListener was set last. The option fields
 * are set once in the constructor; only the once or continuous flag changes afterwards.
 * destroyLocation releases the client, and a later start creates a new one.
 */
package com.branetix.ar.orther.util.anim;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * The app's one location source (AMap location client). Screens set themselves as the listener
 * and start it; each fix goes to the listener set last. By default one start gives one fix (the
 * screens start again to relocate); setSingleLocation(false) keeps fixes coming.
 */
public class LocationHelper implements AMapLocationListener {
    /** 连续定位时的间隔(毫秒) */
    private static final long INTERVAL = 2000;

    /**
     * Replaced whenever a different application context is passed in, so there is one live
     * instance per application context.
     */
    private static LocationHelper locationHelper;

    /**
     * Always the application context, chosen in sharedInstance, so the static instance does not
     * keep an Activity alive.
     */
    private final Context context;
    private AMapLocationClient locationClient;
    private final AMapLocationClientOption locationOption;
    private OnLocationListener onLocationListener;

    public interface OnLocationListener {
        void locationSuccess(AMapLocation aMapLocation);

        void locationFailed(AMapLocation aMapLocation);
    }

    private LocationHelper(Context context) {
        this.context = context;
        locationOption = new AMapLocationClientOption();
        // Hight_Accuracy is the SDK's own constant name. setNeedAddress asks for address details
        // with each fix.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(true);
        // The interval only matters once setSingleLocation(false) has turned continuous locating
        // on.
        locationOption.setInterval(INTERVAL);
    }

    public static synchronized LocationHelper sharedInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        // The identity check builds a new helper for a different context. The old helper's client
        // is not stopped here.
        if (locationHelper == null || locationHelper.context != appContext) {
            locationHelper = new LocationHelper(appContext);
        }
        return locationHelper;
    }

    /**
     * Only one listener is kept, so a new screen's listener silently replaces the previous one.
     */
    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    public void setSingleLocation(boolean single) {
        // The change is pushed to a client that already exists, and startLocation applies the
        // option again anyway.
        locationOption.setOnceLocation(single);
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
        }
    }

    /**
     * Starts locating; when already running it starts over, so a fresh fix is reported.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(this);
        }
        // The option is applied on every start, so a setSingleLocation call made before the client
        // existed still takes effect.
        locationClient.setLocationOption(locationOption);
        // Stopping a running client first makes each call a restart, so a fresh result follows
        // every call.
        if (locationClient.isStarted()) {
            locationClient.stopLocation();
        }
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Stops and releases the client; a later startLocation makes a new one.
     */
    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Results that arrive while no listener is set are dropped.
        if (onLocationListener == null) {
            return;
        }
        // Error code 0 means success. A null location is reported through locationFailed with
        // null, so listeners must handle null.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            onLocationListener.locationSuccess(aMapLocation);
        } else {
            onLocationListener.locationFailed(aMapLocation);
        }
    }
}
