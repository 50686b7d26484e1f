// Stand-in for AMap's location listener (com.amap.api.location): gets each fix or failure.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
