// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch). The real one asks its maker's
// servers; this one really searches a small place file shipped with it (com/amap/api/services/places.tsv on the
// class path): by keyword (name or address, "|" between alternatives), by category ("|" between types), by city
// when the query is city-limited, and within a bound (centre + radius in metres, nearest first when asked),
// one page at a time (pages counted from 0). Results come through the listener on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    /** rCode of a search that worked. */
    public static final int CODE_SUCCESS = 1000;
    /** rCode of a search with no query or a bound without a centre. */
    public static final int CODE_INVALID_PARAMETER = 1901;

    private static final String PLACES = "/com/amap/api/services/places.tsv";
    // columns of places.tsv
    private static final int ID = 0, NAME = 1, TYPE = 2, ADDRESS = 3, LAT = 4, LNG = 5, PROVINCE = 6, CITY = 7, DISTRICT = 8;
    private static List<String[]> places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * The context is ignored, unlike AMap's PoiSearch, which needs it to reach its servers.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final OnPoiSearchListener l = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                if (q == null || (b != null && b.getCenter() == null)) {
                    l.onPoiSearched(null, CODE_INVALID_PARAMETER);
                } else {
                    l.onPoiSearched(search(q, b), CODE_SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query q, SearchBound b) {
        List<String> keywords = split(q.getQueryString());
        List<String> types = split(q.getCategory());
        String city = q.getCity() == null ? "" : q.getCity().trim();
        List<PoiItem> found = new ArrayList<>();
        for (String[] p : places()) {
            if (!keywords.isEmpty() && !containsAny(p[NAME] + "\n" + p[ADDRESS], keywords)) continue;
            if (!types.isEmpty() && !startsWithAny(p[TYPE], types)) continue;
            if (q.isCityLimit() && !city.isEmpty() && !p[CITY].startsWith(city)) continue;
            double lat = Double.parseDouble(p[LAT]), lng = Double.parseDouble(p[LNG]);
            PoiItem item = new PoiItem(p[ID], new LatLonPoint(lat, lng), p[NAME], p[ADDRESS]);
            item.setProvinceName(p[PROVINCE]);
            item.setCityName(p[CITY]);
            item.setAdName(p[DISTRICT]);
            item.setTypeDes(p[TYPE]);
            if (b != null) {
                float d = AMapUtils.calculateLineDistance(
                        new LatLng(b.getCenter().getLatitude(), b.getCenter().getLongitude()), new LatLng(lat, lng));
                if (d > b.getRange()) continue;
                item.setDistance(Math.round(d));
            }
            found.add(item);
        }
        if (b != null && b.isDistanceSort()) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem c) {
                    return Integer.compare(a.getDistance(), c.getDistance());
                }
            });
        }
        int size = Math.max(1, q.getPageSize());
        int from = Math.max(0, q.getPageNum()) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        if (from < found.size()) page.addAll(found.subList(from, Math.min(found.size(), from + size)));
        return new PoiResult(q, b, page, (found.size() + size - 1) / size);
    }

    private static List<String> split(String s) {
        List<String> parts = new ArrayList<>();
        if (s == null) return parts;
        for (String part : s.split("\\|")) {
            if (!part.trim().isEmpty()) parts.add(part.trim().toLowerCase(Locale.ROOT));
        }
        return parts;
    }

    private static boolean containsAny(String text, List<String> words) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String w : words) {
            if (lower.contains(w)) return true;
        }
        return false;
    }

    private static boolean startsWithAny(String text, List<String> prefixes) {
        for (String prefix : prefixes) {
            if (text.startsWith(prefix)) return true;
        }
        return false;
    }

    private static synchronized List<String[]> places() {
        if (places != null) return places;
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream(PLACES), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                rows.add(line.split("\t", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + PLACES, e);
        }
        places = rows;
        return places;
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String queryString, String category) {
            this(queryString, category, "");
        }

        /** keyword, category ("|" between alternatives) and city ("" for the whole country). */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** The page wanted, the first being 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean isCityLimit() {
            return cityLimit;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }
}
