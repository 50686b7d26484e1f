/*
 * The caller sets the listener and then runs the object on a thread, and another thread stops it
 * by writing isRun. For example, new TimerThread(3) reports 3 at once, then 2 and 1 a second
 * apart, then calls onTimeFinish after three seconds.
 */
package com.branetix.ar.orther.timer;

/**
 * A countdown run on its own thread: at the start and then once a second it reports the seconds
 * left, and at zero it reports the end. Setting isRun to false stops it without the end report.
 * Callbacks come on the timer thread.
 */
public class TimerThread implements Runnable {
    /**
     * volatile so that a write from another thread is seen by the loop.
     */
    public volatile boolean isRun = true;
    private int time;
    private OnTimerListerner timerListerner;

    public interface OnTimerListerner {
        void onTimeProgress(int time);

        void onTimeFinish();
    }

    public TimerThread(int seconds) {
        this.time = seconds;
    }

    public void setTimerListerner(OnTimerListerner timerListerner) {
        this.timerListerner = timerListerner;
    }

    @Override
    public void run() {
        // A start of zero or less reports nothing at all.
        if (isRun && time > 0 && timerListerner != null) {
            timerListerner.onTimeProgress(time);
        }
        while (isRun && time > 0) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt stops the countdown the same way as isRun = false, with no finish
                // report.
                isRun = false;
                return;
            }
            // Checked after each sleep so that a stop made during the wait suppresses that
            // second's report.
            if (!isRun) {
                return;
            }
            time--;
            if (timerListerner != null) {
                if (time > 0) {
                    timerListerner.onTimeProgress(time);
                } else {
                    timerListerner.onTimeFinish();
                }
            }
        }
        isRun = false;
    }
}
