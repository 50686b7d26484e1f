// Stand-in for AMap's map controller (com.amap.api.maps.AMap). The real one drives a native renderer that can't
// load here; this one keeps the state the app reads (camera, markers, location layer, settings), draws nothing,
// and calls back as the map does: map loaded once its MapView is created and laid out, camera change and change
// finished after every move (posted) or animation (after its duration), all on the main looper.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int LOCATION_TYPE_LOCATE = 1;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;
    private static final long DEFAULT_ANIMATION_MS = 250;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    // The map opens on Beijing, as AMap does.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private Point pointToCenter;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActivated;
    private boolean loadPosted;
    private boolean loaded;
    private boolean destroyed;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    /**
     * Fixes the source reports are dropped here, whereas the AMap SDK's map draws the location dot
     * from them.
     */
    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
        }
    };

    AMap(View view) {
        this.view = view;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        camera = clamp(update.apply(this));
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyCameraChanged();
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, DEFAULT_ANIMATION_MS, callback);
    }

    /** The camera reaches the new position after durationMs; a later move or animation cancels this one. */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        stopAnimation();
        final CameraPosition target = clamp(update.apply(this));
        pendingCallback = callback;
        // The camera jumps to the target only when the duration ends, so getCameraPosition gives
        // the old position until then, unlike the SDK's map, which moves the camera step by step
        // during the animation.
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                pendingAnimation = null;
                pendingCallback = null;
                camera = target;
                notifyCameraChanged();
                if (callback != null) callback.onFinish();
            }
        };
        handler.postDelayed(pendingAnimation, durationMs);
    }

    public void stopAnimation() {
        if (pendingAnimation == null) return;
        handler.removeCallbacks(pendingAnimation);
        CancelableCallback callback = pendingCallback;
        pendingAnimation = null;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public Projection getProjection() {
        return projection;
    }

    /** The screen point the camera target is shown at (the view's centre unless set). */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    // ---- markers ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Markers on screen, in the order added: those pinned by pixels and those whose point is in the view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        for (Iterator<Marker> it = markers.iterator(); it.hasNext(); ) {
            Marker marker = it.next();
            if (marker.isRemoved()) {
                it.remove();
                continue;
            }
            if (!marker.isVisible()) continue;
            if (marker.getPixelPosition() != null) {
                onScreen.add(marker);
            } else if (marker.getPosition() != null) {
                Point p = projection.toScreenLocation(marker.getPosition());
                if (p.x >= 0 && p.y >= 0 && p.x <= getWidth() && p.y <= getHeight()) onScreen.add(marker);
            }
        }
        return onScreen;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * A tap on the marker, as the map reports it (for tests and runs that act as the user): the click listener
     * gets it; if none consumes it the marker's info window opens. False when the marker can't be clicked.
     */
    public boolean performMarkerClick(Marker marker) {
        if (marker.isRemoved() || !marker.isClickable() || !marker.isVisible()) return false;
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
        return true;
    }

    // ---- location layer ----

    public void setLocationSource(LocationSource source) {
        if (locationActivated) {
            locationActivated = false;
            locationSource.deactivate();
        }
        locationSource = source;
        updateLocationActivation();
    }

    /** Enabling the location layer with a source set activates the source, which then reports fixes. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationActivation();
    }

    public void setMyLocationType(int type) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    private void updateLocationActivation() {
        boolean wanted = myLocationEnabled && locationSource != null && !destroyed;
        if (wanted && !locationActivated) {
            locationActivated = true;
            locationSource.activate(locationListener);
        } else if (!wanted && locationActivated) {
            locationActivated = false;
            locationSource.deactivate();
        }
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setCustomMapStylePath(String path) {
    }

    public void setMapCustomEnable(boolean enable) {
    }

    // ---- loading ----

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    /** MapView: created and laid out, so the map loads (once). */
    void onViewReady() {
        if (loadPosted || destroyed) return;
        loadPosted = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
            }
        });
    }

    void setCamera(CameraPosition position) {
        camera = clamp(position);
    }

    void destroy() {
        stopAnimation();
        handler.removeCallbacksAndMessages(null);
        destroyed = true;
        updateLocationActivation();
    }

    int getWidth() {
        return view.getWidth();
    }

    int getHeight() {
        return view.getHeight();
    }

    Point getCentrePoint() {
        return pointToCenter != null ? pointToCenter : new Point(getWidth() / 2, getHeight() / 2);
    }

    private void notifyCameraChanged() {
        if (cameraChangeListener == null) return;
        // Each change gives exactly one onCameraChange, straight away followed by
        // onCameraChangeFinish, whereas the SDK's map calls onCameraChange repeatedly while the
        // camera moves and calls onCameraChangeFinish once it stops.
        cameraChangeListener.onCameraChange(camera);
        cameraChangeListener.onCameraChangeFinish(camera);
    }

    private static CameraPosition clamp(CameraPosition p) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        return zoom == p.zoom ? p : new CameraPosition(p.target, zoom, p.tilt, p.bearing);
    }
}
