/*
 * Receives nearby search results grouped into lists of Knowledge entries, plus raw SensorEvent
 * updates.
 */
package com.branetix.ar.view;

import android.hardware.SensorEvent;

import com.branetix.ar.bean.KnowledgeEntity;

import java.util.List;

public interface INearView {
    void poiSearchSuccess(List<List<KnowledgeEntity.Knowledge>> groups);
    public void onSensorChanged(SensorEvent event);
}
