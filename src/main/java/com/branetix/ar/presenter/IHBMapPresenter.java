/*
 * Coordinates and range are passed as strings; HBMapPresenterCompl hands them to NetParams
 * unparsed.
 */
package com.branetix.ar.presenter;

/**
 * Red envelopes for the map: those near a point, and those delivered to a whole area.
 */
public interface IHBMapPresenter {
    void getNearEnvelope(String longitude, String latitude, String range);

    void getAreaEnvelope(String province, String city, String area);
}
