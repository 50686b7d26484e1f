/*
 * Callbacks that switch what the scan screen shows: a red-packet view and its opening, a
 * countdown, a model, picture and text, a video player or an action fragment.
 */
package com.branetix.ar.view;

/**
 * 游戏动画效果
 */
public interface IARScanView {
    /**
     * 打开红包
     */
    void openHongbao();

    /**
     * 显示倒计时
     */
    void onTimeProgress(int time);
    /**
     * Countdown end, following the onTimeProgress updates.
     */
    void onTimeFinish();

    /**
     * 显示红包view
     */
    void showHongbao();
    /**
     * 显示model
     */
    void showModel();
    /**
     * 显示图文
     */
    void showPictureText();

    /**
     * 显示视频播放
     */
    void showVideoPlayer();

    /**
     * 显示活动
     */
    void showActionFragment();
}
