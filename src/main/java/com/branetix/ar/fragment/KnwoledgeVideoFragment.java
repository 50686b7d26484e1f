/*
 * Plays a knowledge item's video with a play/pause button and a progress bar. initView inflates
 * the video layout and registers listeners, and onDataLoadFinish hands the annex file path to the
 * player. onPrepared sets the bar's range, starts playback, hides the loading indicator and starts
 * a thread that posts the current position to the UI thread every second. Pause and resume follow
 * the fragment lifecycle. onDestroyView stops playback and clears isRun so the thread leaves its
 * loop.
 */
package com.branetix.ar.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.branetix.ar.R;
import com.branetix.ar.global.ARApplication;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 知识视频类型
 */
public class KnwoledgeVideoFragment extends BaseKnowledgeFragment implements View.OnClickListener, Runnable, PLMediaPlayer.OnPreparedListener, PLMediaPlayer.OnCompletionListener {

    private ImageButton playButton; //播放按钮
    private SeekBar seekBar; // 播放进度
    private PLVideoTextureView arVideoView;//视频播放器
    /**
     * Volatile because it is written on the UI thread in onDestroyView and read by the progress
     * thread.
     */
    private volatile boolean isRun = true;

    @Override
    protected void initView() {
        super.initView();
        setFragmentView(R.layout.fragment_ar_video);
        arVideoView = knowledgeLaout.findViewById(R.id.ar_video_view);
        playButton = knowledgeLaout.findViewById(R.id.ar_video_play_btn);
        playButton.setOnClickListener(this);
        seekBar = knowledgeLaout.findViewById(R.id.ar_video_bar);
        arVideoView.setOnPreparedListener(this);
        arVideoView.setOnCompletionListener(this);
    }

    @Override
    public void onDataLoadFinish() {
        super.onDataLoadFinish();
        // Playback does not start here; onPrepared runs once the player has loaded this path.
        arVideoView.setVideoPath(annex.getFilepath());
    }

    @Override
    public void onClick(View v) {
        // The toggle reads the player's real state rather than a flag, so the icon always follows
        // the player.
        if (arVideoView.isPlaying()) {
            pauseVideo();
        } else {
            playVideo();
        }
    }

    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {
        playButton.setImageResource(R.drawable.ic_ar_video_play);
    }

    @Override
    public void onPrepared(PLMediaPlayer plMediaPlayer) {
        // The bar's maximum and its progress both come from the player's own time values, so they
        // share a unit. The long duration is narrowed to int.
        seekBar.setMax((int) plMediaPlayer.getDuration());
        playVideo();
        new Thread(this).start();
        progressBar.setVisibility(View.GONE);
    }

    private void playVideo() {
        arVideoView.start();
        playButton.setImageResource(R.drawable.ic_ar_video_pause);
        // activityImag is raised above the video view so the playing video does not cover it.
        activityImag.bringToFront();
    }

    private void pauseVideo() {
        playButton.setImageResource(R.drawable.ic_ar_video_play);
        arVideoView.pause();
    }

    @Override
    public void run() {
        while (isRun) {
            try {
                // The bar updates about once per second. The view is changed only inside the
                // posted Runnable, which runs on the UI thread.
                Thread.sleep(1000);
                ARApplication.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        seekBar.setProgress((int) arVideoView.getCurrentPosition());
                    }
                });
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps running while isRun is true.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        playVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        arVideoView.stopPlayback();
        // Clearing the flag ends the loop after the current sleep, so one more position update may
        // still be posted.
        isRun = false;
    }
}
