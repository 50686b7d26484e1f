package com.branetix.ar.presenter;

import android.app.Activity;

import com.amap.api.services.core.LatLonPoint;
import com.branetix.ar.api.HBLoader;
import com.branetix.ar.bean.AreaEnvelope;
import com.branetix.ar.bean.CustomPoi;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.bean.NearEnvelope;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.view.IHBMapView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the map's red envelopes. Near envelopes (NearArinfo) come to the view grouped by place:
 * envelopes at the same coordinates make one marker. Area envelopes (AreaArinfo) come as one
 * list, or null when there are none, since the view then just draws what it has. A failure
 * reports its code (the reply's retCode as a number, -1 when the request itself failed); after a
 * failed area query the view still draws the near envelopes.
 */
public class HBMapPresenterCompl implements IHBMapPresenter {
    /** 区域红包的点类型 */
    private static final int AREA_POI_TYPE = 1;
    /**
     * Sent to getEnvelopeFailed when there is no numeric code: a transport error, a null reply, or
     * a null or non-numeric retCode.
     */
    private static final int REQUEST_FAILED = -1;

    /**
     * May be null; each callback then returns early or skips the view calls.
     */
    private IHBMapView view;

    public HBMapPresenterCompl(Activity activity, IHBMapView view) {
        this.view = view;
    }

    @Override
    public void getNearEnvelope(String longitude, String latitude, String range) {
        Map<String, String> stringMap = NetParams.getInstance().queryEnvelope(longitude, latitude, range);
        HBLoader.queryEnvelope(stringMap, new BaseObserver<NearEnvelope>() {
            @Override
            public void onSuccess(NearEnvelope value) {
                if (view == null) {
                    return;
                }
                if (value != null && "0000".equals(value.getRetCode())) {
                    // groupByPlace accepts a null result list and returns an empty list, so the
                    // view may receive zero groups but never null here.
                    view.getNearEnvelope(groupByPlace(value.getResult()));
                } else {
                    view.getEnvelopeFailed(codeOf(value));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.getEnvelopeFailed(REQUEST_FAILED);
                }
            }
        });
    }

    @Override
    public void getAreaEnvelope(String province, String city, String area) {
        Map<String, String> stringMap = NetParams.getInstance().queryAreaEnvelope(province, city, area);
        HBLoader.queryEnvelopeByArea(stringMap, new BaseObserver<AreaEnvelope>() {
            @Override
            public void onSuccess(AreaEnvelope value) {
                if (view == null) {
                    return;
                }
                if (value != null && "0000".equals(value.getRetCode())) {
                    // Unlike near envelopes, area envelopes are neither grouped nor dropped for
                    // bad coordinates: toPoi places an unreadable latitude or longitude at 0.
                    List<CustomPoi> areaPois = new ArrayList<>();
                    if (value.getResult() != null) {
                        for (EnvelopeEntity.Envelope envelope : value.getResult()) {
                            double lat = toDouble(envelope.getLatitude());
                            double lng = toDouble(envelope.getLongitude());
                            CustomPoi poi = toPoi(envelope, lat, lng);
                            // Only area envelopes get this type; the near path never calls
                            // setPoiType.
                            poi.setPoiType(AREA_POI_TYPE);
                            areaPois.add(poi);
                        }
                    }
                    // An empty list, from a null or empty result, is sent as null.
                    view.getAreaEnvelope(areaPois.isEmpty() ? null : areaPois);
                } else {
                    view.getEnvelopeFailed(codeOf(value));
                    view.addPoiToMap();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.getEnvelopeFailed(REQUEST_FAILED);
                    view.addPoiToMap();
                }
            }
        });
    }

    /**
     * One group per distinct coordinate pair, in the server's order; envelopes without usable
     * coordinates cannot be placed and are left out.
     */
    private static List<List<CustomPoi>> groupByPlace(List<EnvelopeEntity.Envelope> envelopes) {
        // LinkedHashMap keeps the groups in the order in which their first envelope appears.
        Map<String, List<CustomPoi>> groups = new LinkedHashMap<>();
        if (envelopes != null) {
            for (EnvelopeEntity.Envelope envelope : envelopes) {
                double lat = toDouble(envelope.getLatitude());
                double lng = toDouble(envelope.getLongitude());
                if (Double.isNaN(lat) || Double.isNaN(lng)) {
                    continue;
                }
                // The key is built from the parsed doubles, so "30.50" and "30.5" give the same
                // key "30.5,120.1" (with longitude "120.1") and share one marker. Any differing
                // digit makes a separate marker.
                String key = lat + "," + lng;
                List<CustomPoi> group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(key, group);
                }
                group.add(toPoi(envelope, lat, lng));
            }
        }
        // Always returns a new list; an empty or null input gives an empty list.
        return new ArrayList<>(groups.values());
    }

    /**
     * NaN becomes 0 here. Only the area path can pass NaN, because groupByPlace drops such
     * envelopes first.
     */
    private static CustomPoi toPoi(EnvelopeEntity.Envelope envelope, double lat, double lng) {
        LatLonPoint point = new LatLonPoint(Double.isNaN(lat) ? 0 : lat, Double.isNaN(lng) ? 0 : lng);
        CustomPoi poi = new CustomPoi(envelope.getId(), point, envelope.getName(), envelope.getMessage());
        poi.setEnvelope(envelope);
        return poi;
    }

    /**
     * Null, or text that Double.parseDouble rejects, gives NaN; surrounding whitespace is trimmed
     * first, so " 31.2 " parses as 31.2.
     */
    private static double toDouble(String text) {
        if (text == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Gives the numeric retCode, e.g. "1002" becomes 1002. A null entity, a null code or a
     * non-numeric code gives REQUEST_FAILED (-1).
     */
    private static int codeOf(BaseEntity entity) {
        if (entity == null || entity.getRetCode() == null) {
            return REQUEST_FAILED;
        }
        try {
            return Integer.parseInt(entity.getRetCode().trim());
        } catch (NumberFormatException e) {
            return REQUEST_FAILED;
        }
    }
}
