/*
 * Draws a header as the first child and a footer as the last child around the inflated content.
 * The header is hidden by a height of zero, the footer by GONE. onInterceptTouchEvent and
 * onTouchEvent measure each gesture from the down point, and detectPull locks it into one
 * direction. The header or footer height then follows the finger until release decides whether
 * refresh or loadMore starts. The refreshing and loadingMore flags block new pulls while work
 * runs, and two posted runnables close the header and footer once the pinned time has passed.
 */
package com.jalvazo.customerview.xrefreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull to refresh and load more around one content view (its single child in the layout).
 * <ul>
 * <li>Pulling down while the content is at its top opens a header; released past the threshold
 * it starts a refresh and calls {@link SimpleXRefreshListener#onRefresh(boolean)} with true.
 * {@link #startRefresh()} does the same from code (isPullDown false).</li>
 * <li>Pulling up while the content is at its end starts loading more
 * ({@link SimpleXRefreshListener#onLoadMore(boolean)} with false), as does {@link #startLoadMore()}.
 * With auto load more, a RecyclerView content scrolled to its end starts it by itself
 * (isSilence true).</li>
 * <li>{@link #stopRefresh()} keeps the header in view for the pinned time, then closes it;
 * {@link #stopLoadMore(boolean)} hides the footer (on failure after showing a notice).</li>
 * </ul>
 * Load more is off after {@link #setPullLoadEnable(boolean)} with false.
 */
public class XRefreshView extends LinearLayout {

    /**
     * Direction of the gesture in progress. detectPull chooses it once per gesture, and it goes
     * back to MODE_NONE on each down and on up or cancel.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_PULL_DOWN = 1;
    private static final int MODE_PULL_UP = 2;

    private final TextView headerView;
    private final TextView footerView;
    /**
     * 60 dp in pixels. It is both the halved pull distance needed to start work and the height of
     * the header or footer while work runs.
     */
    private final int threshold;
    /**
     * Finger travel that must be passed before a pull counts, so taps and small jitters still
     * reach the content.
     */
    private final int touchSlop;
    private View contentView;
    private SimpleXRefreshListener listener;
    private int pinnedTime;
    private boolean autoLoadMore = true;
    private boolean pullLoadEnable = true;
    /**
     * Set in refresh and cleared in stopRefresh; while it is true, detectPull recognises no new
     * pull.
     */
    private boolean refreshing;
    /**
     * Set in loadMore and cleared in stopLoadMore; it also keeps auto load more from firing again
     * on every scrolled pixel.
     */
    private boolean loadingMore;
    private int mode = MODE_NONE;
    /**
     * Y of the last ACTION_DOWN, set in both touch methods; every pull distance is measured from
     * it.
     */
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = indicator(context);
        // The header is child 0 with zero height, so pulls and refreshes only ever change its
        // height, never its visibility.
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView = indicator(context);
        // Not added here: onFinishInflate appends it so that it lands after the inflated content.
        footerView.setVisibility(GONE);
    }

    private static TextView indicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children are in place, so the footer always comes last. With one XML
        // child, that child sits at index 1, between the header and the footer.
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold));
        contentView = getChildAt(1);
        // With no XML child, index 1 is the footer itself; the content reference then stays on the
        // footer, and onInterceptTouchEvent passes every touch through.
        if (contentView == footerView) {
            return;
        }
        // Zero height with weight 1 makes the content fill whatever height the header and footer
        // leave.
        contentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fires only on downward scrolls, once the list can scroll no further down,
                    // and never during a refresh or while a load is already running.
                    if (dy > 0 && autoLoadMore && pullLoadEnable && !loadingMore && !refreshing
                            && !recyclerView.canScrollVertically(1)) {
                        loadMore(true);
                    }
                }
            });
        }
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    /** How long (ms) the header stays in view after a refresh ends. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // A load already running keeps its footer until stopLoadMore hides it.
        if (!enable && !loadingMore) {
            footerView.setVisibility(GONE);
        }
    }

    public void startRefresh() {
        if (!refreshing) {
            refresh(false);
        }
    }

    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerView.setText("刷新完成");
        // Drops any earlier pending close, so the pinned delay counts from this call.
        removeCallbacks(closeHeader);
        // With pinnedTime at its default of 0, the header closes on the next pass of the message
        // loop.
        postDelayed(closeHeader, pinnedTime);
    }

    public void startLoadMore() {
        if (pullLoadEnable && !loadingMore && !refreshing) {
            loadMore(false);
        }
    }

    /**
     * @param success true when the page arrived; false shows a failure notice for the pinned time
     */
    public void stopLoadMore(boolean success) {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        if (success) {
            footerView.setVisibility(GONE);
        } else {
            footerView.setText("加载失败");
            // hideFooter checks loadingMore again, and loadMore cancels this post, so a load
            // started during the notice keeps its footer.
            postDelayed(hideFooter, pinnedTime);
        }
    }

    private void refresh(boolean isPullDown) {
        // Cancels a close still pending from the previous refresh, so it can't collapse the header
        // of this one.
        removeCallbacks(closeHeader);
        refreshing = true;
        setHeaderHeight(threshold);
        headerView.setText("正在刷新...");
        if (listener != null) {
            listener.onRefresh(isPullDown);
        }
    }

    private void loadMore(boolean isSilence) {
        removeCallbacks(hideFooter);
        loadingMore = true;
        setFooterHeight(threshold);
        footerView.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore(isSilence);
        }
    }

    private final Runnable closeHeader = new Runnable() {
        @Override
        public void run() {
            // Skips the close if a new refresh began during the pinned time.
            if (!refreshing) {
                setHeaderHeight(0);
            }
        }
    };

    private final Runnable hideFooter = new Runnable() {
        @Override
        public void run() {
            if (!loadingMore) {
                footerView.setVisibility(GONE);
            }
        }
    };

    private void setHeaderHeight(int height) {
        headerView.getLayoutParams().height = height;
        headerView.requestLayout();
    }

    private void setFooterHeight(int height) {
        footerView.getLayoutParams().height = height;
        // Zero height also sets GONE, so an idle footer takes no space at all.
        footerView.setVisibility(height > 0 ? VISIBLE : GONE);
        footerView.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null || contentView == footerView) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                detectPull(ev.getY() - downY);
                break;
        }
        // Once a direction is locked, the rest of the gesture goes to onTouchEvent instead of the
        // content.
        return mode != MODE_NONE;
    }

    private void detectPull(float dy) {
        // The direction is decided only once per gesture, and never while a refresh or load runs.
        if (mode != MODE_NONE || refreshing || loadingMore) {
            return;
        }
        // A down pull needs the content at its top. An up pull needs load more enabled and the
        // content unable to scroll further down.
        if (dy > touchSlop && !contentView.canScrollVertically(-1)) {
            mode = MODE_PULL_DOWN;
        } else if (dy < -touchSlop && pullLoadEnable && !contentView.canScrollVertically(1)) {
            mode = MODE_PULL_UP;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Half the finger's travel, so the pull feels heavy.
        int distance = Math.round((ev.getY() - downY) / 2);
        // Example with a 120 px threshold: a finger 300 px below downY gives distance 150, so the
        // header is 150 px tall and past the threshold. At 200 px the distance is 100, still below
        // it.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down; returning true keeps the rest of the
                // gesture coming here.
                downY = ev.getY();
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (contentView != null && contentView != footerView) {
                    // The direction may still be open when the content never took the down, so it
                    // is detected here too.
                    detectPull(ev.getY() - downY);
                }
                if (mode == MODE_PULL_DOWN) {
                    // Clamped at 0, so moving back above the down point collapses the header
                    // instead of giving it a negative height.
                    setHeaderHeight(Math.max(0, distance));
                    headerView.setText(distance >= threshold ? "松开刷新" : "下拉刷新");
                } else if (mode == MODE_PULL_UP) {
                    setFooterHeight(Math.max(0, -distance));
                    footerView.setText(-distance >= threshold ? "松开加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == MODE_PULL_DOWN) {
                    if (distance >= threshold) {
                        // The header stays at threshold height while refreshing; a shorter pull
                        // collapses it back to zero.
                        refresh(true);
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (mode == MODE_PULL_UP) {
                    if (-distance >= threshold) {
                        loadMore(false);
                    } else {
                        setFooterHeight(0);
                    }
                }
                // Resets the direction so the next gesture is judged fresh.
                mode = MODE_NONE;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Listener of the refresh and load-more starts; override what is needed.
     */
    public static class SimpleXRefreshListener {

        /** @param isPullDown true when started by the user's pull, false from code */
        public void onRefresh(boolean isPullDown) {
        }

        /** @param isSilence true when started by reaching the end of the list (auto load more) */
        public void onLoadMore(boolean isSilence) {
        }
    }
}
