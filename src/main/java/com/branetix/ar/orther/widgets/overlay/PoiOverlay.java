/*
 * Places one AMap marker per group of points and maps tapped markers back to their group. addToMap
 * rebuilds the markers list in step with poiGroups, keeping null where a group has no usable
 * location, so a marker's position in the list equals its group index. getPoiIndex searches that
 * list, and removeFromMap clears it.
 */
package com.branetix.ar.orther.widgets.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.branetix.ar.R;
import com.branetix.ar.bean.CustomPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上的红包标记：每组红包（同一位置的一组）一个标记，放在组内第一个红包的位置，组内多于一个时标出个数。
 * 标记的下标与分组下标一致，getPoiIndex 由点中的标记找回分组。
 */
public class PoiOverlay {

    private final AMap aMap;
    private final LayoutInflater layoutInflater;
    /**
     * Held as given. If the caller changes it, call addToMap again so the indices line up.
     */
    private final List<List<CustomPoi>> poiGroups;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(Context context, AMap aMap, LayoutInflater layoutInflater, List<List<CustomPoi>> poiGroups) {
        this.aMap = aMap;
        this.layoutInflater = layoutInflater;
        this.poiGroups = poiGroups;
    }

    /**
     * 把各组红包的标记加到地图上（先去掉本覆盖物已加的标记）
     */
    public void addToMap() {
        // Removing first lets addToMap be called again without leaving duplicate markers.
        removeFromMap();
        for (int i = 0; i < poiGroups.size(); i++) {
            List<CustomPoi> group = poiGroups.get(i);
            Marker marker = null;
            if (group != null && !group.isEmpty() && group.get(0).getLatLonPoint() != null) {
                marker = aMap.addMarker(getMarkerOptions(group));
                // The group index is also stored on the marker itself.
                marker.setObject(i);
            }
            // 空组也占一个位置，保证标记下标与分组下标一致
            markers.add(marker);
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            if (marker != null) {
                marker.remove();
            }
        }
        markers.clear();
    }

    /**
     * 标记对应的分组下标，不是本覆盖物的标记时返回 -1
     */
    public int getPoiIndex(Marker marker) {
        for (int i = 0; i < markers.size(); i++) {
            // Linear search by equals that skips null slots. A marker from another overlay, or one
            // already removed, also gives -1.
            if (markers.get(i) != null && markers.get(i).equals(marker)) {
                return i;
            }
        }
        return -1;
    }

    private MarkerOptions getMarkerOptions(List<CustomPoi> group) {
        CustomPoi poi = group.get(0);
        LatLonPoint point = poi.getLatLonPoint();
        View markerView = layoutInflater.inflate(R.layout.base_ui_poi_marker, null);
        TextView countText = markerView.findViewById(R.id.base_ui_poi_marker_count);
        // The count badge shows only for groups of two or more. A single point gets the bare icon.
        if (group.size() > 1) {
            countText.setText(String.valueOf(group.size()));
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.GONE);
        }
        // Anchor (0.5, 1) places the bottom center of the icon on the position, so the pin points
        // at the spot.
        return new MarkerOptions()
                .position(new LatLng(point.getLatitude(), point.getLongitude()))
                .title(poi.getTitle())
                .snippet(poi.getSnippet())
                .anchor(0.5f, 1f)
                .icon(BitmapDescriptorFactory.fromView(markerView));
    }
}
