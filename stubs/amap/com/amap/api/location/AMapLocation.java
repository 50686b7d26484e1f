// Stand-in for AMap's AMapLocation (com.amap.api.location): an Android Location plus an error code (0 = ok) and the
// address parts, which the client fills from Android's Geocoder when it has them ("" otherwise).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    int errorCode = LOCATION_SUCCESS;
    /**
     * Nothing reads this text here, since the stub has no getErrorInfo, unlike the AMap SDK, whose
     * getErrorInfo returns it.
     */
    String errorInfo = "success";
    String province = "";
    String city = "";
    String district = "";
    String address = "";
    String poiName = "";
    String cityCode = "";
    String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

}
