package com.branetix.ar.presenter;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.branetix.ar.api.ArBaiKeLoader;
import com.branetix.ar.bean.KnowledgeEntity;
import com.branetix.ar.bean.NearKnowledge;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.view.INearView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the server for the entries near the centre (NearBaike) and hands them to the view grouped
 * by bearing: entries in the same whole-degree direction from the centre form one group, so the
 * view shows one overlay per direction. Entries are ordered nearest first, and so are the groups
 * (by their first entry), so the last group leads with the farthest shown entry. A failed request
 * hands null.
 */
public class NearPresenterCompl implements NearPresenter {
    /** 查询范围(公里) */
    private static final String SEARCH_RANGE = "3";

    /**
     * May be null; the callbacks then drop the result.
     */
    private INearView view;

    public NearPresenterCompl(INearView view) {
        this.view = view;
    }

    @Override
    public void startSearchQuery(Context context, final LatLonPoint centerPoint) {
        // The coordinates are sent as String.valueOf of the doubles, e.g. 39.9 becomes "39.9".
        Map<String, String> stringMap = NetParams.getInstance().getNearKnowledge(
                String.valueOf(centerPoint.getLongitude()), String.valueOf(centerPoint.getLatitude()), SEARCH_RANGE);
        ArBaiKeLoader.queryKnowledgePoi(stringMap, new BaseObserver<NearKnowledge>() {
            @Override
            public void onSuccess(NearKnowledge value) {
                if (view != null) {
                    if (value != null && "0000".equals(value.getRetCode())) {
                        view.poiSearchSuccess(groupByBearing(value.getResult(), centerPoint));
                    } else {
                        // A reply other than "0000" is reported the same way as a transport error.
                        view.poiSearchSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.poiSearchSuccess(null);
                }
            }
        });
    }

    private static List<List<KnowledgeEntity.Knowledge>> groupByBearing(List<KnowledgeEntity.Knowledge> knowledges,
                                                                        LatLonPoint center) {
        List<List<KnowledgeEntity.Knowledge>> groups = new ArrayList<>();
        // A null result list gives an empty list, not null, so the view can tell an empty answer
        // from a failed request.
        if (knowledges == null) {
            return groups;
        }
        List<KnowledgeEntity.Knowledge> sorted = new ArrayList<>();
        for (KnowledgeEntity.Knowledge knowledge : knowledges) {
            // Entries whose latitude or longitude is null or not a number are dropped, because
            // they cannot be given a bearing.
            if (toDouble(knowledge.getLongitude()) != null && toDouble(knowledge.getLatitude()) != null) {
                sorted.add(knowledge);
            }
        }
        // Collections.sort is stable, so entries with equal distances keep the server's order.
        // Missing distances sort last as Double.MAX_VALUE.
        Collections.sort(sorted, new Comparator<KnowledgeEntity.Knowledge>() {
            @Override
            public int compare(KnowledgeEntity.Knowledge a, KnowledgeEntity.Knowledge b) {
                return Double.compare(distanceOf(a), distanceOf(b));
            }
        });
        // LinkedHashMap keeps the bearings in the order of their nearest entry, which is what puts
        // the groups nearest first.
        Map<Integer, List<KnowledgeEntity.Knowledge>> byBearing = new LinkedHashMap<>();
        for (KnowledgeEntity.Knowledge knowledge : sorted) {
            // Both parses are non-null here because of the filter above; each Double unboxes to a
            // double.
            int bearing = bearing(center, toDouble(knowledge.getLatitude()), toDouble(knowledge.getLongitude()));
            List<KnowledgeEntity.Knowledge> group = byBearing.get(bearing);
            if (group == null) {
                group = new ArrayList<>();
                byBearing.put(bearing, group);
            }
            group.add(knowledge);
        }
        groups.addAll(byBearing.values());
        return groups;
    }

    /**
     * Whole degrees clockwise from north, 0-359, from the centre to the point.
     */
    private static int bearing(LatLonPoint center, double latitude, double longitude) {
        // Initial great-circle bearing; atan2(y, x) gives an angle between -180 and 180 degrees.
        double lat1 = Math.toRadians(center.getLatitude());
        double lat2 = Math.toRadians(latitude);
        double dLng = Math.toRadians(longitude - center.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // floor, then +360 and %360, maps negative angles into range: -0.4 degrees floors to -1
        // and becomes 359, while 90.7 becomes 90. A point at the centre itself gives atan2(0, 0) =
        // 0.
        return ((int) Math.floor(Math.toDegrees(Math.atan2(y, x))) + 360) % 360;
    }

    private static double distanceOf(KnowledgeEntity.Knowledge knowledge) {
        // A missing or unreadable distance sorts as Double.MAX_VALUE, after every real distance.
        Double distance = toDouble(knowledge.getDistance());
        return distance == null ? Double.MAX_VALUE : distance;
    }

    /**
     * Returns null for null or non-numeric text, so callers can test for absence; the text is
     * trimmed first.
     */
    private static Double toDouble(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
