/*
 * Reads the start and end points from the intent and takes the straight-line distance between
 * them. It shows that distance with a walking time and an arrival clock time derived from
 * WALK_SPEED.
 */
package com.branetix.ar.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.branetix.ar.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 导航页：从当前位置（start）到目的地（end）的直线距离、步行所需时间和预计到达时间
 */
public class ARNavigationActivity extends BaseActivity {
    /** 步行速度，米/秒（约 4.3 公里/小时） */
    private static final double WALK_SPEED = 1.2;

    @BindView(R.id.distance_text)
    TextView distanceText;
    @BindView(R.id.all_distance_text)
    TextView allDistanceText;
    @BindView(R.id.map_time_text)
    TextView timeText;
    @BindView(R.id.expected_time_text)
    TextView expectedText;

    @Override
    protected void initView() {
        // Must come first: it inflates the layout and binds the @BindView fields used below.
        setViewLayout(R.string.navigation_title, R.layout.activity_ar_navigation);
        // Both extras must be present; they are dereferenced without a check.
        NaviLatLng start = getIntent().getParcelableExtra("start");
        NaviLatLng end = getIntent().getParcelableExtra("end");
        float distance = AMapUtils.calculateLineDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
        long seconds = Math.round(distance / WALK_SPEED);
        // Rounded up to whole minutes, at least 1: 1500 m gives 1250 s, (1250 + 59) / 60 = 21
        // minutes, shown with 1.5公里.
        long minutes = Math.max(1, (seconds + 59) / 60);

        distanceText.setText(formatDistance(distance));
        allDistanceText.setText("全程" + formatDistance(distance));
        timeText.setText(minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟");
        // Uses the unrounded seconds, so the arrival time can differ from now plus the shown
        // minutes.
        String arrive = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(System.currentTimeMillis() + seconds * 1000));
        expectedText.setText("预计" + arrive + "到达");
    }

    private String formatDistance(float meters) {
        if (meters >= 1000) {
            return String.format(Locale.CHINA, "%.1f公里", meters / 1000);
        }
        return Math.round(meters) + "米";
    }
}
