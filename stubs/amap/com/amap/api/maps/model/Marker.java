// Stand-in for AMap's Marker (com.amap.api.maps.model): a point on the map with an attached object, kept as state
// (nothing is drawn). A marker placed by pixels stays at that screen point while the camera moves.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public final class Marker {
    private static int nextId;

    private final AMap map;
    private final String id;
    private LatLng position;
    private Point pixel;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private boolean clickable = true;
    private boolean removed;
    private Object object;
    private Animation animation;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.id = "Marker" + (++nextId);
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixel = null;
    }

    /** Pins the marker to a screen point: it no longer follows the map. */
    public void setPositionByPixels(int x, int y) {
        this.pixel = new Point(x, y);
    }

    /** The screen point the marker is pinned to, or null when it sits at a LatLng. */
    public Point getPixelPosition() {
        return pixel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * The body is empty, so no info window ever appears, unlike AMap, which shows this marker's
     * info window on the map.
     */
    public void showInfoWindow() {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Runs the set animation over its duration on the main looper. A translation ends where its interpolator
     * puts it at the end (a jump that falls back ends where it started).
     */
    public boolean startAnimation() {
        final Animation anim = animation;
        if (anim == null || removed) return false;
        if (anim.getAnimationListener() != null) anim.getAnimationListener().onAnimationStart();
        // The marker does not move during the duration: it jumps once, when the delay ends, where
        // AMap moves it frame by frame along the interpolator.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (anim instanceof TranslateAnimation) {
                    Interpolator interpolator = anim.getInterpolator();
                    float f = interpolator == null ? 1f : interpolator.getInterpolation(1f);
                    if (f != 0f) {
                        LatLng from = getPosition();
                        LatLng to = ((TranslateAnimation) anim).getTarget();
                        setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                                from.longitude + (to.longitude - from.longitude) * f));
                    }
                }
                if (anim.getAnimationListener() != null) anim.getAnimationListener().onAnimationEnd();
            }
        }, anim.getDuration());
        return true;
    }

    public void remove() {
        removed = true;
    }

    public void destroy() {
        remove();
        object = null;
    }

    public boolean isRemoved() {
        return removed;
    }
}
