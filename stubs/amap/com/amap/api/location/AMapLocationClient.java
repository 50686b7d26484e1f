// Stand-in for AMap's AMapLocationClient (com.amap.api.location). The real client locates through its maker's
// servers; this one hands on to Android's LocationManager (GPS and/or network provider by the option's mode): the
// last known fix first if there is one, then each new fix, all on the main looper. With no fix within the option's
// time-out it reports a failure (code 12 without location permission, 13 otherwise).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean gotFix;
    private boolean permissionMissing;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!started || gotFix) return;
            AMapLocation failure = new AMapLocation("");
            if (permissionMissing) {
                failure.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
                failure.errorInfo = "缺少定位权限";
            } else {
                failure.errorCode = AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES;
                failure.errorInfo = "定位失败，GPS 与网络定位当前都不可用";
            }
            if (option.isOnceLocation()) stopLocation();
            if (listener != null) listener.onLocationChanged(failure);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        gotFix = false;
        permissionMissing = !granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!permissionMissing) {
            List<String> providers = providers();
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
            for (String provider : providers) {
                final Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(last);
                        }
                    });
                    break;
                }
            }
        }
        // The time-out for a first fix is taken from httpTimeOut here, whereas in the AMap SDK
        // that option is the time-out for the client's network requests.
        handler.postDelayed(timeout, option.getHttpTimeOut());
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(updates);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> providers() {
        List<String> wanted = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) wanted.add(LocationManager.GPS_PROVIDER);
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) wanted.add(LocationManager.NETWORK_PROVIDER);
        wanted.retainAll(locationManager.getAllProviders());
        return wanted;
    }

    private void deliver(Location location) {
        if (!started) return;
        gotFix = true;
        handler.removeCallbacks(timeout);
        AMapLocation result = new AMapLocation(location);
        if (option.isNeedAddress()) fillAddress(result);
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(result);
    }

    private void fillAddress(AMapLocation result) {
        if (!Geocoder.isPresent()) return;
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(result.getLatitude(), result.getLongitude(), 1);
            if (found == null || found.isEmpty()) return;
            Address a = found.get(0);
            result.province = orEmpty(a.getAdminArea());
            result.city = orEmpty(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
            result.district = orEmpty(a.getSubLocality());
            result.address = orEmpty(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
            result.poiName = orEmpty(a.getFeatureName());
        } catch (IOException e) {
            // no geocoding service: the address parts stay ""
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
