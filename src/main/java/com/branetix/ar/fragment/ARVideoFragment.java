/*
 * Shows a video envelope over the scan screen, with a play/pause button and a seek bar driven by a
 * PLDroid texture video view. The base constructor calls initView, which finds the views and
 * registers this object as the player's prepared and completion listener. Once the annex loads,
 * onDataLoadFinish hands its file path to the player. When the player is prepared, it sizes the
 * seek bar, starts playback, starts a background thread that updates the bar once a second, and
 * asks for the loading indicator to hide.
 */
package com.branetix.ar.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.branetix.ar.R;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.global.ARApplication;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ARVideoFragment extends BaseHBFragment implements Runnable, PLMediaPlayer.OnPreparedListener,
        PLMediaPlayer.OnCompletionListener, View.OnClickListener {

    private PLVideoTextureView arVideoView;
    private ImageButton playButton;
    private SeekBar seekBar;
    /**
     * Loop flag for the progress thread; destroyView clears it so the loop ends after its current
     * sleep.
     */
    private boolean isRun = true;

    public ARVideoFragment(Context context, int layoutId, EnvelopeEntity.Envelope envelope) {
        super(context, layoutId, envelope);
    }

    @Override
    protected void initView() {
        // This runs from the base constructor before this class's field initializers; the view
        // fields set here have no initializers, so their values are kept.
        super.initView();
        arVideoView = advertView.findViewById(R.id.ar_video_view);
        playButton = advertView.findViewById(R.id.ar_video_play_btn);
        playButton.setOnClickListener(this);
        seekBar = advertView.findViewById(R.id.ar_video_bar);
        arVideoView.setOnPreparedListener(this);
        arVideoView.setOnCompletionListener(this);

    }

    @Override
    public void onDataLoadFinish() {
        super.onDataLoadFinish();
        // The base loadAnnex sets annex just before this callback; preparing the new path later
        // leads to onPrepared.
        arVideoView.setVideoPath(annex.getFilepath());
    }

    @Override
    public void run() {
        // Runs on the thread started in onPrepared; the seek bar is only touched on the UI thread,
        // through the posted Runnable.
        while (isRun) {
            try {
                Thread.sleep(1000);
                ARApplication.getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same units as the max taken from getDuration, so the bar fills
                        // as playback advances.
                        seekBar.setProgress((int) arVideoView.getCurrentPosition());
                    }
                });


            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(PLMediaPlayer plMediaPlayer) {
        // The max is set before the ticker starts, so progress values scale against the full
        // length.
        seekBar.setMax((int) plMediaPlayer.getDuration());
        playVideo();
        new Thread(ARVideoFragment.this).start();
        // For binding type "2" the base skips its hide event, so the loading indicator is hidden
        // here once the video is ready.
        postEvent("type_hb_hide_loading");
    }

    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {
        playButton.setImageResource(R.drawable.ic_ar_video_play);
    }

    private void playVideo() {
        arVideoView.start();
        playButton.setImageResource(R.drawable.ic_ar_video_pause);
    }

    @Override
    public void onClick(View view) {
        // One button toggles playback, and its icon shows the action the next tap will take.
        if (arVideoView.isPlaying()) {
            playButton.setImageResource(R.drawable.ic_ar_video_play);
            arVideoView.pause();
        } else {
            playVideo();
        }
    }

    @Override
    public void destroyView() {
        arVideoView.stopPlayback();
        isRun = false;
    }
}
