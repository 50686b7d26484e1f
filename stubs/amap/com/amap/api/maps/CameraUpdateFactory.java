// Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps): makes camera changes (zoom, target, bounds).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                CameraPosition c = map.getCameraPosition();
                return new CameraPosition(target, zoom, c.tilt, c.bearing);
            }
        };
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit in the map view less the padding on each
     * side (the current zoom while the view has no room).
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                CameraPosition c = map.getCameraPosition();
                double[] sw = Projection.world(bounds.southwest, 0);
                double[] ne = Projection.world(bounds.northeast, 0);
                double cx = (sw[0] + ne[0]) / 2, cy = (sw[1] + ne[1]) / 2;
                LatLng centre = Projection.fromWorld(cx, cy, 0);
                int w = map.getWidth() - 2 * padding, h = map.getHeight() - 2 * padding;
                float zoom = c.zoom;
                if (w > 0 && h > 0) {
                    double dx = Math.abs(ne[0] - sw[0]), dy = Math.abs(sw[1] - ne[1]);
                    double scale = Math.min(dx == 0 ? Double.MAX_VALUE : w / dx, dy == 0 ? Double.MAX_VALUE : h / dy);
                    zoom = (float) (Math.log(scale) / Math.log(2));
                }
                return new CameraPosition(centre, zoom, c.tilt, c.bearing);
            }
        };
    }
}
