/*
 * Lays an ImageView pager over the whole frame with a row of dots at the bottom. setImageResources
 * copies the list, makes one dot per image (none for one image), installs a CycleAdapter that
 * repeats the list REPEAT times and starts in the middle so the user can swipe either way.
 * startImageCycle posts cycleTask, which turns one page and reposts itself every delayTime ms; the
 * cycling flag tells the touch, attach and detach handlers to pause and resume those posts. Pages
 * are built on demand and handed to the ImageCycleViewListener, which loads each image and hears
 * taps.
 */
package com.jalvazo.customerview.infiniteviewpager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless image carousel: a ViewPager whose pages repeat the image list in both directions, with a
 * row of dots for the current image. When auto play is on it turns to the next page every
 * carouse delay, taking the cycle speed (ms) for the page turn; a touch pauses it until released.
 */
public class CarouseView extends FrameLayout {

    /** Each image is repeated this many times, so the pager can be turned a long way either side. */
    private static final int REPEAT = 10000;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<String> imageUrls = new ArrayList<>();
    private ImageCycleViewListener listener;
    /**
     * Milliseconds between automatic page turns, and the wait after a release or reattachment.
     */
    private long delayTime = 3000;
    /**
     * Length of the animated turn in ms; 0 or less falls back to the pager's own smooth scroll.
     */
    private int cycleSpeed;
    /**
     * Only gates startImageCycle; turning it off also stops a running cycle.
     */
    private boolean autoPlay = true;
    /**
     * true from startImageCycle until stopImageCycle; touch and attach handlers repost only while
     * it is set.
     */
    private boolean cycling;

    public CarouseView(Context context) {
        this(context, null);
    }

    public CarouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(dots, lp);
        // The dots follow every selection, whether it comes from a swipe, a tap or the cycle.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public void setCarouseDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public void setCarouseCycleSpeed(int cycleSpeed) {
        this.cycleSpeed = cycleSpeed;
    }

    public void setIsCarouseAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            // Turning auto play on does not start cycling; startImageCycle must still be called.
            stopImageCycle();
        }
    }

    public void setImageResources(List<String> urls, ImageCycleViewListener listener) {
        // The cycle stays stopped after the new list is set until startImageCycle is called again.
        stopImageCycle();
        this.listener = listener;
        imageUrls.clear();
        // The URLs are copied into this view's own list, so later changes to the caller's list
        // don't reach the pager.
        imageUrls.addAll(urls);
        dots.removeAllViews();
        // The size test in the loop condition makes no dots for zero or one image.
        for (int i = 0; imageUrls.size() > 1 && i < imageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new CycleAdapter());
        // The middle start lands on image 0 and leaves room both ways: 3 images give 15000, and
        // 15000 % 3 is 0.
        pager.setCurrentItem(imageUrls.size() > 1 ? imageUrls.size() * REPEAT / 2 : 0, false);
        updateDots();
    }

    public void startImageCycle() {
        stopImageCycle();
        // An empty list or a single image never cycles.
        if (autoPlay && imageUrls.size() > 1) {
            cycling = true;
            // The first turn comes after one full delay, not at once.
            postDelayed(cycleTask, delayTime);
        }
    }

    private void stopImageCycle() {
        cycling = false;
        removeCallbacks(cycleTask);
    }

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            turnToNextPage();
            // The task reposts itself, forming the loop that stopImageCycle and removeCallbacks
            // break.
            postDelayed(this, delayTime);
        }
    };

    private void turnToNextPage() {
        final int width = pager.getWidth();
        // Falls back to a plain smooth scroll when no speed is set, the pager has not been
        // measured yet, or beginFakeDrag refuses because the user is already dragging.
        if (cycleSpeed <= 0 || width == 0 || !pager.beginFakeDrag()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            return;
        }
        // A fake drag over one page width, spread over cycleSpeed ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(cycleSpeed);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int dragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Values run from 0 to width, and each update drags by the step since the last
                // one, negative so the next page comes in: 0, 300, 720 on a 720-px pager drag by
                // -300 and then -420.
                int value = (Integer) animation.getAnimatedValue();
                if (pager.isFakeDragging()) {
                    pager.fakeDragBy(dragged - value);
                }
                dragged = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pager.isFakeDragging()) {
                    // Ending the drag lets the pager settle on the page the drag reached, as a
                    // finger release would.
                    pager.endFakeDrag();
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (cycling) {
                // Only the pending post is removed; cycling stays true so the release can resume.
                removeCallbacks(cycleTask);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (cycling) {
                removeCallbacks(cycleTask);
                // The wait restarts on release: the next turn comes a full delayTime after the
                // finger lifts.
                postDelayed(cycleTask, delayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending post but kept cycling, so the loop resumes here.
        if (cycling) {
            removeCallbacks(cycleTask);
            postDelayed(cycleTask, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while off screen without clearing cycling, which onAttachedToWindow
        // relies on.
        removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }

    private void updateDots() {
        // Maps the pager position back to an image: position 15001 with 3 images is dot 1.
        int current = imageUrls.isEmpty() ? 0 : pager.getCurrentItem() % imageUrls.size();
        for (int i = 0; i < dots.getChildCount(); i++) {
            // A new oval for each dot, opaque white for the current image and half-transparent
            // white for the rest.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            dots.getChildAt(i).setBackgroundDrawable(circle);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With zero or one image the real count is used, so a single image can't be swiped;
            // otherwise size * REPEAT pages.
            return imageUrls.size() > 1 ? imageUrls.size() * REPEAT : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With an empty list getCount is 0, so no page is ever built and the remainder never
            // divides by zero.
            final int index = position % imageUrls.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read at tap time and is always set by setImageResources before
                    // this adapter exists.
                    listener.onImageClick(index, v);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The page is already inside the pager when the listener is asked to load the image
            // into it.
            listener.displayImage(imageUrls.get(index), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views are never reused; every instantiateItem builds a new ImageView.
            container.removeView((View) object);
        }
    }
}
