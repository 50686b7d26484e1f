/*
 * Extends the map SDK's PoiItem with one attached KnowledgeEntity.Knowledge; the constructor only
 * forwards its four arguments to PoiItem, and the knowledge stays null until set.
 */
package com.branetix.ar.bean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class KnowledgePoi extends PoiItem {

    private KnowledgeEntity.Knowledge knowledge;

    public KnowledgePoi(String id, LatLonPoint latLonPoint, String title, String snippet) {
        super(id, latLonPoint, title, snippet);
    }

    public KnowledgeEntity.Knowledge getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(KnowledgeEntity.Knowledge knowledge) {
        this.knowledge = knowledge;
    }
}
