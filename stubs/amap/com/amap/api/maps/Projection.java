// Stand-in for AMap's Projection (com.amap.api.maps): converts between LatLng and MapView pixels with the Web
// Mercator projection (256-pixel world at zoom 0) around the camera target, which sits at the map's centre point.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * Tilt and bearing are ignored here, unlike the SDK's projection, which maps points as the
     * rotated and tilted map shows them.
     */
    public Point toScreenLocation(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        double[] p = world(latLng, c.zoom);
        double[] t = world(c.target, c.zoom);
        Point centre = map.getCentrePoint();
        return new Point((int) Math.round(centre.x + p[0] - t[0]), (int) Math.round(centre.y + p[1] - t[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition c = map.getCameraPosition();
        double[] t = world(c.target, c.zoom);
        Point centre = map.getCentrePoint();
        return fromWorld(t[0] + point.x - centre.x, t[1] + point.y - centre.y, c.zoom);
    }

    static double[] world(LatLng latLng, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double x = (latLng.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[] {x, y};
    }

    static LatLng fromWorld(double x, double y, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lng = x / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }
}
