/*
 * Plays the video whose URL arrives as the video_details_url extra, reusing the AR video layout.
 * Playback starts on its own once the player reports it is prepared. That callback also sizes the
 * seek bar to the duration and starts a background thread that posts the play position to the bar
 * every second until onDestroy clears isRun. The single button toggles play and pause, and its
 * icon follows the state.
 */
package com.branetix.ar.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.branetix.ar.R;
import com.branetix.ar.global.ARApplication;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 说明：视频预览，播放 video_details_url 指向的视频（播放/暂停按钮和进度条，同 AR 视频页）
 */
public class VideoDetailsActivity extends BaseActivity implements Runnable, PLMediaPlayer.OnPreparedListener,
        PLMediaPlayer.OnCompletionListener, View.OnClickListener {

    private PLVideoTextureView videoView;
    private ImageButton playButton;
    private SeekBar seekBar;
    /**
     * Read by the progress thread's loop and set false only in onDestroy, which ends that loop
     * after its current sleep.
     */
    private boolean isRun = true;

    @Override
    protected void initView() {
        setViewLayout(R.string.video_details_title, R.layout.fragment_ar_video);
        videoView = findViewById(R.id.ar_video_view);
        playButton = findViewById(R.id.ar_video_play_btn);
        seekBar = findViewById(R.id.ar_video_bar);
        playButton.setOnClickListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setVideoPath(getIntent().getStringExtra("video_details_url"));
    }

    @Override
    public void onPrepared(PLMediaPlayer plMediaPlayer) {
        // Max and progress both come from the player's long values cast to int, so progress maps
        // directly; e.g. duration 90000 and position 45000 fill the bar halfway.
        seekBar.setMax((int) plMediaPlayer.getDuration());
        playVideo();
        new Thread(this).start();
    }

    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {
        playButton.setImageResource(R.drawable.ic_ar_video_play);
    }

    @Override
    public void onClick(View view) {
        if (videoView.isPlaying()) {
            pauseVideo();
        } else {
            playVideo();
        }
    }

    private void playVideo() {
        videoView.start();
        playButton.setImageResource(R.drawable.ic_ar_video_pause);
    }

    private void pauseVideo() {
        videoView.pause();
        playButton.setImageResource(R.drawable.ic_ar_video_play);
    }

    @Override
    public void run() {
        // 每秒把播放位置同步到进度条（进度条只能在主线程改）
        while (isRun) {
            try {
                Thread.sleep(1000);
                ARApplication.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        seekBar.setProgress((int) videoView.getCurrentPosition());
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only if playing; nothing resumes playback later, so the user presses play again.
        if (videoView.isPlaying()) {
            pauseVideo();
        }
    }

    @Override
    protected void onDestroy() {
        isRun = false;
        videoView.stopPlayback();
        super.onDestroy();
    }
}
