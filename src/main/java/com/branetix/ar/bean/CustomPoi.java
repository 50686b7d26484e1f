/*
 * Extends the map SDK's PoiItem with an int type tag and an attached EnvelopeEntity.Envelope, so a
 * map point can carry its envelope data.
 */
package com.branetix.ar.bean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class CustomPoi extends PoiItem {
    /**
     * Defaults to 0 until setPoiType is called.
     */
    private int poiType;

    public int getPoiType() {
        return poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public CustomPoi(String id, LatLonPoint point, String title, String snippet) {
        super(id, point, title, snippet);
    }

    /**
     * EnvelopeEntity's nested type, not this package's top-level Envelope class; null until set.
     */
    private EnvelopeEntity.Envelope envelope;

    public EnvelopeEntity.Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(EnvelopeEntity.Envelope envelope) {
        this.envelope = envelope;
    }
}
