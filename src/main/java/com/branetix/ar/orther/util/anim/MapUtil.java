/*
 * Great-circle distance by the haversine formula, in metres.
 */
package com.branetix.ar.orther.util.anim;

import com.amap.api.maps.model.LatLng;

/**
 * Distances on the earth's surface (great circle, mean radius), in metres.
 */
public class MapUtil {
    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * Distance in metres between two points given as longitude, latitude in degrees.
     */
    public static double distance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Arguments come longitude first, which is the opposite of LatLng's latitude, longitude
        // order.
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude2 - longitude1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Worked example: one degree of latitude apart on a meridian gives h = sin²(0.0087266) ≈
        // 7.615e-5, then about 111,195 m. The min(1, …) stops rounding from pushing asin's
        // argument past 1 for near-antipodal points.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static float calculateLineDistance(LatLng start, LatLng end) {
        // Narrowed to float.
        return (float) distance(start.longitude, start.latitude, end.longitude, end.latitude);
    }
}
