/*
 * Receives envelope results for the map: points for an area, nearby points in grouped lists, or an
 * integer failure code.
 */
package com.branetix.ar.view;

import com.branetix.ar.bean.CustomPoi;

import java.util.List;

public interface IHBMapView {
    void getAreaEnvelope(List<CustomPoi> areaPois);
    void getNearEnvelope(List<List<CustomPoi>> nearPois);
    void getEnvelopeFailed(int rCode);
    void addPoiToMap();
}
