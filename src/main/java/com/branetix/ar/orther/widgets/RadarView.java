/*
 * Plots nearby points as dots on a radar face. addPoint turns each point into a bearing and a
 * great-circle distance from the given center and stores the pair. onDraw maps the bearing to an
 * angle clockwise from the top, and the distance to a radius scaled by maxDistance. Every change
 * calls invalidate, so the next draw uses the current list and scale.
 */
package com.branetix.ar.orther.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图：圆心是自己的位置，正上方是北，按方位角和距离把附近的兴趣点画成小圆点。
 * 最外圈代表 setMaxDistance 给的距离（米），更远的点画在最外圈上。整张图随 setRotation 跟着朝向转动。
 */
public class RadarView extends View {

    /** 地球平均半径（米） */
    private static final double EARTH_RADIUS = 6371000;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 每个点：{方位角(度), 距离(米)} */
    private final List<double[]> points = new ArrayList<>();
    /**
     * Meters represented by the outer ring. setMaxDistance keeps it at least 1, so the division in
     * onDraw never divides by zero or by a negative value.
     */
    private int maxDistance = 1000;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setColor(Color.argb(160, 255, 255, 255));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.rgb(255, 210, 0));
    }

    public void clearPOI() {
        points.clear();
        invalidate();
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance > 0 ? maxDistance : 1;
        invalidate();
    }

    /**
     * 以 center 为圆心加入一个兴趣点
     */
    public void addPoint(PoiItem poiItem, LatLonPoint center) {
        LatLonPoint p = poiItem.getLatLonPoint();
        // MyLatLng takes longitude first, so longitude is passed before latitude here.
        MyLatLng poi = new MyLatLng(p.getLongitude(), p.getLatitude());
        MyLatLng origin = new MyLatLng(center.getLongitude(), center.getLatitude());
        // Bearing and distance are fixed here against this center. If the center moves, the points
        // must be cleared and added again.
        points.add(new double[]{getAngle(poi, origin), distance(poi, origin)});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the outer ring inside the view.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);
        canvas.drawCircle(cx, cy, radius * 2 / 3, circlePaint);
        canvas.drawCircle(cx, cy, radius / 3, circlePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, circlePaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, circlePaint);
        // The dot radius grows with the view but is never below 3 pixels.
        float dot = Math.max(3, radius / 20);
        for (double[] point : points) {
            // Distances beyond maxDistance are clamped to the outer ring, and using radius - dot
            // keeps whole dots inside it. With maxDistance 1000, radius 100 and dot 5, a point 500
            // m away lands 0.5 * 95 = 47.5 px from the center.
            double r = Math.min(point[1] / maxDistance, 1) * (radius - dot);
            double rad = Math.toRadians(point[0]);
            // Using sine for x and minus cosine for y puts 0 degrees at the top and 90 degrees at
            // the right, so north is up and east is right.
            float x = (float) (cx + r * Math.sin(rad));
            float y = (float) (cy - r * Math.cos(rad));
            canvas.drawCircle(x, y, dot, pointPaint);
        }
    }

    /**
     * 从 B 看 A 的方位角：正北为 0，顺时针 0~360 度
     */
    public static double getAngle(MyLatLng A, MyLatLng B) {
        double latA = Math.toRadians(A.latitude);
        double latB = Math.toRadians(B.latitude);
        double dLng = Math.toRadians(A.longitude - B.longitude);
        double y = Math.sin(dLng) * Math.cos(latA);
        double x = Math.cos(latB) * Math.sin(latA) - Math.sin(latB) * Math.cos(latA) * Math.cos(dLng);
        // atan2 returns -180 to 180 degrees. Adding 360 and taking the remainder maps this to 0 to
        // 360, so -90 becomes 270.
        double angle = Math.toDegrees(Math.atan2(y, x));
        return (angle + 360) % 360;
    }

    /**
     * 两点间的球面距离（米）
     */
    private static double distance(MyLatLng A, MyLatLng B) {
        double latA = Math.toRadians(A.latitude);
        double latB = Math.toRadians(B.latitude);
        double dLat = latA - latB;
        double dLng = Math.toRadians(A.longitude - B.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(latA) * Math.cos(latB) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine form. The min keeps the asin argument from exceeding 1 when rounding pushes
        // the root slightly above it.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * 经纬度点（先经度后纬度）
     */
    public static class MyLatLng {
        public final double longitude;
        public final double latitude;

        public MyLatLng(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }
}
